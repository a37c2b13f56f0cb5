package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

/**
 * Decryption-specific variant of 5001, paired with the decryption failure code 5010.
 */
public class ErrorCodeNotEnoughSpaceDec {
    
    /**
     * Not enough disk space to decrypt the attachment.
     */
    public static final Integer VALUE = 5011;
    
}
