package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters;

/**
 * Types for comparing condition targets and parameter values
 *
 */
public enum ConditionComparatorType {
    /**
     * Declaration order fixes ordinal() and compareTo; reordering the constants changes both.
     */
    CcEqual,
    CcContain,
    CcNotContain,
    CcNotEqual,
    CcUnder,
    CcOver,
    CcNoComparator,
}
