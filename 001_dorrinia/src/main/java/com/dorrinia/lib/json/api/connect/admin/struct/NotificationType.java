/*
 * Two notification modes; the constant names start lowercase, so name() returns them lowercase.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum NotificationType {

    notifyOnce,
    notifyEvery,
}
