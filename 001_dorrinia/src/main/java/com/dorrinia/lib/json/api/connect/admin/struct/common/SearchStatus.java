package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * SearchStatus
 */
public enum SearchStatus {

    /** search is finished, results are ready */
    ResultFound,
    /** search is in progress */
    Searching,
    /** search is cancelled */
    Cancelled,
    /** search is finished, results are not ready or not found */
    ResultNotFound

}
