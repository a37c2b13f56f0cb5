/*
 * Bundles message text with positional parameters and a plurality number, the fields
 * LocalizableMessageParameters holds plus the message.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class LocalizableMessage {

	private String message;
	/**
	 * The array is stored and returned by reference, so later changes by the caller or a reader
	 * show through this object.
	 */
	private String[] positionalParameters;
	private Integer plurality;

	public LocalizableMessage() {
	}

	public LocalizableMessage(String message, String[] positionalParameters,
			Integer plurality) {
		this.message = message;
		this.positionalParameters = positionalParameters;
		this.plurality = plurality;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final String getMessage() {
		return message;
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
		// The array is joined directly, so it prints as type and hash, not its elements.
		return "LocalizableMessage [message=" + message
				+ ", positionalParameters="
				+ positionalParameters + ", plurality="
				+ plurality + "]";
	}

}
