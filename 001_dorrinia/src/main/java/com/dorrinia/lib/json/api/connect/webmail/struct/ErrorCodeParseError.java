/*
 * Holds -32700 boxed; compare with equals, since == checks identity.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

public class ErrorCodeParseError {
	
	public final static Integer VALUE = -32700;

}
