/*
 * Pairs a forward mode with an array of email addresses in a mutable holder. Its final accessors
 * read and replace both fields, and its toString lists the addresses.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import java.util.Arrays;

public class EmailForwarding {
    private UserForwardMode mode;
    /**
     * The array reference is stored and returned as is, so edits to it by any holder show in this
     * object.
     */
    private String[] emailAddresses;

    public EmailForwarding() {
    }

    public EmailForwarding(UserForwardMode mode, String[] emailAddresses) {
        this.mode = mode;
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
        // The array is formatted element by element so the addresses show.
        result += ", emailAddresses=" + Arrays.toString(emailAddresses);
        result += "]";
        return result;
    }
}
