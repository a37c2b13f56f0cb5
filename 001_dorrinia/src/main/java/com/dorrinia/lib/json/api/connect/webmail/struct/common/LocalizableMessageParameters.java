/*
 * Carries the localization inputs for a message without the message text: positional string
 * parameters and a plurality value. ApiException and Error each hold one of these beside their own
 * message and code fields. LocalizableMessage repeats the same two fields and adds a message.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public class LocalizableMessageParameters {
	
	/**
	 * Message parameters for localization.
	 */
	private String[] positionalParameters;
	
	/**
	 * Possible values: 
	 * 	1. ( > 0 ) - single value 
	 * 	2. ( 0 ) - multiple values (see ::Plural(int i) for values semantic) 
	 * 	3. ( -1 ) - invalid value (not specified).
	 */
	private Integer plurality;
	
	public LocalizableMessageParameters(){}

	public LocalizableMessageParameters(String[] positionalParameters,
			Integer plurality) {
		this.positionalParameters = positionalParameters;
		this.plurality = plurality;
	}

	public final void setPositionalParameters(String[] positionalParameters) {
		this.positionalParameters = positionalParameters;
	}

	public final String[] getPositionalParameters() {
		return positionalParameters;
	}

	/**
	 * The plurality is stored as given. Nothing here enforces the positive, zero or minus-one
	 * cases.
	 */
	public final void setPlurality(Integer plurality) {
		this.plurality = plurality;
	}

	public final Integer getPlurality() {
		return plurality;
	}

	@Override
	public String toString() {
		return "LocalizableMessageParameters [positionalParameters="
				+ positionalParameters + ", plurality="
				+ plurality + "]";
	}

}
