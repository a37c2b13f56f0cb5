package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters;

/**
 * The filtering rule object describes behavior of one filtrrule. The functionality combines rule conditions (@p conditions
 * property) and rule actions (@p actions property) - if the specified conditions are met, then the actions takes place.
 * @p id property is used to identify a particular filtering rule, which is necessary in some methods like WebMail::GetFilterRules,
 * WebMail::ModifyFilterRules or WebMail::ProcessFilterRules. Property @p is_incomplete tells that filter rule functionality
 * is supported only partially.
 *
 */
public class FilterRule {

    /**
     * Identifies the rule in calls that get, modify or process filter rules. It stays null until
     * set.
     */
    private String id;
    private Boolean isEnabled;
    private String description;
    /**
     * True marks a rule whose functionality the server supports only in part.
     */
    private Boolean isIncomplete;
    /**
     * The conditions and actions arrays are held by reference, not copied. Callers sharing an
     * array also share its changes.
     */
    private FilterCondition[] conditions;
    private FilterAction[] actions;
    /**
     * Decides how all the conditions of this rule combine. It stays null when never set.
     */
    private EvaluationModeType evaluationMode;

    public final void setId(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }

    public final void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final Boolean getIsEnabled() {
        return isEnabled;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final void setIsIncomplete(Boolean isIncomplete) {
        this.isIncomplete = isIncomplete;
    }

    public final Boolean getIsIncomplete() {
        return isIncomplete;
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

    public final void setEvaluationMode(EvaluationModeType evaluationMode) {
        this.evaluationMode = evaluationMode;
    }

    public final EvaluationModeType getEvaluationMode() {
        return evaluationMode;
    }

    @Override
    public String toString() {
        return "id=" + id + ", isEnabled=" + isEnabled + ", description=" + description + ", isIncomplete=" + isIncomplete
                + ", conditions=" + conditions + ", actions=" + actions + ", evaluationMode=" + evaluationMode;
    }
}
