package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Describes a search request: the fields to return, an array of SubCondition entries joined by one
 * LogicalOperator, a start and a limit, and SortOrder entries for ordering. Every member is a
 * nullable wrapper or array, held without checks or defaults. toString prints each member in
 * declaration order.
 */
public class SearchQuery {
    private String[] fields;
    private SubCondition[] conditions;
    /**
     * A single operator covers the whole conditions array, so this structure cannot mix And and Or
     * inside one query.
     */
    private LogicalOperator combining;
    /**
     * start and limit are Integer wrappers that stay null when unset, and nothing here checks that
     * either one is non-negative.
     */
    private Integer start;
    private Integer limit;
    /**
     * Because this is an array, several SortOrder entries can be given in sequence, each with its
     * own column, direction and case sensitivity.
     */
    private SortOrder[] orderBy;

    public final void setFields(
        final String[] fields
    ) {
        this.fields = fields;
    }

    public final String[] getFields() {
        return this.fields;
    }

    public final void setConditions(
        final SubCondition[] conditions
    ) {
        this.conditions = conditions;
    }

    public final SubCondition[] getConditions() {
        return this.conditions;
    }

    public final void setCombining(
        final LogicalOperator combining
    ) {
        this.combining = combining;
    }

    public final LogicalOperator getCombining() {
        return this.combining;
    }

    public final void setStart(
        final Integer start
    ) {
        this.start = start;
    }

    public final Integer getStart() {
        return this.start;
    }

    public final void setLimit(
        final Integer limit
    ) {
        this.limit = limit;
    }

    public final Integer getLimit() {
        return this.limit;
    }

    public final void setOrderBy(
        final SortOrder[] orderBy
    ) {
        this.orderBy = orderBy;
    }

    public final SortOrder[] getOrderBy() {
        return this.orderBy;
    }

    @Override
    public String toString() {
        return "fields=" + this.fields + ", conditions=" + this.conditions + ", combining="
            + this.combining + ", start=" + this.start + ", limit=" + this.limit
            + ", orderBy=" + this.orderBy;
    }
}
