/*
 * Pairs a phone number string with its type and an optional ABExtension in a mutable bean. It is
 * filled by the no-argument constructor and final setters or by the three-argument constructor,
 * and values are kept exactly as given.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

public class PhoneNumber {
    
    private PhoneNumberType type;
    private String number;
    private ABExtension extension;

    public PhoneNumber() {
    }
    
    public PhoneNumber(PhoneNumberType type, String number, ABExtension extension) {
        this.type = type;
        this.number = number;
        this.extension = extension;
    }
    
    public final void setType(PhoneNumberType type) {
        this.type = type;
    }

    public final PhoneNumberType getType() {
        return type;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final String getNumber() {
        return number;
    }

    public final void setExtension(ABExtension extension) {
        this.extension = extension;
    }

    public final ABExtension getExtension() {
        return extension;
    }

    /**
     * With only the number set, for example 555-0100, this yields PhoneNumber [type=null,
     * number=555-0100, extension=null].
     */
    @Override
    public String toString() {
        return "PhoneNumber [type=" + type + ", number=" + number
                + ", extension=" + extension + "]";
    }
}
