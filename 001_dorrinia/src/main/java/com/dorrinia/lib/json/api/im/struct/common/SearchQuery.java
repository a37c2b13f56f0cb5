/*
 * Gathers field names, SubCondition entries, one LogicalOperator, a start and limit pair, and
 * SortOrder entries into one mutable request object. Every array is held by reference, and nothing
 * here checks that start or limit are non-negative or that conditions is non-empty.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class SearchQuery {
    
    private String[] fields;
    private SubCondition[] conditions;
    /**
     * One value stands beside the whole conditions array, so a SearchQuery cannot hold a different
     * operator for each pair of conditions.
     */
    private LogicalOperator combining;
    /**
     * Boxed, so start and limit may be null; unboxing them without a check throws
     * NullPointerException.
     */
    private Integer start;
    private Integer limit;
    private SortOrder[] orderBy;
    
    public SearchQuery() {
    }
    
    public SearchQuery(String[] fields, SubCondition[] conditions,
            LogicalOperator combining, Integer start, Integer limit,
            SortOrder[] orderBy) {
        this.fields = fields;
        this.conditions = conditions;
        this.combining = combining;
        this.start = start;
        this.limit = limit;
        this.orderBy = orderBy;
    }


    public final void setFields(String[] fields) {
        this.fields = fields;
    }

    public final String[] getFields() {
        return fields;
    }

    public final void setConditions(SubCondition[] conditions) {
        this.conditions = conditions;
    }

    public final SubCondition[] getConditions() {
        return conditions;
    }

    public final void setCombining(LogicalOperator combining) {
        this.combining = combining;
    }

    public final LogicalOperator getCombining() {
        return combining;
    }

    public final void setStart(Integer start) {
        this.start = start;
    }

    public final Integer getStart() {
        return start;
    }

    public final void setLimit(Integer limit) {
        this.limit = limit;
    }

    public final Integer getLimit() {
        return limit;
    }

    public final void setOrderBy(SortOrder[] orderBy) {
        this.orderBy = orderBy;
    }

    public final SortOrder[] getOrderBy() {
        return orderBy;
    }

    @Override
    public String toString() {
        // Arrays print as type and hash here.
        return "SearchQuery [fields=" + fields
                + ", conditions=" + conditions
                + ", combining=" + combining + ", start=" + start + ", limit="
                + limit + ", orderBy=" + orderBy + "]";
    }
     
    

}
