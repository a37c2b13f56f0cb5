package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Holds one filter test: a field name, a CompareOperator and a value stored as a String whatever
 * the field's type. SearchQuery joins an array of these tests with its single LogicalOperator.
 */
public class SubCondition {
    private String fieldName;
    private CompareOperator comparator;
    /**
     * The value stays a String even for ordering operators such as LessThan, and this class
     * converts nothing.
     */
    private String value;

    public final void setFieldName(
        final String fieldName
    ) {
        this.fieldName = fieldName;
    }

    public final String getFieldName() {
        return this.fieldName;
    }

    public final void setComparator(
        final CompareOperator comparator
    ) {
        this.comparator = comparator;
    }

    public final CompareOperator getComparator() {
        return this.comparator;
    }

    public final void setValue(
        final String value
    ) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "fieldName=" + this.fieldName + ", comparator=" + this.comparator
            + ", value=" + this.value;
    }
}
