package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* There is not enough storage capacity to store private or public keys.
*
*/
public class ErrorCodeNotEnoughSpace {
	
	/**
	 * Distinct from ErrorCodeNotEnoughSpaceDec (5011), which covers storing the decrypted key.
	 */
	public final static Integer VALUE = 5001;

}
