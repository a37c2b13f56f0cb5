package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Pairs an item id with the error reported for it. Neither field is checked, so an error with a
 * null id or a null message can be built.
 */
public class ManipulationError {
	// id of item
	private String id;
	// error message
	private LocalizableMessage errorMessage;

	public ManipulationError() {
	}

	public ManipulationError(String id, LocalizableMessage errorMessage) {
		super();

		this.id = id;
		this.errorMessage = errorMessage;
	}

	/*
	 * Method 'setId'
	 * 
	 * @param String id
	 */
	public final void setId(String id) {
		this.id = id;
	}

	/*
	 * Method 'getId'
	 * 
	 * @returns String
	 */
	public final String getId() {
		return id;
	}

	/*
	 * Method 'setErrorMessage'
	 * 
	 * @param LocalizableMessage errorMessage
	 */
	public final void setErrorMessage(LocalizableMessage errorMessage) {
		this.errorMessage = errorMessage;
	}

	/*
	 * Method 'getErrorMessage'
	 * 
	 * @returns LocalizableMessage
	 */
	public final LocalizableMessage getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		// A null errorMessage prints as "null" rather than throwing.
		return "ManipulationError [id=" + id + ", errorMessage=" + errorMessage
				+ "]";
	}
}
