/*
 * Names comparison operators: equality, inequality, four ordering tests and Like for pattern
 * matching.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

public enum CompareOperator
{
    Eq,
    NotEq,
    LessThan,
    GreaterThan,
    LessEq,
    GreaterEq,
    Like,
}
