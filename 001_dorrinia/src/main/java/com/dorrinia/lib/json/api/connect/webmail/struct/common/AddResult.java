package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Outcome of a single add. success is Boolean, so null is a third state apart from true and false.
 * id and errorMessage are independent fields, and nothing here clears one when the other is set.
 */
public class AddResult {
	
	/**
	 * New contact id.
	 */
	private String id;
	
	/**
	 * Result of addition.
	 */
	private Boolean success;
	 
	/**
	 * Detailed error description.
	 */
	private LocalizableMessage errorMessage;
     
	/**
	 * Default constructor.
	 */
	public AddResult() {
	}

	/**
	 * Constructor.
	 * @param id New contact id.
	 * @param success Result of addition.
	 * @param errorMessage Detailed error description.
	 */
	public AddResult(String id, Boolean success,
			LocalizableMessage errorMessage) {
		this.id = id;
		// All three values are stored unchecked. A success of true together with a non-null
		// errorMessage is accepted.
		this.success = success;
		this.errorMessage = errorMessage;
	}

	/**
	 * Sets id.
	 * @param id New contact id.
	 */
	public final void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns id.
	 * @return New contact id.
	 */
	public final String getId() {
		return id;
	}

	/**
	 * Sets success.
	 * @param success Result of addition.
	 */
	public final void setSuccess(Boolean success) {
		this.success = success;
	}

	/**
	 * Returns success.
	 * @return Result of addition.
	 */
	public final Boolean getSuccess() {
		return success;
	}

	/**
	 * Sets errorMessage.
	 * @param errorMessage Detailed error description.
	 */
	public final void setErrorMessage(LocalizableMessage errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Returns errorMessage.
	 * @return Detailed error description.
	 */
	public final LocalizableMessage getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		return "AddResult [id=" + id + ", success=" + success
				+ ", errorMessage=" + errorMessage + "]";
	}

}
