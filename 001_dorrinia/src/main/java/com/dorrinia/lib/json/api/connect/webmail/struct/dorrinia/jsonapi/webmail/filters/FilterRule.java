package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters;

import java.util.Arrays;

import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters.EvaluationModeType;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters.FilterAction;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters.FilterCondition;

/**
 * <p>Structure represents single filtering rule.</p>
 */
public class FilterRule {
    private String id;
    /**
     * Boxed flags: null means unset, and unboxing null throws NullPointerException.
     */
    private Boolean isEnabled;
    private String description;
    /**
     * isIncomplete is only a stored flag. The setters do not stop conditions, actions or
     * evaluationMode being changed while it is true.
     */
    private Boolean isIncomplete;
    /**
     * conditions and actions are held by reference. The constructor and setters keep the caller's
     * arrays, and the getters return those same arrays, so element changes are shared.
     */
    private FilterCondition[] conditions;
    private FilterAction[] actions;
    /**
     * evaluationMode is stored as given; nothing here checks it against what the server supports.
     */
    private EvaluationModeType evaluationMode;

    public FilterRule() {
    }

    /**
     * Arguments are not checked, so null or empty arrays are stored unchanged.
     */
    public FilterRule(String id, Boolean isEnabled, String description, Boolean isIncomplete,
            FilterCondition[] conditions, FilterAction[] actions, EvaluationModeType evaluationMode) {

        this.id = id;
        this.isEnabled = isEnabled;
        this.description = description;
        this.isIncomplete = isIncomplete;
        this.conditions = conditions;
        this.actions = actions;
        this.evaluationMode = evaluationMode;
    }

    /**
     * <p>Sets ID of the filter.</p>
     */
    public final void setId(String id) {
        this.id = id;
    }

    /**
     * <p>Gets ID of the filter.</p>
     */
    public final String getId() {
        return id;
    }

    /**
     * <p>Sets true when rule is enabled.</p>
     */
    public final void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * <p>Gets true when rule is enabled.</p>
     */
    public final Boolean getIsEnabled() {
        return isEnabled;
    }

    /**
     * <p>Sets filter's description.</p>
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * <p>Gets filter's description.</p>
     */
    public final String getDescription() {
        return description;
    }

    /**
     * <p>Sets true if the filter is incomplete.</p>
     * <p>An incomplete rule could not be parsed (because it contains an unsupported command
     * or syntax error) and cannot be, therefore, modified (it can be only removed).</p>
     * <p>The description should contain error message to help user fix the error.</p>
     */
    public final void setIsIncomplete(Boolean isIncomplete) {
        this.isIncomplete = isIncomplete;
    }

    /**
     * <p>Gets true if the filter is incomplete.</p>
     * <p>An incomplete rule could not be parsed (because it contains an unsupported command
     * or syntax error) and cannot be, therefore, modified (it can be only removed).</p>
     * <p>The description should contain error message to help user fix the error.</p>
     */
    public final Boolean getIsIncomplete() {
        return isIncomplete;
    }

    /**
     * <p>Sets conditions for the filter.</p>
     */
    public final void setConditions(FilterCondition[] conditions) {
        this.conditions = conditions;
    }

    /**
     * <p>Gets conditions for the filter.</p>
     */
    public final FilterCondition[] getConditions() {
        return conditions;
    }

    /**
     * <p>Sets actions for the filter.</p>
     */
    public final void setActions(FilterAction[] actions) {
        this.actions = actions;
    }

    /**
     * <p>Gets actions for the filter.</p>
     */
    public final FilterAction[] getActions() {
        return actions;
    }

    /**
     * <p>Sets evaluation mode for the filter.</p>
     * <p>The value could be modified if the current filter's mode is not supported by the server.</p>
     */
    public final void setEvaluationMode(EvaluationModeType evaluationMode) {
        this.evaluationMode = evaluationMode;
    }

    /**
     * <p>Gets evaluation mode for the filter.</p>
     * <p>The value could be modified if the current filter's mode is not supported by the server.</p>
     */
    public final EvaluationModeType getEvaluationMode() {
        return evaluationMode;
    }

    /**
     * Arrays.toString prints each condition and action through its own toString, so their contents
     * appear in the output. A null array prints as "null".
     */
    @Override
    public String toString() {
        return "FilterRule [id=" + id + ", isEnabled=" + isEnabled + ", description=" + description + ", isIncomplete="
                + isIncomplete + ", conditions=" + Arrays.toString(conditions) + ", actions=" + Arrays.toString(actions)
                + ", evaluationMode=" + evaluationMode + "]";
    }

}
