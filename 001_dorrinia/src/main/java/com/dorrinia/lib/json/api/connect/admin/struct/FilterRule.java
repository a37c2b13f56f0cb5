/*
 * Groups a filter rule's completeness flag, evaluation mode, condition array and action array into
 * one mutable holder. Either constructor fills the four fields, final accessors read and replace
 * them, and toString prints them. The arrays are kept as the caller's references.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.dorrinia.jsonapi.filters.EvaluationModeType;
import com.dorrinia.lib.json.api.connect.admin.struct.dorrinia.jsonapi.filters.FilterAction;
import com.dorrinia.lib.json.api.connect.admin.struct.dorrinia.jsonapi.filters.FilterCondition;

public class FilterRule {
    private Boolean isIncomplete;
    private EvaluationModeType evaluationMode;
    /**
     * Stored and returned without copying, so a caller editing the array changes this rule too.
     */
    private FilterCondition[] conditions;
    private FilterAction[] actions;

    public FilterRule() {
    }

    /**
     * The arrays may be null or empty; nothing here checks either.
     */
    public FilterRule(Boolean isIncomplete, EvaluationModeType evaluationMode, FilterCondition[] conditions, FilterAction[] actions) {
        this.isIncomplete = isIncomplete;
        this.evaluationMode = evaluationMode;
        this.conditions = conditions;
        this.actions = actions;
    }

    public final void setIsIncomplete(Boolean isIncomplete) {
        this.isIncomplete = isIncomplete;
    }

    public final Boolean getIsIncomplete() {
        return isIncomplete;
    }

    public final void setEvaluationMode(EvaluationModeType evaluationMode) {
        this.evaluationMode = evaluationMode;
    }

    public final EvaluationModeType getEvaluationMode() {
        return evaluationMode;
    }

    public final void setConditions(FilterCondition[] conditions) {
        this.conditions = conditions;
    }

    public final FilterCondition[] getConditions() {
        return conditions;
    }

    public final void setActions(FilterAction[] actions) {
        this.actions = actions;
    }

    public final FilterAction[] getActions() {
        return actions;
    }

    public String toString() {
        String result = "FilterRule";
        result += " [isIncomplete=" + isIncomplete;
        result += ", evaluationMode=" + evaluationMode;
        // Concatenating an array prints its type name and identity hash code, not the conditions
        // inside it; the actions line below behaves the same way.
        result += ", conditions=" + conditions;
        result += ", actions=" + actions;
        result += "]";
        return result;
    }
}
