/*
 * Common read-only text view, letting search code treat String and StringBuilder alike.
 */
package com.dorrinia.kms.fulltext.shared;

public interface UnitedString {
    int length();
    char charAt(int index);
    int indexOf(String x);
    int indexOf(String x, int begin);
    int indexOf(char x);
    int indexOf(char x, int begin);
}
