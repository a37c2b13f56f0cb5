/*
 * Mutable value holder for one observed extension, built either empty and filled through the final
 * setters or all at once through the four-argument constructor. No field is validated or
 * defaulted, so each getter may return null.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
*
* Represents SIP extension observed by the operator.
*
*/
public class OperatorExtension {

	/**
	 * ID of extension.
	 */
	private String extensionId;

	/**
	 * Tel. number of extension.
	 */
	private String telNum;

	/**
	 * Description of extension.
	 */
	private String description;

	/**
	 * Indicates if extension is registered.
	 */
	private Boolean isRegistered;

	/**
	 * Leaves all four fields null, including the registration flag, so unboxing getIsRegistered()
	 * to boolean before it is set throws NullPointerException.
	 */
	public OperatorExtension() {
	}

	/**
	 * The three String parameters sit side by side, so passing them in the wrong order still
	 * compiles and silently swaps values.
	 */
	public OperatorExtension(final String extensionId, final String telNum, final String description, final Boolean isRegistered) {
		this.extensionId = extensionId;
		this.telNum = telNum;
		this.description = description;
		this.isRegistered = isRegistered;
	}

	public final void setExtensionId(final String extensionId) {
		this.extensionId = extensionId;
	}

	public final String getExtensionId() {
		return this.extensionId;
	}

	public final void setTelNum(final String telNum) {
		this.telNum = telNum;
	}

	public final String getTelNum() {
		return this.telNum;
	}

	public final void setDescription(final String description) {
		this.description = description;
	}

	public final String getDescription() {
		return this.description;
	}

	/**
	 * Null is accepted here and means the state is not known, which is distinct from false.
	 */
	public final void setIsRegistered(final Boolean isRegistered) {
		this.isRegistered = isRegistered;
	}

	public final Boolean getIsRegistered() {
		return this.isRegistered;
	}

	@Override
	public String toString() {
		return "OperatorExtension [extensionId=" + this.extensionId + ", telNum=" + this.telNum + ", description=" + this.description + ", isRegistered=" + this.isRegistered + "]";
	}

}
