package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Enumeration of possible HTTP extensions
 *
 */
public enum HttpExtension {
    /**
     * Not an HTTP extension
     */
    NoExtension, 

    /**
     * Common web client
     */
    WebGeneric, 

    /**
     * WebDav communication
     */
    WebDav, 

    /**
     * CalDav communication
     */
    CalDav, 

    /**
     * ActiveSync communication
     */
    ActiveSync, 

    /**
     * KOC Offline
     */
    KocOffline, 

    /**
     * KBC communication
     */
    KBC, 

    /**
     * EWS communication
     */
    EWS

}
