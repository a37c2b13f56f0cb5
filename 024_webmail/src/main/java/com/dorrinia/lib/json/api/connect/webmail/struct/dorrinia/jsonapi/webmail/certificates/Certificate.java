/*
 * Holds one certificate as plain data: its ID, subject and issuer names as NameEntry objects, its
 * validity dates and serial as strings, and a Validity result. Setters store references as given,
 * so a NameEntry or Validity shared with a caller stays shared. Every field stays null until set.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates;

public class Certificate {

	/**
	 * ID of the certificate.
	 */
	private String id;

	/**
	 * Subject entry.
	 */
	private NameEntry subject;

	/**
	 * Issuer entry.
	 */
	private NameEntry issuer;

	/**
	 * From date.
	 */
	private String validFrom;

	/**
	 * To date.
	 */
	private String validTo;

	/**
	 * Serial number.
	 */
	private String serial;

	/**
	 * Validity of the certificate.
	 */
	private Validity validity;

	public final void setId(String id) {
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final void setSubject(NameEntry subject) {
		this.subject = subject;
	}

	public final NameEntry getSubject() {
		return subject;
	}

	public final void setIssuer(NameEntry issuer) {
		this.issuer = issuer;
	}

	public final NameEntry getIssuer() {
		return issuer;
	}

	public final void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}

	public final String getValidFrom() {
		return validFrom;
	}

	public final void setValidTo(String validTo) {
		this.validTo = validTo;
	}

	public final String getValidTo() {
		return validTo;
	}

	public final void setSerial(String serial) {
		this.serial = serial;
	}

	public final String getSerial() {
		return serial;
	}

	public final void setValidity(Validity validity) {
		this.validity = validity;
	}

	public final Validity getValidity() {
		return validity;
	}
	
	/**
	 * Subject, issuer and validity are printed through their own toString, so one call renders the
	 * nested objects on a single line; null parts print as null.
	 */
	public String toString() {
		return "id=" + id + ", subject=" + subject + ", issuer=" + issuer + ", validFrom="
				+ validFrom + ", validTo=" + validTo + ", serial=" + serial + ", validity=" + validity;
	}
}
