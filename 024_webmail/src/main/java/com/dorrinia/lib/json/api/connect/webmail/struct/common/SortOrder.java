package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Names one sort key for SearchQuery: a column name, a SortDirection and a Boolean caseSensitive
 * flag. Nothing checks the column name against the query's fields.
 */
public class SortOrder {
    private String columnName;
    private SortDirection direction;
    /**
     * This wrapper Boolean can be null as well as true or false, and nothing here chooses a
     * default.
     */
    private Boolean caseSensitive;

    public final void setColumnName(
        final String columnName
    ) {
        this.columnName = columnName;
    }

    public final String getColumnName() {
        return this.columnName;
    }

    public final void setDirection(
        final SortDirection direction
    ) {
        this.direction = direction;
    }

    public final SortDirection getDirection() {
        return this.direction;
    }

    public final void setCaseSensitive(
        final Boolean caseSensitive
    ) {
        this.caseSensitive = caseSensitive;
    }

    public final Boolean getCaseSensitive() {
        return this.caseSensitive;
    }

    @Override
    public String toString() {
        // Prints the direction by its constant name, for example direction=Desc.
        return "columnName=" + this.columnName + ", direction=" + this.direction
            + ", caseSensitive=" + this.caseSensitive;
    }
}
