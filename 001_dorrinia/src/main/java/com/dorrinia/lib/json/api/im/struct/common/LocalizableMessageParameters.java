/*
 * Holds positional parameter strings and a plurality number without message text, the form
 * ApiException and Error attach beside their own message.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class LocalizableMessageParameters {

	/**
	 * Kept as the caller's array, not a copy.
	 */
	private String[] positionalParameters;
	private Integer plurality;

	public LocalizableMessageParameters() {
	}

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

	public final void setPlurality(Integer plurality) {
		this.plurality = plurality;
	}

	public final Integer getPlurality() {
		return plurality;
	}

	@Override
	public String toString() {
		// Arrays.toString is not used, so the array appears as type and hash.
		return "LocalizableMessageParameters [positionalParameters="
				+ positionalParameters + ", plurality="
				+ plurality + "]";
	}

}
