/*
 * Holds -32602 boxed; compare with equals, since == checks identity.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

public class ErrorCodeInvalidParams {

	public final static Integer VALUE = -32602;
	
}
