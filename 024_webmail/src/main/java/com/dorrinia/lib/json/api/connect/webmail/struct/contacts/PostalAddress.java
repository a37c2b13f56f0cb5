package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This structure contains information about contact's postal address.<p>
 * This structure is used as record in array in
 * Contact.postalAddresses and in PersonalContact.postalAddressWork.
 */
public class PostalAddress {
	/**<dl><dt><b>preferred</b> - boolean [in, out]</dt><dd>This value tells whether this postal address is preferred as default.</dd></dl>
	 */
    private Boolean preferred;
	/**<dl><dt><b>pobox</b> - string [in, out]</dt><dd>Postal box.</dd></dl><p>*/
    private String pobox;
	/**<dl><dt><b>extendedAddress</b> - string [in, out]</dt><dd>Extended address.</dd></dl><p>*/
    private String extendedAddress;
	/**<dl><dt><b>street</b> - string [in, out]</dt><dd>Street number and street.</dd></dl><p>*/
    private String street;
	/**<dl><dt><b>locality</b> - string [in, out]</dt><dd>City.</dd></dl><p>*/
    private String locality;
	/**<dl><dt><b>state</b> - string [in, out]</dt><dd>State.</dd></dl><p>*/
    private String state;
	/**<dl><dt><b>zip</b> - string [in, out]</dt><dd>Zip code.</dd></dl><p>*/
    private String zip;
	/**<dl><dt><b>country</b> - string [in, out]</dt><dd>Country.</dd></dl><p>*/
    private String country;
	/**<dl><dt><b>label</b> - string [in, out]</dt><dd>Displayed main title of the postal address.</dd></dl><p>*/
    private String label;
	/**<dl><dt><b>*type</b> - PostalAddressType [in, out]</dt><dd>Contact's postal address type.</dd></dl><p>*/
    private PostalAddressType type;
	/**<dl><dt><b>extension</b> - ABExtension {optional} [in, out]</dt><dd>
	 * this object relate to this personal AB element with additional data.</dd></dl> */
    private ABExtension extension;

    /**
     * This is boxed, so null means unset, which is distinct from false. Nothing here keeps only
     * one address in an array preferred, so several entries may all be true.
     */
    public final void setPreferred(Boolean preferred) {
        this.preferred = preferred;
    }

    public final Boolean getPreferred() {
        return preferred;
    }

    public final void setPobox(String pobox) {
        this.pobox = pobox;
    }

    public final String getPobox() {
        return pobox;
    }

    public final void setExtendedAddress(String extendedAddress) {
        this.extendedAddress = extendedAddress;
    }

    public final String getExtendedAddress() {
        return extendedAddress;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

    public final String getStreet() {
        return street;
    }

    /**
     * locality, state, zip and country are plain strings with no format check. A zip with leading
     * zeros or letters is kept exactly.
     */
    public final void setLocality(String locality) {
        this.locality = locality;
    }

    public final String getLocality() {
        return locality;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final String getState() {
        return state;
    }

    public final void setZip(String zip) {
        this.zip = zip;
    }

    public final String getZip() {
        return zip;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getCountry() {
        return country;
    }

    /**
     * The label is stored independently of the other parts and is not built here from street,
     * locality, zip or country.
     */
    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * type is marked required, yet a null is stored without complaint.
     */
    public final void setType(PostalAddressType type) {
        this.type = type;
    }

    public final PostalAddressType getType() {
        return type;
    }

    public final void setExtension(ABExtension extension) {
        this.extension = extension;
    }

    public final ABExtension getExtension() {
        return extension;
    }

    @Override
    public String toString() {
        // Fields are joined in declaration order. Null values print as "null", and extension uses
        // its own toString.
        return "preferred=" + preferred +
                ", pobox=" + pobox +
                ", extendedAddress=" + extendedAddress +
                ", street=" + street +
                ", locality=" + locality +
                ", state=" + state +
                ", zip=" + zip +
                ", country=" + country +
                ", label=" + label +
                ", type=" + type +
                ", extension=" + extension;
    }
}
