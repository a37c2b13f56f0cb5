package com.dorrinia.lib.json.api.connect.admin.struct.contacts;

/**
 * This structure specifies a postal address.
 */
public class PostalAddress {
	
	/**
	 * Every field starts null. Each part of the address is optional here, and no part is checked
	 * against another; preferred is boxed, so null is distinct from false.
	 */
	private Boolean preferred;
	private String pobox;
	private String extendedAddress;
	private String street;
	private String locality;
	private String state;
	/**
	 * zip is a String, so leading zeros and letters are kept exactly as given.
	 */
	private String zip;
	private String country;
	/**
	 * label is stored separately from the other parts; nothing here builds it from them or keeps
	 * it in step when they change.
	 */
	private String label;
	private PostalAddressType type;
	/**
	 * The extension is held by reference, not copied.
	 */
	private ABExtension extension;

	public PostalAddress() {

	}

	/**
	 * Eight String parameters run from pobox through label in a row, so swapping any two compiles
	 * and stores the text in the wrong field. Keep the field order shown above.
	 */
	public PostalAddress(Boolean preferred, String pobox, String extendedAddress, String street, String locality,
			String state, String zip, String country, String label, PostalAddressType type, ABExtension extension) {
		this.preferred = preferred;
		this.pobox = pobox;
		this.extendedAddress = extendedAddress;
		this.street = street;
		this.locality = locality;
		this.state = state;
		this.zip = zip;
		this.country = country;
		this.label = label;
		this.type = type;
		this.extension = extension;
	}

	/**
	 * @param preferred
	 *            the preferred to set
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
	 * @param pobox
	 *            the pobox to set
	 */
	public final void setPobox(String pobox) {
		this.pobox = pobox;
	}

	/**
	 * @return the pobox
	 */
	public final String getPobox() {
		return pobox;
	}

	/**
	 * @param extendedAddress
	 *            the extendedAddress to set
	 */
	public final void setExtendedAddress(String extendedAddress) {
		this.extendedAddress = extendedAddress;
	}

	/**
	 * @return the extendedAddress
	 */
	public final String getExtendedAddress() {
		return extendedAddress;
	}

	/**
	 * @param street
	 *            the street to set
	 */
	public final void setStreet(String street) {
		this.street = street;
	}

	/**
	 * @return the street
	 */
	public final String getStreet() {
		return street;
	}

	/**
	 * @param locality
	 *            the locality to set
	 */
	public final void setLocality(String locality) {
		this.locality = locality;
	}

	/**
	 * @return the locality
	 */
	public final String getLocality() {
		return locality;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public final void setState(String state) {
		this.state = state;
	}

	/**
	 * @return the state
	 */
	public final String getState() {
		return state;
	}

	/**
	 * @param zip
	 *            the zip to set
	 */
	public final void setZip(String zip) {
		this.zip = zip;
	}

	/**
	 * @return the zip
	 */
	public final String getZip() {
		return zip;
	}

	/**
	 * @param country
	 *            the country to set
	 */
	public final void setCountry(String country) {
		this.country = country;
	}

	/**
	 * @return the country
	 */
	public final String getCountry() {
		return country;
	}

	/**
	 * @param label
	 *            the label to set
	 */
	public final void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @return the label
	 */
	public final String getLabel() {
		return label;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public final void setType(PostalAddressType type) {
		this.type = type;
	}

	/**
	 * @return the type
	 */
	public final PostalAddressType getType() {
		return type;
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
		return "PostalAddress [preferred=" + preferred + ", pobox=" + pobox + ", extendedAddress=" + extendedAddress
				+ ", street=" + street + ", locality=" + locality + ", state=" + state + ", zip=" + zip + ", country="
				+ country + ", label=" + label + ", type=" + type + ", extension=" + extension + "]";
	}
}
