/*
 * Pairs a certificate's validity flag with a localizable error message, as used by Certificate;
 * isValid is a boxed Boolean, so null means no result was set.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates;

import com.dorrinia.lib.json.api.connect.webmail.struct.common.LocalizableMessage;

public class Validity {

	/**
	 * Is certificate valid
	 */
	private Boolean isValid;

	/**
	 * Error message
	 */
	private LocalizableMessage error;

	public final void setIsValid(Boolean isValid) {
		this.isValid = isValid;
	}

	public final Boolean getIsValid() {
		return isValid;
	}

	public final void setError(LocalizableMessage error) {
		this.error = error;
	}

	public final LocalizableMessage getError() {
		return error;
	}
	
	public String toString() {
		return "isValid=" + isValid + ", error=" + error;
	}
}
