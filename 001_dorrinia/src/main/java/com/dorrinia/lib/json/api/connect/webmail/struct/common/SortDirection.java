package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Lists the ascending and descending directions that a SortOrder applies to its column.
 */
public enum SortDirection {
    Asc,
    Desc
}
