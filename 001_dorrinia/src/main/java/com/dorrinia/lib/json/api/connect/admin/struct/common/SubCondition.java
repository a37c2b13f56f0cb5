package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Describes one comparison of a named field against a value. The value is always a String whatever
 * the field's type, so numbers and flags are carried as text.
 */
public class SubCondition {
	// item name whose value should be compared to condition
	private String fieldName;
	// comparison operator that should be used to check the value
	private CompareOperator comparator;
	// value that will be compared to the value of the given item
	private String value;

	public SubCondition() {
	}

	/**
	 * The arguments are field name, operator and value, in that order. Both strings are stored as
	 * given, with no trimming or escaping.
	 */
	public SubCondition(String fieldName, CompareOperator comparator,
			String value) {
		super();

		this.fieldName = fieldName;
		this.comparator = comparator;
		this.value = value;
	}

	/*
	 * Method 'setFieldName'
	 * 
	 * @param String fieldName
	 */
	public final void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/*
	 * Method 'getFieldName'
	 * 
	 * @returns String
	 */
	public final String getFieldName() {
		return fieldName;
	}

	/*
	 * Method 'setComparator'
	 * 
	 * @param CompareOperator comparator
	 */
	public final void setComparator(CompareOperator comparator) {
		this.comparator = comparator;
	}

	/*
	 * Method 'getComparator'
	 * 
	 * @returns CompareOperator
	 */
	public final CompareOperator getComparator() {
		return comparator;
	}

	/*
	 * Method 'setValue'
	 * 
	 * @param String value
	 */
	public final void setValue(String value) {
		this.value = value;
	}

	/*
	 * Method 'getValue'
	 * 
	 * @returns String
	 */
	public final String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "SubCondition [fieldName=" + fieldName + ", comparator="
				+ comparator + ", value=" + value + "]";
	}
}
