/*
 * Defines three directory type constants, with ordinals following declaration order from zero.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum ServerDirectoryType {
    WinNT,
    ActiveDirectory,
    NovellEDirectory
}
