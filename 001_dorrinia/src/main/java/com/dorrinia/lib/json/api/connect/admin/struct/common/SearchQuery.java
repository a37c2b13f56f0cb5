package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Describes one list query: which fields to return, which conditions to apply, how to combine
 * them, which page, and in what order. All six fields may be null.
 */
public class SearchQuery {
	// array of item names whose values should be returned
	private String[] fields;
	// array of conditions that defines which items will be returned
	private SubCondition[] conditions;
	// logical operator that will be used to combine the conditions
	private LogicalOperator combining;
	// index of the first required item (used to paginate the result)
	private Integer start;
	// number of items requested (used to paginate the result)
	private Integer limit;
	// array that defines order of returned items
	private SortOrder[] orderBy;

	public SearchQuery() {
	}

	/**
	 * The arrays are kept as given, not copied, so later changes to them by the caller change this
	 * query.
	 */
	public SearchQuery(String[] fields, SubCondition[] conditions,
			LogicalOperator combining, Integer start, Integer limit,
			SortOrder[] orderBy) {
		super();

		this.fields = fields;
		this.conditions = conditions;
		// A single operator combines every entry of conditions. This class has no way to group
		// some conditions differently from others.
		this.combining = combining;
		// start and limit together select one page. For example, start=20 with limit=10 asks for
		// the items at indices 20 through 29.
		this.start = start;
		this.limit = limit;
		// Each SortOrder carries its own column, direction and case sensitivity.
		this.orderBy = orderBy;
	}

	/*
	 * Method 'setFields'
	 * 
	 * @param String[] fields
	 */
	public final void setFields(String[] fields) {
		this.fields = fields;
	}

	/*
	 * Method 'getFields'
	 * 
	 * @returns String[]
	 */
	public final String[] getFields() {
		return fields;
	}

	/*
	 * Method 'setConditions'
	 * 
	 * @param SubCondition[] conditions
	 */
	public final void setConditions(SubCondition[] conditions) {
		this.conditions = conditions;
	}

	/*
	 * Method 'getConditions'
	 * 
	 * @returns SubCondition[]
	 */
	public final SubCondition[] getConditions() {
		return conditions;
	}

	/*
	 * Method 'setCombining'
	 * 
	 * @param LogicalOperator combining
	 */
	public final void setCombining(LogicalOperator combining) {
		this.combining = combining;
	}

	/*
	 * Method 'getCombining'
	 * 
	 * @returns LogicalOperator
	 */
	public final LogicalOperator getCombining() {
		return combining;
	}

	/*
	 * Method 'setStart'
	 * 
	 * @param Integer start
	 */
	public final void setStart(Integer start) {
		this.start = start;
	}

	/*
	 * Method 'getStart'
	 * 
	 * @returns Integer
	 */
	public final Integer getStart() {
		return start;
	}

	/*
	 * Method 'setLimit'
	 * 
	 * @param Integer limit
	 */
	public final void setLimit(Integer limit) {
		this.limit = limit;
	}

	/*
	 * Method 'getLimit'
	 * 
	 * @returns Integer
	 */
	public final Integer getLimit() {
		return limit;
	}

	/*
	 * Method 'setOrderBy'
	 * 
	 * @param SortOrder[] orderBy
	 */
	public final void setOrderBy(SortOrder[] orderBy) {
		this.orderBy = orderBy;
	}

	/*
	 * Method 'getOrderBy'
	 * 
	 * @returns SortOrder[]
	 */
	public final SortOrder[] getOrderBy() {
		return orderBy;
	}

	@Override
	public String toString() {
		return "SearchQuery [fields=" + fields + ", conditions=" + conditions
				+ ", combining=" + combining + ", start=" + start + ", limit="
				+ limit + ", orderBy=" + orderBy + "]";
	}
}
