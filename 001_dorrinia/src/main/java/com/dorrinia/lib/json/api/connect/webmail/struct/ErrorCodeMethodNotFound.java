/*
 * Holds -32601 boxed; compare with equals, since == checks identity.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

public class ErrorCodeMethodNotFound {

	public final static Integer VALUE = -32601;
	
}
