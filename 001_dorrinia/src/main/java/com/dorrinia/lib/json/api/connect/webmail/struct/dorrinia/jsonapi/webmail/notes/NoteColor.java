package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.notes;

/**
 * Enumeration of colors for a Notes$Note
 *
 */
public enum NoteColor {
    /**
     * Declaration order fixes ordinal() and compareTo; reordering the constants changes both.
     */
    White,
    Yellow,
    Pink,
    Green,
    Blue,
}
