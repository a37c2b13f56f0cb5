/*
 * Two membership levels for an Ml record: Member and Moderator.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum MlMembership {

    Member,
    Moderator,
}
