package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Lists the operators that SearchQuery uses to join all of its SubCondition entries.
 */
public enum LogicalOperator {
    Or,
    And
}
