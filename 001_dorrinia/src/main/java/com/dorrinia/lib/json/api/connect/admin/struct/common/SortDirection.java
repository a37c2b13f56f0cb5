/*
 * Two sort directions, Asc and Desc; Asc has ordinal 0.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * SortDirection
 */
public enum SortDirection {

    Asc,
    Desc

}
