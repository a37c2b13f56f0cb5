package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Falls in the -32000 to -32099 range that JSON-RPC 2.0 leaves for server errors.
 */
public class ErrorCodeMultiServerBackendMaintenance {

    /**
     * Backend Server in maintenance mode.
     */
    public static final Integer VALUE = -32003;
    
}
