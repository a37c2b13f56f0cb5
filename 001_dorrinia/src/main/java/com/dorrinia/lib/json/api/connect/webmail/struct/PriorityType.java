/*
 * Gives three priority levels; Normal is declared first, so its ordinal is zero.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

public enum PriorityType {

    Normal, Low, High;

} // PriorityType
