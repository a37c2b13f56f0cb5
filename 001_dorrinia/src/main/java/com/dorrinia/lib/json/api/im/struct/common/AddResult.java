/*
 * Holds one entry's outcome: an id, a success flag and an optional localizable error message, all
 * mutable through final accessors and printed together by toString.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class AddResult {

	private String id;
	private Boolean success;
	private LocalizableMessage errorMessage;

	/**
	 * Leaves every field null, including success, so callers must not unbox getSuccess without a
	 * null check.
	 */
	public AddResult() {
	}

	public AddResult(String id, Boolean success, LocalizableMessage errorMessage) {
		this.id = id;
		this.success = success;
		this.errorMessage = errorMessage;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setSuccess(Boolean success) {
		this.success = success;
	}

	public final Boolean getSuccess() {
		return success;
	}

	public final void setErrorMessage(LocalizableMessage errorMessage) {
		this.errorMessage = errorMessage;
	}

	public final LocalizableMessage getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
			return "AddResult [id=" + id + ", success=" + success + ", errorMessage=" + errorMessage + "]";
	}

}
