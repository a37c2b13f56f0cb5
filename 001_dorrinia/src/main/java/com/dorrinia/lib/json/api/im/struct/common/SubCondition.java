/*
 * One comparison term: a field name, a CompareOperator and a string value; SearchQuery keeps an
 * array of them beside one LogicalOperator.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class SubCondition {
    
    private String fieldName;
    private CompareOperator comparator;
    /**
     * Always a String, even for ordered operators such as LessThan, so any numeric or date meaning
     * lies with the code that reads it.
     */
    private String value;

	public SubCondition() {
    }
    
    public SubCondition(String fieldName, CompareOperator comparator, String value) {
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

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints comparator by its enum name, for example LessEq.
        return "SubCondition [fieldName=" + fieldName + ", comparator="
                + comparator + ", value=" + value + "]";
    }
    


}
