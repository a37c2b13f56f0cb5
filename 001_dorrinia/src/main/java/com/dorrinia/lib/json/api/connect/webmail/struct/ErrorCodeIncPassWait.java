package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* Entered password is incorrect.
*
*/
public class ErrorCodeIncPassWait {

	/**
	 * Distinct from ErrorCodeIncorrectPassword (5012) despite the near-identical description
	 * above.
	 */
	public final static Integer VALUE = 5013;
	
}
