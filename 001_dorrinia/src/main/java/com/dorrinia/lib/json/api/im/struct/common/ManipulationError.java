/*
 * Ties an id to a LocalizableMessage, the same error pair AddResult carries but without a success
 * flag.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class ManipulationError {

	private String id;
	private LocalizableMessage errorMessage;

	public ManipulationError() {
	}

	public ManipulationError(String id, LocalizableMessage errorMessage) {
		this.id = id;
		this.errorMessage = errorMessage;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setErrorMessage(LocalizableMessage errorMessage) {
		this.errorMessage = errorMessage;
	}

	public final LocalizableMessage getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		// Nests errorMessage's own toString, which prints its parameter array as type and hash.
		return "ManipulationError [id=" + id + ", errorMessage=" + errorMessage
				+ "]";
	}

}
