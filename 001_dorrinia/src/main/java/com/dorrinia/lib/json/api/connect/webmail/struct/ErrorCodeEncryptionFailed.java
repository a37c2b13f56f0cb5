package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* The email message could not be encrypted.
*
*/
public class ErrorCodeEncryptionFailed {

	/**
	 * Compare with equals() or intValue(); == on boxed Integers compares references.
	 */
	public final static Integer VALUE = 5000;
	
}
