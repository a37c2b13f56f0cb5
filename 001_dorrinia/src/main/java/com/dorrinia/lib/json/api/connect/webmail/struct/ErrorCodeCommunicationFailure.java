/*
 * Holds -1 boxed; compare with equals, since == checks identity.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

public class ErrorCodeCommunicationFailure {
	
	public final static Integer VALUE = -1;

}
