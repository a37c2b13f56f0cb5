package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Lists three store status constants: StoreStatusClean, StoreStatusModified and StoreStatusNew.
 */
public enum StoreStatus {
    StoreStatusClean,
    StoreStatusModified,
    StoreStatusNew
}
