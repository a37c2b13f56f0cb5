/*
 * Describes one sort key: a column name, a SortDirection and a case-sensitivity flag. SearchQuery
 * holds an array of these in its orderBy field. Nothing here checks the column name against any
 * field list.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public class SortOrder {
	
	/**
	 * Name of column used for sorting.
	 */
	private String columnName;
	
	/**
	 * Sorting direction.
	 */
	private SortDirection direction;
	
	/**
	 * Defines case sensitivity for sorting operation. 
	 */
	private Boolean caseSensitive;
	
	public SortOrder(){}

	/**
	 * All three values are stored as given. A null direction or caseSensitive stays null rather
	 * than taking a default.
	 */
	public SortOrder(String columnName, SortDirection direction,
			Boolean caseSensitive) {
		this.columnName = columnName;
		this.direction = direction;
		this.caseSensitive = caseSensitive;
	}

	public final void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public final String getColumnName() {
		return columnName;
	}

	public final void setDirection(SortDirection direction) {
		this.direction = direction;
	}

	public final SortDirection getDirection() {
		return direction;
	}

	public final void setCaseSensitive(Boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public final Boolean getCaseSensitive() {
		return caseSensitive;
	}

	@Override
	public String toString() {
		return "SortOrder [columnName=" + columnName + ", direction="
				+ direction + ", caseSensitive=" + caseSensitive + "]";
	}

}
