package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates;

import java.util.Arrays;

/**
 * <p>The name of a certificate issuer or subject.</p>
 */
public class NameEntry {
    /**
     * Each field is optional, and the no-argument constructor leaves all of them null.
     */
    private String commonName;
    private String organizationName;
    private String organizationalUnitName;
    private String localityName;
    private String countryName;
    private String stateOrProvinceName;
    /**
     * The array is held by reference. The constructor and setter keep the caller's array, and the
     * getter returns that same array, so element changes made on either side are shared.
     */
    private String[] emailAddresses;

    public NameEntry() {
    }

    /**
     * Arguments are assigned with no checks, so a null or empty address array is stored as given.
     */
    public NameEntry(String commonName, String organizationName, String organizationalUnitName, String localityName,
            String countryName, String stateOrProvinceName, String[] emailAddresses) {

        this.commonName = commonName;
        this.organizationName = organizationName;
        this.organizationalUnitName = organizationalUnitName;
        this.localityName = localityName;
        this.countryName = countryName;
        this.stateOrProvinceName = stateOrProvinceName;
        this.emailAddresses = emailAddresses;
    }

    /**
     * <p>Sets common name of the issuer or subject.</p>
     */
    public final void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    /**
     * <p>Gets common name of the issuer or subject.</p>
     */
    public final String getCommonName() {
        return commonName;
    }

    /**
     * <p>Sets organization name of the issuer or subject.</p>
     */
    public final void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    /**
     * <p>Gets organization name of the issuer or subject.</p>
     */
    public final String getOrganizationName() {
        return organizationName;
    }

    /**
     * <p>Sets name of the organizational unit of the issuer or subject.</p>
     */
    public final void setOrganizationalUnitName(String organizationalUnitName) {
        this.organizationalUnitName = organizationalUnitName;
    }

    /**
     * <p>Gets name of the organizational unit of the issuer or subject.</p>
     */
    public final String getOrganizationalUnitName() {
        return organizationalUnitName;
    }

    /**
     * <p>Sets name of the locality of the issuer or subject.</p>
     */
    public final void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    /**
     * <p>Gets name of the locality of the issuer or subject.</p>
     */
    public final String getLocalityName() {
        return localityName;
    }

    /**
     * <p>Sets country name of the issuer or subject.</p>
     */
    public final void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * <p>Gets country name of the issuer or subject.</p>
     */
    public final String getCountryName() {
        return countryName;
    }

    /**
     * <p>Sets state or province name of the issuer or subject.</p>
     */
    public final void setStateOrProvinceName(String stateOrProvinceName) {
        this.stateOrProvinceName = stateOrProvinceName;
    }

    /**
     * <p>Gets state or province name of the issuer or subject.</p>
     */
    public final String getStateOrProvinceName() {
        return stateOrProvinceName;
    }

    /**
     * <p>Sets list of e-mail addresses of the issuer or subject.</p>
     */
    public final void setEmailAddresses(String[] emailAddresses) {
        // Only the reference is replaced; the previous array is left unaltered.
        this.emailAddresses = emailAddresses;
    }

    /**
     * <p>Gets list of e-mail addresses of the issuer or subject.</p>
     */
    public final String[] getEmailAddresses() {
        // Callers receive the stored array itself, not a copy.
        return emailAddresses;
    }

    /**
     * Arrays.toString prints the addresses, so a two-element array appears as [x, y];
     * concatenating the array directly would print only its type and hash. A null array prints as
     * "null".
     */
    @Override
    public String toString() {
        return "NameEntry [commonName=" + commonName + ", organizationName=" + organizationName
                + ", organizationalUnitName=" + organizationalUnitName + ", localityName=" + localityName
                + ", countryName=" + countryName + ", stateOrProvinceName=" + stateOrProvinceName + ", emailAddresses="
                + Arrays.toString(emailAddresses) + "]";
    }

}
