package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Encryption codes pair up: 5000 to encrypt, 5010 to decrypt, 5011 for no space to decrypt.
 */
public class ErrorCodeDecryptionFailed {

    /**
     * Failed to decrypt attachment.
     */
    public static final Integer VALUE = 5010;
    
}
