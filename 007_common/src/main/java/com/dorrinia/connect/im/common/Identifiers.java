/*
 * Tests whether an Identifier is null or has empty lower-cased text.
 */
package com.dorrinia.connect.im.common;

public class Identifiers {
	
	public static boolean isNullOrEmpty(Identifier id){
		return ((id == null) || (id.toString() == null) ||(id.toString().isEmpty()));
	}
	
	private Identifiers(){}
}
