/*
 * Three permission outcomes: allowed, moderated through review, or denied.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum MlPermission {

    Allowed,
    Moderated,
    Denied,
}
