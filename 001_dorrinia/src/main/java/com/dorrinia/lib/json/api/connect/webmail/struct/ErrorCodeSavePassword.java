package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* The private key is protected by a password, but new password for the key
* was not specified.
*
*/
public class ErrorCodeSavePassword {
	
	/**
	 * Boxed constant; not usable as a switch case label; compare with equals().
	 */
	public final static Integer VALUE = 5022;

}
