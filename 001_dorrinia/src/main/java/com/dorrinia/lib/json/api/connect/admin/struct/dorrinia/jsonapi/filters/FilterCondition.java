package com.dorrinia.lib.json.api.connect.admin.struct.dorrinia.jsonapi.filters;

/**
 * Representation of filter's condition.
 */
public class FilterCondition {

	/**
	 * All three fields are null after the no-arg constructor, and every setter accepts null as
	 * well.
	 */
	private FilterConditionType testedTarget;
	private FilterComparatorType comparator;
	private String[] parameters;

	/**
	 * Constructor. Creates an empty instance.
	 */
	public FilterCondition() {

	}

	/**
	 * Constructor. Creates an instance.
	 * 
	 * @param testedTarget Condition's tested target.
	 * @param comparator Condition's comparator type.
	 * @param parameters Condition's parameters.
	 */
	public FilterCondition(FilterConditionType testedTarget, FilterComparatorType comparator, String[] parameters) {
		this.testedTarget = testedTarget;
		this.comparator = comparator;
		// The parameters array is stored as passed, not copied, so later changes to the caller's
		// array change this condition.
		this.parameters = parameters;
	}

	/**
	 * Sets the condition's tested target.
	 *
	 * @param testedTarget the testedTarget to set
	 */
	public final void setTestedTarget(FilterConditionType testedTarget) {
		this.testedTarget = testedTarget;
	}

	/**
	 * Returns the condition's tested target.
	 *
	 * @return the testedTarget
	 */
	public final FilterConditionType getTestedTarget() {
		return testedTarget;
	}

	/**
	 * Sets the condition's comparator.
	 *
	 * @param comparator the comparator to set
	 */
	public final void setComparator(FilterComparatorType comparator) {
		this.comparator = comparator;
	}

	/**
	 * Returns the condition's comparator.
	 *
	 * @return the comparator
	 */
	public final FilterComparatorType getComparator() {
		return comparator;
	}

	/**
	 * Sets the condition parameters.
	 *
	 * @param parameters the parameters to set
	 */
	public final void setParameters(String[] parameters) {
		this.parameters = parameters;
	}

	/**
	 * Returns the condition parameters.
	 *
	 * @return the parameters
	 */
	public final String[] getParameters() {
		// Returns the stored array itself, so writing into it alters the condition.
		return parameters;
	}

	@Override
	public String toString() {
		return "FilterCondition [testedTarget=" + testedTarget + ", comparator=" + comparator + ", parameters=" + parameters + "]";
	}

}
