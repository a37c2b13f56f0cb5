/*
 * Logs each client connect and disconnect. When built with an external service, it also reports
 * them to that service under an id formed from the remote address and port. The deaf variant only
 * logs and always accepts the connection.
 */
package com.dorrinia.im.core.service;

import com.dorrinia.im.bean.Port;
import com.dorrinia.im.external.ExtService;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectionListener implements Port.Listener {

    private final static Logger LOG = Logger.getLogger(ConnectionListener.class.getName());

    private final ExtService extService;

    public static String asConnectinId(String ip, int port) {
        return ip + "_" + port;
    }

    public static ConnectionListener deaf() {
        return new ConnectionListener();
    }

    public static ConnectionListener external(ExtService extService) {
        return new ConnectionListener(extService);
    }

    private ConnectionListener() {
        this.extService = null;
    }

    private ConnectionListener(ExtService extService) {
        this.extService = extService;
    }

    @Override
    public boolean connected(String serviceId, Boolean secure, String remoteAddress, int remotePort) {
        boolean result = true;
        LOG.log(Level.INFO, "Registering connection {0} to {1}service {2} from {3}:{4}",
                new Object[]{asConnectinId(remoteAddress, remotePort), secure ? "secure " : "", serviceId, remoteAddress, remotePort});
        // Reporting is skipped when a value needed for the id is missing or the port is not
        // positive, and the connection is still accepted.
        if (extService != null && serviceId != null && remoteAddress != null && remotePort > 0)
            try {
                extService.connect(serviceId, asConnectinId(remoteAddress, remotePort), remoteAddress, remotePort, secure);
            } catch (Exception ex) {
                LOG.log(Level.SEVERE, "Registering connection failed", ex);
                // Only a failed registration rejects the connection.
                result = false;
            }
        return result;
    }

    @Override
    public void disconnected(String serviceId, String remoteAddress, int remotePort) {
        LOG.log(Level.INFO, "Unregistering connection {0} from service {1} from {2}:{3}",
                new Object[]{asConnectinId(remoteAddress, remotePort), serviceId, remoteAddress, remotePort});
        // Disconnect failures are only logged, since there is no result to return.
        if (extService != null && serviceId != null && remoteAddress != null && remotePort > 0)
            try {
                extService.disconnect(serviceId, asConnectinId(remoteAddress, remotePort));
            } catch (Exception ex) {
                LOG.log(Level.SEVERE, "Unregistering connection failed", ex);
            }
    }

}
