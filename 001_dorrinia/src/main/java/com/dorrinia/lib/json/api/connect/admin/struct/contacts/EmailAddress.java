package com.dorrinia.lib.json.api.connect.admin.struct.contacts;

/**
 * This data structure specifies an Email address.
 *
 */
public class EmailAddress {
	
	private String address;
	private String name;
	/**
	 * Boxed Boolean: null is distinct from false, and unboxing a null value throws
	 * NullPointerException.
	 */
	private Boolean preferred;
	/**
	 * The accessors are named getIsValidCertificate and setIsValidCertificate, so bean-style
	 * lookup sees a property called isValidCertificate, not validCertificate.
	 */
	private Boolean isValidCertificate;
	private EmailAddressType type;
	private String refId;
	/**
	 * The extension is stored by reference, not copied.
	 */
	private ABExtension extension;
	
	public EmailAddress() {
		
	}
	
	/**
	 * address and name, then preferred and isValidCertificate, sit next to each other with the
	 * same type, so swapped arguments compile and go to the wrong field.
	 */
	public EmailAddress(String address, String name, Boolean preferred, Boolean isValidCertificate,
			EmailAddressType type, String refId, ABExtension extension) {
		this.address = address;
		this.name = name;
		this.preferred = preferred;
		this.isValidCertificate = isValidCertificate;
		this.type = type;
		this.refId = refId;
		this.extension = extension;
	}

	/**
	 * @param address the address to set
	 */
	public final void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the address
	 */
	public final String getAddress() {
		return address;
	}
	
	/**
	 * @param name the name to set
	 */
	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public final String getName() {
		return name;
	}

	/**
	 * @param preferred the preferred to set
	 */
	public final void setPreferred(Boolean preferred) {
		this.preferred = preferred;
	}

	/**
	 * @return the preferred
	 */
	public final Boolean getPreferred() {
		return preferred;
	}

	/**
	 * @param isValidCertificate the isValidCertificate to set
	 */
	public final void setIsValidCertificate(Boolean isValidCertificate) {
		this.isValidCertificate = isValidCertificate;
	}

	/**
	 * @return the isValidCertificate
	 */
	public final Boolean getIsValidCertificate() {
		return isValidCertificate;
	}
	
	/**
	 * @param type the type to set
	 */
	public final void setType(EmailAddressType type) {
		this.type = type;
	}

	/**
	 * @return the type
	 */
	public final EmailAddressType getType() {
		return type;
	}

	/**
	 * @param refId the refId to set
	 */
	public final void setRefId(String refId) {
		this.refId = refId;
	}

	/**
	 * @return the refId
	 */
	public final String getRefId() {
		return refId;
	}

	/**
	 * @param extension the extension to set
	 */
	public final void setExtension(ABExtension extension) {
		this.extension = extension;
	}

	/**
	 * @return the extension
	 */
	public final ABExtension getExtension() {
		return extension;
	}

	@Override
	public String toString() {
		return "EmailAddress [address=" + address + ", name=" + name + ", preferred=" + preferred
				+ ", isValidCertificate=" + isValidCertificate + ", type=" + type + ", refId=" + refId + ", extension="
				+ extension + "]";
	}
}
