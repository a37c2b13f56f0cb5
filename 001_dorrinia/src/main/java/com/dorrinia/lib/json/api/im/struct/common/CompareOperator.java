/*
 * Seven comparison kinds, from equality and ordering through Like, as enum constants.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public enum CompareOperator {
    
    Eq, NotEq, LessThan, GreaterThan, LessEq, GreaterEq, Like;

}
