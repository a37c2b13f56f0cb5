/*
 * Defines three operating system constants, with ordinals zero to two in declaration order.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum ServerOs {
    Windows,
    MacOs,
    Linux
}
