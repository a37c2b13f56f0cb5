package com.dorrinia.im.core.auth;

/**
 * Notified when a user's session with the service starts and ends.
 */
public interface AuthListener {
    
    /**
     * User was connected to service.
     * @param domain
     * @param username 
     */
    void connected(String domain, String username);
    
    /**
     * User is disconnected from service.
     * @param domain
     * @param username 
     */
    void disconnected(String domain, String username);
}
