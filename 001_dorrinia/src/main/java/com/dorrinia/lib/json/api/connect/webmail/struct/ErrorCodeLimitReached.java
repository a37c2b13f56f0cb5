package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* The limit on number of API requests was exceeded.
*
*/
public class ErrorCodeLimitReached {

	/**
	 * Boxed constant; compare with equals(), since 4106 is outside the Integer cache.
	 */
	public final static Integer VALUE = 4106;
	
}
