/*
 * Lists three webmail login modes, one of them left to user preference.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum WebmailLoginMode {
    DefaultOldWebmail, DefaultConnectClient, UserPreferred
}
