package com.dorrinia.lib.json.api.connect.admin.struct;

public class EmailForwarding {
    private UserForwardMode mode;
    private String[] emailAddresses;

    public EmailForwarding() {
    }

    public EmailForwarding(UserForwardMode mode, String[] emailAddresses) {
        this.mode = mode;
        // The array is kept by reference, so later changes to the caller's array show here too.
        this.emailAddresses = emailAddresses;
    }

    public final void setMode(UserForwardMode mode) {
        this.mode = mode;
    }

    public final UserForwardMode getMode() {
        return mode;
    }

    public final void setEmailAddresses(String[] emailAddresses) {
        this.emailAddresses = emailAddresses;
    }

    public final String[] getEmailAddresses() {
        return emailAddresses;
    }

    public String toString() {
        String result = "EmailForwarding";
        result += " [mode=" + mode;
        // An array concatenates as its type and hash code, not as its addresses.
        result += ", emailAddresses=" + emailAddresses;
        result += "]";
        return result;
    }
}
