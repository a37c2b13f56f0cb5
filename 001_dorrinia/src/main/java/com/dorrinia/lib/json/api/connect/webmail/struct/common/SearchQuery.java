package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Every field is boxed or an array, so null means not set. With start 20 and limit 10, a page
 * holds at most ten records following the first twenty. The arrays are stored and returned by
 * reference.
 */
public class SearchQuery {
	
	/**
	 * Array of strings determining what values will be filled into items of Data array (records).
	 */
	private String[] fields;
	
	/**
	 * Array of SubCondition objects. This structure is filled only when filter is set (editable search).
	 */
	private SubCondition[] conditions;
	
	/**
	 * Determines how the conditions are combined. 
	 */
	private LogicalOperator combining;
   
	/**
	 * Query offset. 
	 */
	private Integer start;
    
	/**
	 * Query limit. 
	 */
	private Integer limit;
    
	/**
	 * Array of SortOrder objects.
	 */
	private SortOrder[] orderBy;
    
	public SearchQuery(){}

	/**
	 * conditions and orderBy keep the caller's arrays. Editing them after the query is built
	 * changes the query.
	 */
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
		return "SearchQuery [fields=" + fields
				+ ", conditions=" + conditions
				+ ", combining=" + combining + ", start=" + start + ", limit="
				+ limit + ", orderBy=" + orderBy + "]";
	}

}
