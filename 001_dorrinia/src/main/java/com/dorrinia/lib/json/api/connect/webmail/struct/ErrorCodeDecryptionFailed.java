package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* Decryption of the private key failed. Probably a incorrect password
* has been specified for decryption.
*
*/
public class ErrorCodeDecryptionFailed {

	/**
	 * Outside the -128..127 Integer cache; == between two Integers may fail.
	 */
	public final static Integer VALUE = 5010;
	
}
