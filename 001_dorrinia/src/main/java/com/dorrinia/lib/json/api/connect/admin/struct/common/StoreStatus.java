package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * StoreStatus
 */
public enum StoreStatus {

    /** record has no modifications */
    StoreStatusClean,
    /** record was modified */
    StoreStatusModified,
    /** record was created */
    StoreStatusNew

}
