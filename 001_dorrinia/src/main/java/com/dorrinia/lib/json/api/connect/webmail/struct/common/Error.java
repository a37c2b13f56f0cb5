package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * This name hides java.lang.Error inside this package and in any file that imports it. Code there
 * that means the JVM error type must write java.lang.Error in full.
 */
public class Error {
	
	/**
	 * Index of operation that corresponds to given element in the array of inputs (i.e. request array incl. failed 
	 * requests).
	 */
	private Integer inputIndex;
	
	/**
	 * Error id.
	 */
	private Integer code;
	
	/**
	 * Error description message.
	 */
	private String message;
	
	/**
	 * Parameters for localizing error message.
	 */
	private LocalizableMessageParameters messageParameters;
	
	public Error(){}

	public Error(Integer inputIndex, Integer code, String message,
			LocalizableMessageParameters messageParameters) {
		// inputIndex counts failed requests as well, so it matches positions in the original
		// request array, not in the list of successes.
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
		return "Error [inputIndex=" + inputIndex + ", code=" + code
				+ ", message=" + message + ", messageParameters="
				+ messageParameters + "]";
	}

}
