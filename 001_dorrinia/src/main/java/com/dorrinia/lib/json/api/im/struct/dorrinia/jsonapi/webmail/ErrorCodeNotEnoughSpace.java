/*
 * Holds the general disk-space error code, separate from the decryption-specific 5011.
 */
package com.dorrinia.lib.json.api.im.struct.dorrinia.jsonapi.webmail;

public class ErrorCodeNotEnoughSpace {
    
    /**
     * Insufficient disk space.
     */
    public static final Integer VALUE = 5001;
    
}
