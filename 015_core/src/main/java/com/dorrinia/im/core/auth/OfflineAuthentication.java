/*
 * Accepts only the single control user given in configuration. The credentials' username and
 * domain must match the configured login and domain, and on auth the connection's local port must
 * also equal the configured port. When that user disconnects, matched by name and domain only, it
 * reports CONTROL_DISCONNECTED to the error handler, and the log message says this closes the im
 * service.
 */
package com.dorrinia.im.core.auth;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.ErrorHandler;
import com.dorrinia.im.core.api.service.AuthService;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checking credentials from local configuration instead of calling external service.  
 */
public class OfflineAuthentication  {
    
    private static final Logger LOG = Logger.getLogger(OfflineAuthentication.class.getName());

    private final String login;
    private final String domain;
    private final int port;
    private final ErrorHandler errorHandler;
    
    public OfflineAuthentication(ErrorHandler errorHandler, String login, String domain, int port) {
        this.login = login;
        this.domain = domain;
        this.port = port;
        this.errorHandler = errorHandler;
    }
    
    /**
     * equals is called on the configured values, so a null username or domain in the credentials
     * yields false rather than an exception.
     */
    private boolean isServiceUser(AuthService.Credentials credentials) {
         return login.equals(credentials.getUsername()) && domain.equals(credentials.getDomain());
    }
    
    private boolean isServiceUser(AuthService.Credentials credentials, int port) {
        return isServiceUser(credentials) && this.port == port;
    }
    
    public boolean auth(AuthService.Credentials credentials, AuthService.Connection connection) {
        boolean result;
        if ( (result = isServiceUser(credentials, connection.getLocalPort())) ){
            LOG.log(Level.INFO, "Authenticating control user {0} succeeded", login);
        } else {
            LOG.log(Level.INFO, "Authenticating control user {0} failed", login);
        }
            
        return result;
    }

    /**
     * The port is not checked here, so the control user leaving from any port triggers the error.
     */
    public void disconnected(AuthService.Credentials credentials) {
        if (isServiceUser(credentials)){
            LOG.log(Level.INFO, 
                    "Control user {0}@{1} disconnected, closing im service", 
                    new Object[]{login, domain});
            errorHandler.error(Code.CONTROL_DISCONNECTED);
        }
    }
    
}
