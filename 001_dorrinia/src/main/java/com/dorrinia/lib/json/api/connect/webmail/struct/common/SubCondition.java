/*
 * Describes one filter test: a field name, a CompareOperator, and a value kept as a String
 * whatever the field's type. SearchQuery holds an array of these and joins them with its combining
 * LogicalOperator.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public class SubCondition {
	
	/**
	 * Name of field used in condition.
	 */
	private String fieldName;
	
	/**
	 * Comparator for object.
	 */
	private CompareOperator comparator;
	
	/**
	 * Value for comparison - must be of correct type mathing FieldName.
	 */
	private String value;
	
	public SubCondition(){}

	public SubCondition(String fieldName, CompareOperator comparator,
			String value) {
		this.fieldName = fieldName;
		this.comparator = comparator;
		this.value = value;
	}

	public final void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public final String getFieldName() {
		return fieldName;
	}

	public final void setComparator(CompareOperator comparator) {
		this.comparator = comparator;
	}

	public final CompareOperator getComparator() {
		return comparator;
	}

	/**
	 * The value is stored as a plain String with no type check against fieldName. Matching it to
	 * the field's type is left to the caller.
	 */
	public final void setValue(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "SubCondition [fieldName=" + fieldName + ", comparator="
				+ comparator + ", value=" + value + "]";
	}

}
