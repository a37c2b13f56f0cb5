package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* Too much incorrect password attempts.
*
*/
public class ErrorCodeThreeAttempts {

	/**
	 * The value carries no attempt count; the limit comes from the class name only.
	 */
	public final static Integer VALUE = 5014;
	
}
