/*
 * Holds one extension's identifier, direct dial number, description and registration flag, each
 * with a plain setter and getter. toString joins all four as name=value pairs. Every field is a
 * reference type, so an unset one prints as null.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

public class OperatorExtension {

    // extensionId -Extension identifier.
    private String extensionId;
    public final void setExtensionId(String extensionId) { this.extensionId = extensionId; }
    public final String getExtensionId() { return extensionId; }

    // telNum -Straight dial number associated with the extension.
    private String telNum;
    public final void setTelNum(String telNum) { this.telNum = telNum; }
    public final String getTelNum() { return telNum; }

    // description -Description of the extension.
    private String description;
    public final void setDescription(String description) { this.description = description; }
    public final String getDescription() { return description; }

    // isRegistered -Whether the extension is registered.
    private Boolean isRegistered;
    /**
     * isRegistered is a boxed Boolean that may be null, so unboxing the getter's result, for
     * example in an if, throws NullPointerException.
     */
    public final void setIsRegistered(Boolean isRegistered) { this.isRegistered = isRegistered; }
    public final Boolean getIsRegistered() { return isRegistered; }


    /**
     * Prints fields in declaration order, with no quoting of the string values.
     */
    @Override
    public String toString() {
        return
                "extensionId=" + extensionId
                + ", telNum=" + telNum
                + ", description=" + description
                + ", isRegistered=" + isRegistered;
    } // toString

} // OperatorExtension
