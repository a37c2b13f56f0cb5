/*
 * Declares two constants, Or then And; Or has ordinal 0.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * LogicalOperator
 */
public enum LogicalOperator {
    Or,
    And
}
