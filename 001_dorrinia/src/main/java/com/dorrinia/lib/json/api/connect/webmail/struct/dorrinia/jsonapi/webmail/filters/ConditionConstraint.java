package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters;

import java.util.Arrays;

/**
 * This structure can be used by clients to override the default behaviors of comparators in Filter$Condition
 * structure. For example, a target type may not be related with ordinal comparators, or never equals to any value;
 * if the 'comparator' parameter of a condition has a comparator type that is not available for the tested target type,
 * the comparator value will have no effect to the results (as in the case of Filter$CtCc target type). Client should
 * avoid to send such conditions with no effect. This structure can be used by clients to override the default behaviors
 * of the comparators.
 *
 */
public class ConditionConstraint {

    private ConditionTargetType targetType; /* type of the target which this condition tests */
    private ConditionComparatorType[] allowedComparators; /* types of comparators which the target may use; if
                                                             this parameter is not filled the standard values are
                                                             applied */

    public final void setTargetType(ConditionTargetType targetType) {
        this.targetType = targetType;
    }

    public final ConditionTargetType getTargetType() {
        return targetType;
    }

    /**
     * Stores the caller's array reference, not a copy, so later changes to that array show through
     * this object.
     */
    public final void setAllowedComparators(ConditionComparatorType[] allowedComparators) {
        this.allowedComparators = allowedComparators;
    }

    /**
     * Returns the stored array itself, so callers can change this constraint's comparators through
     * it. Null means the standard comparators apply, as the field note says.
     */
    public final ConditionComparatorType[] getAllowedComparators() {
        return allowedComparators;
    }

    @Override
    public String toString() {
        return "targetType=" + targetType + ", allowedComparators=" + Arrays.toString(allowedComparators);
    }
}
