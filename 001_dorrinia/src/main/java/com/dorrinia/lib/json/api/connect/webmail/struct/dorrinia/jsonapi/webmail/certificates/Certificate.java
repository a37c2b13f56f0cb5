package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates;

/**
 * <p>Structure represents X.509 certificate.</p>
 */
public class Certificate {
    /**
     * The no-argument constructor leaves every field null.
     */
    private String id;
    private NameEntry subject;
    private NameEntry issuer;
    /**
     * validFrom and validTo are kept as the strings received. Nothing here compares them with each
     * other or with the current time.
     */
    private String validFrom;
    private String validTo;
    private String serial;
    /**
     * The validity verdict is held apart from the dates and is not derived from them here.
     */
    private Validity validity;

    public Certificate() {
    }

    /**
     * subject, issuer and validity are stored by reference, so later changes to those objects show
     * through this one.
     */
    public Certificate(String id, NameEntry subject, NameEntry issuer, String validFrom, String validTo, String serial,
            Validity validity) {

        this.id = id;
        this.subject = subject;
        this.issuer = issuer;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.serial = serial;
        this.validity = validity;
    }

    /**
     * <p>Sets ID string of the certificate.</p>
     */
    public final void setId(String id) {
        this.id = id;
    }

    /**
     * <p>Gets ID string of the certificate.</p>
     */
    public final String getId() {
        return id;
    }

    /**
     * <p>Sets subject of the certificate.</p>
     */
    public final void setSubject(NameEntry subject) {
        this.subject = subject;
    }

    /**
     * <p>Gets subject of the certificate.</p>
     */
    public final NameEntry getSubject() {
        return subject;
    }

    /**
     * <p>Sets issuer of the certificate.</p>
     */
    public final void setIssuer(NameEntry issuer) {
        this.issuer = issuer;
    }

    /**
     * <p>Gets issuer of the certificate.</p>
     */
    public final NameEntry getIssuer() {
        return issuer;
    }

    /**
     * <p>Sets time when the certificate period of validity starts.</p>
     * <p>The time is present in internal Dorrinia format.</p>
     */
    public final void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * <p>Gets time when the certificate period of validity starts.</p>
     * <p>The time is present in internal Dorrinia format.</p>
     */
    public final String getValidFrom() {
        return validFrom;
    }

    /**
     * <p>Sets time when the certificate period of validity ends.</p>
     * <p>The time is present in internal Dorrinia format.</p>
     */
    public final void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    /**
     * <p>Gets time when the certificate period of validity ends.</p>
     * <p>The time is present in internal Dorrinia format.</p>
     */
    public final String getValidTo() {
        return validTo;
    }

    /**
     * <p>Sets serial number of the certificate in hex format.</p>
     */
    public final void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * <p>Gets serial number of the certificate in hex format.</p>
     */
    public final String getSerial() {
        return serial;
    }

    /**
     * <p>Sets validity of the certificate.</p>
     */
    public final void setValidity(Validity validity) {
        this.validity = validity;
    }

    /**
     * <p>Gets validity of the certificate.</p>
     */
    public final Validity getValidity() {
        return validity;
    }

    /**
     * Nested objects print through their own toString, so a NameEntry's address array appears as
     * its contents. A null nested object prints as "null".
     */
    @Override
    public String toString() {
        return "Certificate [id=" + id + ", subject=" + subject + ", issuer=" + issuer + ", validFrom=" + validFrom
                + ", validTo=" + validTo + ", serial=" + serial + ", validity=" + validity + "]";
    }

}
