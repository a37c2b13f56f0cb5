package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters;

/**
 * All Filter$Condition objects stored in one Filter$Rule object are evaluated in some 'evaluation mode'. Value of
 * evaluation_mode parameter of given rule defines how the rule is evaluated
 *
 */
public enum EvaluationModeType {
    /**
     * Declaration order fixes ordinal() and compareTo; reordering the constants changes both.
     */
    EmAnyOf,
    EmAllOf,
}
