package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This structure contains information about contact's email address.<p>
 * This structure is used as record in array in
 * Contact.emailAddresses and PersonalContact.emailAddresses.
 */
public class EmailAddress {
	/**<dl><dt><b>*address</b> - string [in, out]</dt><dd>Email address.</dd></dl> */
    private String address;
	/**<dl><dt><b>*name</b> - string [in, out]</dt><dd>The displayed name.</dd></dl> */
    private String name;
	/**<dl><dt><b>preferred</b> - boolean[in, out]</dt><dd>This value tells if this email address is preferred as default.</dd></dl>
	 */
    private Boolean preferred;
	/**<dl><dt><b>hasCertificate</b> - boolean[in, out]</dt><dd>This value tells if this email address has certificate.</dd></dl>*/
    private Boolean hasCertificate;
	/**<dl><dt><b>*type</b> - EmailAddressType[in, out]</dt><dd>Type of the email address.</dd></dl> */
    private EmailAddressType type;
	/**<dl><dt><b>refId</b> - string[in, out]</dt><dd>id of the referenced entry if the type is <code>RefContact</code> or <code>RefDistributionList</code>.</dd></dl>
	 */
    private String refId;
	/**<dl><dt><b>extension</b> - ABExtension {optional} [in, out]</dt><dd>
	 * the object relate to this personal AB element with additional data.</dd></dl> */
    private ABExtension extension;

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getAddress() {
        return address;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    /**
     * These flags are boxed, so null means unset, which is distinct from false. Unboxing a null
     * getter result throws NullPointerException.
     */
    public final void setPreferred(Boolean preferred) {
        this.preferred = preferred;
    }

    public final Boolean getPreferred() {
        return preferred;
    }

    public final void setHasCertificate(Boolean hasCertificate) {
        this.hasCertificate = hasCertificate;
    }

    public final Boolean getHasCertificate() {
        return hasCertificate;
    }

    public final void setType(EmailAddressType type) {
        this.type = type;
    }

    public final EmailAddressType getType() {
        return type;
    }

    /**
     * refId and type are stored independently. Nothing here clears refId when type changes to a
     * non-reference value, or requires it for RefContact and RefDistributionList.
     */
    public final void setRefId(String refId) {
        this.refId = refId;
    }

    public final String getRefId() {
        return refId;
    }

    public final void setExtension(ABExtension extension) {
        this.extension = extension;
    }

    public final ABExtension getExtension() {
        return extension;
    }

    @Override
    public String toString() {
        // Fields are joined in declaration order. Null values print as "null", and extension
        // prints through its own toString.
        return "address=" + address +
                ", name=" + name +
                ", preferred=" + preferred +
                ", hasCertificate=" + hasCertificate +
                ", type=" + type +
                ", refId=" + refId +
                ", extension=" + extension;
    }
}
