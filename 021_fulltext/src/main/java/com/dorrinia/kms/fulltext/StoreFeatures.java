/*
 * Reports whether the store treats text case-sensitively, as one of two values.
 */
package com.dorrinia.kms.fulltext;

public interface StoreFeatures {
	public static enum CASE {
		SENSITIVE,
		INSENSITIVE;
	}
	
	public CASE sensitivity();
}
