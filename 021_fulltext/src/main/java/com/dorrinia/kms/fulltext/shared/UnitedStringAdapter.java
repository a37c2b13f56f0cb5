/*
 * Picks the UnitedString adapter class by argument type, String or StringBuilder.
 */
package com.dorrinia.kms.fulltext.shared;

public class UnitedStringAdapter {
    public static UnitedString get(String str) {
        return new StringAdapter(str);
    }
    public static UnitedString get(StringBuilder str) {
        return new StringBuilderAdapter(str);
    }
}
