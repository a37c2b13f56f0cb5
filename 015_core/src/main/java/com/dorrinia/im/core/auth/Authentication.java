/*
 * Decides whether a login is accepted. Once an online checker has been supplied through set, it
 * handles every login; until then the offline check against the configured control user and port
 * decides. Only a successful offline login publishes a ControlAuthEvent on the bus. On disconnect
 * the offline checker is always told, so the control user leaving still raises an error after
 * online checking has taken over.
 */
package com.dorrinia.im.core.auth;

import com.dorrinia.im.core.ErrorHandler;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.AuthService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.configuration.StoreConfiguration;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Control IM service using authentication.  
 */
public class Authentication implements AuthService {

    private static final Logger LOG = Logger.getLogger(Authentication.class.getName());
    
    private final OfflineAuthentication offlineAuth;
    private final ServiceBus bus;
    /**
     * Stays null until set is called, and while it is null every auth goes through the offline
     * path.
     */
    private OnlineAuthentication onlineAuth;
    
    public Authentication(StoreConfiguration configuration, ServiceBus bus,
            ErrorHandler errorHandler) {
        this.bus = bus;
        offlineAuth = new OfflineAuthentication(errorHandler, 
                configuration.get(GlobalKey.SERVICE_REMOTE_LOGIN),
                configuration.get(GlobalKey.SERVICE_REMOTE_DOMAIN),
                configuration.get(GlobalKey.SERVICE_REMOTE_PORT));
    }
    
    public void set(OnlineAuthentication onlineAuth) {
        this.onlineAuth = onlineAuth;
    } 
    
    @Override
    public boolean auth(Credentials credentials, Connection connection) {
        LOG.log(Level.FINE, "Authenticating user {0}", credentials.getLogin());
        boolean result;
        
        if (onlineAuth != null) {
            result = onlineAuth.auth(credentials, connection);
        } else if( (result = offlineAuth.auth(credentials, connection)) ) {
            bus.publish(new ControlAuthEvent());
        }
            
        return result;
    }

    @Override
    public void disconnected(Credentials credentials) {
        LOG.log(Level.INFO, "Disconnecting user {0}", credentials.getLogin());
        offlineAuth.disconnected(credentials);  
        if (onlineAuth != null) {
            onlineAuth.disconnected(credentials);  
        }
    }
    
}
