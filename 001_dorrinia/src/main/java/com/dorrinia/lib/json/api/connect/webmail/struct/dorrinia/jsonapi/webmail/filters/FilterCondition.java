package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters;

/**
 * Stores information about one filter rule condition. Condition classes used in filtering rules test the message and
 * compare the target with given value(s) with selected operator. The object tested by the condition is stored in
 * @p tested_target property, the condition type is described by the @p comparator property (etc. 'equal' 'under', 'over',
 * etc.) and parameters property holds values with which the test object is compared.
 *
 */
public class FilterCondition {

    private ConditionTargetType testedTarget;
    /**
     * Whether a comparator has any effect depends on the tested target. ConditionConstraint can
     * list the comparators a target allows.
     */
    private ConditionComparatorType comparator;
    private String[] parameters;

    public final void setTestedTarget(ConditionTargetType testedTarget) {
        this.testedTarget = testedTarget;
    }

    public final ConditionTargetType getTestedTarget() {
        return testedTarget;
    }

    public final void setComparator(ConditionComparatorType comparator) {
        this.comparator = comparator;
    }

    public final ConditionComparatorType getComparator() {
        return comparator;
    }

    /**
     * The array is stored and returned by reference, not copied. Changes the caller makes after
     * setting it alter this condition.
     */
    public final void setParameters(String[] parameters) {
        this.parameters = parameters;
    }

    public final String[] getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return "testedTarget=" + testedTarget + ", comparator=" + comparator + ", parameters=" + java.util.Arrays.toString(parameters);
    }
}
