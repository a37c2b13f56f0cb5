package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Describes one sort key: column, direction and case sensitivity. SearchQuery holds these in an
 * array.
 */
public class SortOrder {
	// item name that identifies the column
	private String columnName;
	// direction used to sort the items
	private SortDirection direction;
	// flag indicating whether sorting should be case-sensitive
	private Boolean caseSensitive;

	public SortOrder() {
	}

	/**
	 * columnName is not checked against any list of columns, so a misspelt name is stored as
	 * given. Any argument may be null.
	 */
	public SortOrder(String columnName, SortDirection direction,
			Boolean caseSensitive) {
		super();

		this.columnName = columnName;
		this.direction = direction;
		this.caseSensitive = caseSensitive;
	}

	/*
	 * Method 'setColumnName'
	 * 
	 * @param String columnName
	 */
	public final void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	/*
	 * Method 'getColumnName'
	 * 
	 * @returns String
	 */
	public final String getColumnName() {
		return columnName;
	}

	/*
	 * Method 'setDirection'
	 * 
	 * @param SortDirection direction
	 */
	public final void setDirection(SortDirection direction) {
		this.direction = direction;
	}

	/*
	 * Method 'getDirection'
	 * 
	 * @returns SortDirection
	 */
	public final SortDirection getDirection() {
		return direction;
	}

	/*
	 * Method 'setCaseSensitive'
	 * 
	 * @param Boolean caseSensitive
	 */
	public final void setCaseSensitive(Boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	/*
	 * Method 'getCaseSensitive'
	 * 
	 * @returns Boolean
	 */
	public final Boolean getCaseSensitive() {
		// May return null. Unboxing it to boolean then throws NullPointerException.
		return caseSensitive;
	}

	@Override
	public String toString() {
		return "SortOrder [columnName=" + columnName + ", direction="
				+ direction + ", caseSensitive=" + caseSensitive + "]";
	}
}
