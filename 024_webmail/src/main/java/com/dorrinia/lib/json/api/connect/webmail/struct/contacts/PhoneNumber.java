package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

/**
 * This structure contains information about contact's phone number.<p>
 * This structure is used as record in array in Contact.phoneNumbers.
 */
public class PhoneNumber {
	/**<dl><dt><b>*type</b> - PhoneNumberType [in, out]</dt><dd>Contact's phone number type as one of the PhoneNumberType.</dd></dl>
	 */
    private PhoneNumberType type;
	/**<dl><dt><b>*number</b> - string [in, out]</dt><dd>Phone number.</dd></dl> */
    private String number;
	/**
	 * <dl><dt><b>extension</b> - ABExtension {optional} [in, out]
	 * </dt><dd>the object relate to this personal AB element with additional data</dd></dl>
	 *
	 */
    private ABExtension extension;

    public final PhoneNumberType getType() {
        return type;
    }

    /**
     * Neither type nor number is checked. A TypeCustom value carries no separate label in this
     * structure.
     */
    public final void setType(PhoneNumberType type) {
        this.type = type;
    }

    public final String getNumber() {
        return number;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setExtension(ABExtension extension) {
        this.extension = extension;
    }

    public final ABExtension getExtension() {
        return extension;
    }

    @Override
    public String toString() {
        // Fields print in declaration order and null prints as "null". extension uses its own
        // toString.
        return "type=" + type +
                ", number=" + number +
                ", extension=" + extension;
    }
}
