/*
 * Holds -32603 boxed; compare with equals, since == checks identity.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

public class ErrorCodeInternalError {

	public final static Integer VALUE = -32603;
	
}
