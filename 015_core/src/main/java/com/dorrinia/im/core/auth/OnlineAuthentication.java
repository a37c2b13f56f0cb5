/*
 * Checks credentials against the external service. It passes the service id that ServiceManager
 * maps to the connection's local port, a connection id built from the remote IP and port, and
 * whether the local port is secure. A login accepted there must still pass Users.check on username
 * and domain, and otherwise it is refused as not synchronized yet. Disconnect does nothing here.
 */
package com.dorrinia.im.core.auth;

import com.dorrinia.im.core.api.service.AuthService;
import com.dorrinia.im.core.service.ConnectionListener;
import com.dorrinia.im.core.service.ServiceManager;
import com.dorrinia.im.core.user.Users;
import com.dorrinia.im.external.ExtService;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Validating credentials from IM used for validate. 
 * External service is called.
 */
public class OnlineAuthentication implements AuthService {
    
    private static final Logger LOG = Logger.getLogger(OnlineAuthentication.class.getName());

    private final Users users;
    private final ExtService extService;
    private final ServiceManager ports;
    
    public OnlineAuthentication(Users users, ServiceManager ports, 
            ExtService extService) {
        this.users = users;
        this.ports = ports;
        this.extService = extService;
    }
    
    @Override
    public boolean auth(Credentials credentials, Connection connection) {
        
        String serviceId = ports.getServiceId(connection.getLocalPort());
        String connectionId = ConnectionListener.asConnectinId(connection.getRemoteIP(), connection.getRemotePort());
        // Login and password go to the external service, while the local user check below uses
        // username and domain separately.
        boolean result = extService.auth(credentials.getLogin(), credentials.getPass(), serviceId, connectionId, connection.isLocalPortSecure());
        if (result) {
            // This is reached only after the external service accepted the login, and the
            // assignment lets the user check decide the final result.
            if ( (result = users.check(credentials.getUsername(), credentials.getDomain()))) {
                LOG.log(Level.INFO, "Authenticating user {0} succeeded", credentials.getLogin());
            } else {
                LOG.log(Level.INFO, "Authenticating user {0} failed, user is not synchronized yet", credentials.getLogin());    
            } 
        } else {
            LOG.log(Level.INFO, "Authenticating user {0} failed, incorrect credentials", credentials.getLogin());
        }
            
        return result;
    }

    @Override
    public void disconnected(Credentials credentials) {
        
    }
    
    
}
