package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* There is not enough storage capacity to store the decrypted key.
*
*/
public class ErrorCodeNotEnoughSpaceDec {

	/**
	 * Distinct from ErrorCodeNotEnoughSpace (5001); both are about storage capacity.
	 */
	public final static Integer VALUE = 5011;
	
}
