/*
 * Holds the parts of a certificate's distinguished name: common name, organization and unit,
 * locality, state or province and country, plus a list of email addresses. Certificate uses it for
 * both its subject and its issuer. Every part is an independent string with no checks, and any of
 * them can be null.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates;

public class NameEntry {

	/**
	 * Common name
	 */
	private String commonName;

	/**
	 * Organization name
	 */
	private String organizationName;

	/**
	 * Organization unit name
	 */
	private String organizationalUnitName;

	/**
	 * Locality name
	 */
	private String localityName;

	/**
	 * Country name
	 */
	private String countryName;

	/**
	 * State or province name
	 */
	private String stateOrProvinceName;

	/**
	 * User email addresses
	 */
	private String[] emailAddresses;

	public final void setCommonName(String commonName) {
		this.commonName = commonName;
	}

	public final String getCommonName() {
		return commonName;
	}

	public final void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public final String getOrganizationName() {
		return organizationName;
	}

	public final void setOrganizationalUnitName(String organizationalUnitName) {
		this.organizationalUnitName = organizationalUnitName;
	}

	public final String getOrganizationalUnitName() {
		return organizationalUnitName;
	}

	public final void setLocalityName(String localityName) {
		this.localityName = localityName;
	}

	public final String getLocalityName() {
		return localityName;
	}

	public final void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public final String getCountryName() {
		return countryName;
	}

	public final void setStateOrProvinceName(String stateOrProvinceName) {
		this.stateOrProvinceName = stateOrProvinceName;
	}

	public final String getStateOrProvinceName() {
		return stateOrProvinceName;
	}

	/**
	 * Stores the caller's array itself, not a copy, so later writes into that array show up
	 * through getEmailAddresses; a null array is kept as null.
	 */
	public final void setEmailAddresses(String[] emailAddresses) {
		this.emailAddresses = emailAddresses;
	}

	/**
	 * Returns the stored array itself, so writing into the result changes this entry.
	 */
	public final String[] getEmailAddresses() {
		return emailAddresses;
	}

	/**
	 * Prints the fields in declaration order as key=value pairs.
	 */
	public String toString() {
		return "commonName=" + commonName + ", organizationName=" + organizationName + ", organizationalUnitName="
				+ organizationalUnitName + ", localityName=" + localityName + ", countryName=" + countryName
				+ ", stateOrProvinceName=" + stateOrProvinceName + ", emailAddresses=" + emailAddresses;
	}
}
