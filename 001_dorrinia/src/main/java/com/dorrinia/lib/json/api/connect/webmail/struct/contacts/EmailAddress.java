/*
 * Describes one email address entry as a mutable bean: the address text, a display name, preferred
 * and certificate-validity flags, a type, a reference id and an optional ABExtension. It is filled
 * through the no-argument constructor and final setters, or through a seven-argument constructor
 * in field order, and nothing is validated or copied.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

public class EmailAddress {
    
    private String address;
    private String name;
    /**
     * Both flags are Boolean wrappers, so each can be true, false or null when unset. Unboxing a
     * null one throws NullPointerException.
     */
    private Boolean preferred;
    private Boolean isValidCertificate;
    private EmailAddressType type;
    private String refId;
    /**
     * The ABExtension instance is shared, not copied. Changing its group id or label through
     * another reference changes what this entry holds.
     */
    private ABExtension extension;

    public EmailAddress() {
    }
    
    public EmailAddress(
            String address,
            String name,
            Boolean preferred,
            Boolean isValidCertificate,
            EmailAddressType type,
            String refId,
            ABExtension extension) {
        this.address = address;
        this.name = name;
        this.preferred = preferred;
        this.isValidCertificate = isValidCertificate;
        this.type = type;
        this.refId = refId;
        this.extension = extension;
    }
    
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

    public final void setPreferred(Boolean preferred) {
        this.preferred = preferred;
    }

    public final Boolean getPreferred() {
        return preferred;
    }

    public final void setIsValidCertificate(Boolean isValidCertificate) {
        this.isValidCertificate = isValidCertificate;
    }

    public final Boolean getIsValidCertificate() {
        return isValidCertificate;
    }

    public final void setType(EmailAddressType type) {
        this.type = type;
    }

    public final EmailAddressType getType() {
        return type;
    }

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

    /**
     * The extension's own bracketed text is nested inside, for example extension=ABExtension
     * [groupId=g1, label=Home], or extension=null when none is set.
     */
    @Override
    public String toString() {
        return "EmailAddress [address=" + address + ", name=" + name
                + ", preferred=" + preferred + ", isValidCertificate="
                + isValidCertificate + ", type=" + type + ", refId=" + refId
                + ", extension=" + extension + "]";
    }
}
