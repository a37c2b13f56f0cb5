package com.dorrinia.lib.json.api.connect.admin.struct.contacts;

/**
 * This structure specifies a phone number.
 */
public class PhoneNumber {
	
	/**
	 * All fields start null. number is a String, so leading zeros or a plus sign are kept as
	 * given, and no format is checked here.
	 */
	private PhoneNumberType type;
	private String number;
	/**
	 * The extension object is held by reference and may be shared with other holders.
	 */
	private ABExtension extension;

	public PhoneNumber() {

	}

	public PhoneNumber(PhoneNumberType type, String number, ABExtension extension) {
		this.type = type;
		this.number = number;
		this.extension = extension;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public final void setType(PhoneNumberType type) {
		this.type = type;
	}

	/**
	 * @return the type
	 */
	public final PhoneNumberType getType() {
		return type;
	}

	/**
	 * @param number
	 *            the number to set
	 */
	public final void setNumber(String number) {
		this.number = number;
	}

	/**
	 * @return the number
	 */
	public final String getNumber() {
		return number;
	}

	/**
	 * @param extension
	 *            the extension to set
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
		return "PhoneNumber [type=" + type + ", number=" + number + ", extension=" + extension + "]";
	}
}
