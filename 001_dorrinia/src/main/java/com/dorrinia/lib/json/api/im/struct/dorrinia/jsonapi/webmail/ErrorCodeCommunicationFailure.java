package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * The only code of -1, outside the JSON-RPC reserved range of -32768 to -32000.
 */
public class ErrorCodeCommunicationFailure {
    
    /**
     * Communication error occurred between the connector and the MailServer.
     */
    public static final Integer VALUE = -1; 
    
}
