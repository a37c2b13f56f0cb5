/*
 * Carries one failure record: inputIndex, a numeric code, message text and its
 * LocalizableMessageParameters, the same three message fields ApiException holds plus an input
 * index.
 */
package com.dorrinia.lib.json.api.im.struct.common;

/**
 * Shares its simple name with java.lang.Error and shadows it in this package and in files that
 * import it, so reaching the built-in class there needs its full name.
 */
public class Error {

	private Integer inputIndex;
	private Integer code;
	private String message;
	private LocalizableMessageParameters messageParameters;

	public Error() {
	}

	public Error(Integer inputIndex, Integer code, String message,
			LocalizableMessageParameters messageParameters) {
		this.inputIndex = inputIndex;
		this.code = code;
		this.message = message;
		this.messageParameters = messageParameters;
	}

	public final void setInputIndex(Integer inputIndex) {
		this.inputIndex = inputIndex;
	}

	public final Integer getInputIndex() {
		return inputIndex;
	}

	public final void setCode(Integer code) {
		this.code = code;
	}

	public final Integer getCode() {
		return code;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final String getMessage() {
		return message;
	}

	public final void setMessageParameters(
			LocalizableMessageParameters messageParameters) {
		this.messageParameters = messageParameters;
	}

	public final LocalizableMessageParameters getMessageParameters() {
		return messageParameters;
	}

	@Override
	public String toString() {
		// Concatenates messageParameters through that object's own toString, which prints its
		// array field as type and hash.
		return "Error [inputIndex=" + inputIndex + ", code=" + code
				+ ", message=" + message + ", messageParameters="
				+ messageParameters + "]";
	}

}
