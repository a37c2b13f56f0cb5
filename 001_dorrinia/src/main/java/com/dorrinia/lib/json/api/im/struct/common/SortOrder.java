/*
 * Names one column together with a SortDirection and a case-sensitivity flag; SearchQuery keeps an
 * array of these as orderBy.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class SortOrder {
    
    private String columnName;
    private SortDirection direction;
    /**
     * Boxed Boolean: null is a third state distinct from false.
     */
    private Boolean caseSensitive;
    
    public SortOrder() {
    }

    /**
     * Copies all three arguments as given, with no null checks, so new SortOrder("name", null,
     * null) is accepted.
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
