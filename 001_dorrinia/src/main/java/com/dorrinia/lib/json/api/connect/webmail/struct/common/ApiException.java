package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * There is no constructor taking a message. Because getMessage is overridden below, Throwable's
 * own detail message is never used, and getMessage returns null until setMessage is called.
 */
@SuppressWarnings("serial")
public class ApiException extends Exception {
	
	/**
	 * Message description.
	 */
	private String message;
	
	/**
	 * Error id.
	 */
	private Integer code;
	
	/**
	 * Parameters for localizing message body.
	 */
	private LocalizableMessageParameters messageParameters;

	/**
	 * Sets message.
	 * @param message Message description.
	 */
	public final void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Returns message.
	 * @return Message description.
	 */
	@Override
	public final String getMessage() {
		// Also feeds getLocalizedMessage and the default Throwable output, since both go through
		// getMessage.
		return message;
	}

	/**
	 * Sets code.
	 * @param code Error id.
	 */
	public final void setCode(Integer code) {
		this.code = code;
	}

	/**
	 * Returns code.
	 * @return Error id.
	 */
	public final Integer getCode() {
		return code;
	}

	/**
	 * Sets messageParameters.
	 * @param messageParameters Parameters for localizing message body.
	 */
	public final void setMessageParameters(
			LocalizableMessageParameters messageParameters) {
		this.messageParameters = messageParameters;
	}

	/**
	 * Returns messageParameters.
	 * @return Parameters for localizing message body.
	 */
	public final LocalizableMessageParameters getMessageParameters() {
		return messageParameters;
	}

	@Override
	public String toString() {
		return "ApiException [message=" + message + ", code=" + code
				+ ", messageParameters=" + messageParameters + "]";
	}

}
