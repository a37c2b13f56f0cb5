package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Also covers attachments; a failure to decrypt reports 5010 instead.
 */
public class ErrorCodeEncryptionFailed {
    
    /**
     * Failed to encrypt a message or attachment.
     */
    public static final Integer VALUE = 5000;
    
}
