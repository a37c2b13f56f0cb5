/*
 * Enumerates three fixed policy mode constants, whose declaration order sets their ordinal values.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum SecurityPolicyMode {
    SPNoRestrictions,
    SPAuthenticationRequired,
    SPEncryptionRequired
}
