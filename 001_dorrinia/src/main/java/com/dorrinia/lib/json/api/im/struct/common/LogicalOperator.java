/*
 * Or and And; SearchQuery keeps one as its combining operator.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public enum LogicalOperator {
    
    Or, And;

}
