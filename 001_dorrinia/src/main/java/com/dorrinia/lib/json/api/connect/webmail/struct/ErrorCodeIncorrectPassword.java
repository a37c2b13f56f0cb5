package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* Login failed because user entered incorrect username/password.
*
*/
public class ErrorCodeIncorrectPassword {

	/**
	 * Differs from ErrorCodeIncPassWait (5013); dispatch on the value, not the description.
	 */
	public final static Integer VALUE = 5012;
	
}
