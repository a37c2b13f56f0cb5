package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.filters;

import java.util.Arrays;

/**
 * Condition description. If a condition cannot have any parameters, set then as null.
 * 
 */
public class FilterCondition {

	private FilterConditionType testedTarget;
	private FilterComparatorType comparator;
	/**
	 * Parameters are read according to testedTarget and comparator. For example, CtSize with
	 * CcOver holds a size in kB. Nothing here checks that the pair or the count fit together.
	 */
	private String[] parameters;

	public FilterCondition() {
	}

	/**
	 * The constructor.
	 */
	public FilterCondition(FilterConditionType testedTarget, FilterComparatorType comparator, String[] parameters) {
		this.testedTarget = testedTarget;
		this.comparator = comparator;
		// The array is stored without copying, so later edits by the caller show up here.
		this.parameters = parameters;
	}

	/**
	 * @param testedTarget
	 *            the testedTarget to set
	 */
	public final void setTestedTarget(FilterConditionType testedTarget) {
		this.testedTarget = testedTarget;
	}

	/**
	 * @return the testedTarget
	 */
	public final FilterConditionType getTestedTarget() {
		return this.testedTarget;
	}

	/**
	 * @param comparator
	 *            the comparator to set
	 */
	public final void setComparator(FilterComparatorType comparator) {
		this.comparator = comparator;
	}

	/**
	 * @return the comparator
	 */
	public final FilterComparatorType getComparator() {
		return this.comparator;
	}

	/**
	 * @param parameters
	 *            the parameters to set
	 */
	public final void setParameters(String[] parameters) {
		this.parameters = parameters;
	}

	/**
	 * @return the parameters
	 */
	public final String[] getParameters() {
		return this.parameters;
	}

	@Override
	public String toString() {
		return "FilterCondition [testedTarget=" + testedTarget + ", comparator=" + comparator + ", parameters=" + Arrays.toString(parameters) + "]";
	}

}
