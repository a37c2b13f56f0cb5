/*
 * Holds -32600 boxed; compare with equals, since == checks identity.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

public class ErrorCodeInvalidRequest {
	
	public final static Integer VALUE = -32600;

}
