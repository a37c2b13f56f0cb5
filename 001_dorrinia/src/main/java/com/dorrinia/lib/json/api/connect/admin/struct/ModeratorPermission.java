/*
 * Three moderator posting choices; constants carry no data or behaviour.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum ModeratorPermission {

    PostAllowed,
    PostModerated,
    PostAccordingMembership,
}
