package com.dorrinia.connect.rpc.common;

/**
 * Exception for invalid session data, e.g. a user identifier that is not 
 * a valid email address.
 */
public class IllegalHeaderException extends Exception {

    /**
     * Checked, so anyone building a DomainSession must handle the rejected user identifier.
     */
    public IllegalHeaderException(String message) {
        super(message);
    }
    
}
