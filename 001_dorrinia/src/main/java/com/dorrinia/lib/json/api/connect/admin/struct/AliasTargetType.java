/*
 * Holds exactly two constants, TypeUser then TypeGroup, with ordinals 0 and 1.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum AliasTargetType {
    TypeUser,
    TypeGroup
}
