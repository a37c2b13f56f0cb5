/*
 * Holds -32002 boxed; compare with equals, since == checks identity.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

public class ErrorCodeTimedout {

	public final static Integer VALUE = -32002;
	
}
