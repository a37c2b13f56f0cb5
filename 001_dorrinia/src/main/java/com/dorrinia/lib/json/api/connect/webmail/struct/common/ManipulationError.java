package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * A failure tied to an item ID, unlike Error, which is tied to a position in the request array.
 * Both fields may be null.
 */
public class ManipulationError {
	
	/**
	 * ID of item which causes the error.
	 */
	private String id;
	
	/**
	 * Error description.
	 */
	private LocalizableMessage errorMessage;

	/**
	 * Default constructor.
	 */
	public ManipulationError() {
	}

	/**
	 * Constructor.
	 * @param id ID of item which causes the error.
	 * @param errorMessage Error description.
	 */
	public ManipulationError(String id, LocalizableMessage errorMessage) {
		this.id = id;
		this.errorMessage = errorMessage;
	}

	/**
	 * Sets id.
	 * @param id ID of item which causes the error.
	 */
	public final void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns id.
	 * @return ID of item which causes the error.
	 */
	public final String getId() {
		return id;
	}

	/**
	 * Sets errorMessage.
	 * @param errorMessage Error description.
	 */
	public final void setErrorMessage(LocalizableMessage errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Returns errorMessage.
	 * @return Error description.
	 */
	public final LocalizableMessage getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		return "ManipulationError [id=" + id + ", errorMessage=" + errorMessage
				+ "]";
	}

}
