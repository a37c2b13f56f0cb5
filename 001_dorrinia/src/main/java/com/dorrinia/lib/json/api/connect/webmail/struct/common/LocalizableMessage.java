package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Holds the message text together with the same positionalParameters and plurality as
 * LocalizableMessageParameters. If the plurality rules change, keep both classes in step.
 */
public class LocalizableMessage {
	
	/**
	 * Server description message.
	 */
	private String message;
	
	/**
	 * Message parameters for localization.
	 */
	private String[] positionalParameters;
	
	/**
	 * Possible values:
	 * 	1. ( > 0 ) - single value
	 *  2. ( 0 ) - multiple values (see ::Plural(int i) for values semantic)
	 *  3. ( -1 ) - invalid value (not specified).
	 */
	private Integer plurality;
	
	/**
	 * Default constructor.
	 */
	public LocalizableMessage() {
	}

	/**
	 * Constructor.
	 * @param message Server description message.
	 * @param positionalParameters Message parameters for localization.
	 * @param plurality Possible values: {@code 1.} ( > 0 ) - single value
	 * 		{@code 2.} ( 0 ) - multiple values (see ::Plural(int i) for values 
	 * 		semantic) {@code 3.} ( -1 ) - invalid value (not specified).
	 */
	public LocalizableMessage(String message, String[] positionalParameters,
			Integer plurality) {
		// plurality is stored unchecked. Values below -1 and null are accepted even though the
		// comment lists only positive, zero and -1.
		this.message = message;
		// The array is stored by reference. Changes the caller later makes to its elements show
		// through here.
		this.positionalParameters = positionalParameters;
		this.plurality = plurality;
	}

	/**
	 * Sets message.
	 * @param message Server description message.
	 */
	public final void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Returns message.
	 * @return Server description message.
	 */
	public final String getMessage() {
		return message;
	}

	/**
	 * Sets positionalParameters.
	 * @param positionalParameters Message parameters for localization.
	 */
	public final void setPositionalParameters(String[] positionalParameters) {
		this.positionalParameters = positionalParameters;
	}

	/**
	 * Returns positionalParameters.
	 * @return Message parameters for localization.
	 */
	public final String[] getPositionalParameters() {
		// Returns the stored array itself, not a copy.
		return positionalParameters;
	}

	/**
	 * Sets plurality.
	 * @param plurality Possible values: {@code 1.} ( > 0 ) - single value
	 * 		{@code 2.} ( 0 ) - multiple values (see ::Plural(int i) for values 
	 * 		semantic) {@code 3.} ( -1 ) - invalid value (not specified).
	 */
	public final void setPlurality(Integer plurality) {
		this.plurality = plurality;
	}

	/**
	 * Returns plurality.
	 * @return Possible values: {@code 1.} ( > 0 ) - single value {@code 2.} 
	 * 		( 0 ) - multiple values (see ::Plural(int i) for values semantic)
	 * 		{@code 3.} ( -1 ) - invalid value (not specified).
	 */
	public final Integer getPlurality() {
		return plurality;
	}

	@Override
	public String toString() {
		return "LocalizableMessage [message=" + message
				+ ", positionalParameters="
				+ positionalParameters + ", plurality="
				+ plurality + "]";
	}
}
