/*
 * Lists the comparison operators a SubCondition applies between a field and its value.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public enum CompareOperator {
    Eq,
    NotEq,
    LessThan,
    GreaterThan,
    LessEq,
    GreaterEq,
    Like
}
