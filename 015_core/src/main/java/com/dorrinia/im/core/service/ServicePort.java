package com.dorrinia.im.core.service;

import com.dorrinia.im.bean.Port;

import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ServicePort implements Port {

    private final static Logger LOG = Logger.getLogger(ServicePort.class.getName());

    /**
     * The filter and limit references are final, but update() changes the objects in place, so the
     * port keeps its identity in sets and maps.
     */
    private final CombinedFilter filter;
    private final ConnectionLimit limit;
    private final Port.Listener listener;
    private final String id;
    private final int port;
    private final String ifc;
    private final String host;
    private final boolean ssl;
    private final String serviceName;
    private final Port.Security security;

    /**
     * Constructor using one filter.
     *
     * @param id Unique identifier for the service.
     * @param port Number of service port.
     * @param ifc Address of listening interface.
     * @param host Host name or ip of the service.
     * @param ssl Whether it is secure (SSL) connection.
     * @param security Define security options for specific port.
     * @param serviceName Unique name (ideally with port) for service (like FT
     * data port, ...).
     * @param filter Filter used for this port.
     * @param limit Limit for connections.
     * @param listener Port listener.
     */
    public ServicePort(final String id, final int port, final String ifc, final String host, final boolean ssl, final Port.Security security,
            final String serviceName, final CombinedFilter filter, final ConnectionLimit limit, final ConnectionListener listener) {
        this.id = id;
        this.port = port;
        this.ifc = ifc;
        this.host = host;
        this.ssl = ssl;
        this.security = security;
        this.filter = filter;
        this.limit = limit;
        this.serviceName = serviceName;
        this.listener = listener;
    }

    /**
     * Update existing port with new filter and limit.
     *
     * @param filter
     * @param limit
     */
    public void update(final CombinedFilter filter, final ConnectionLimit limit) {
        // The new settings are copied into the existing objects rather than replacing them, so any
        // code holding these references sees the change.
        this.filter.update(filter);
        this.limit.update(limit);
    }

    public Port.Security getSecurity() {
        return security;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String getIfc() {
        return ifc;
    }

    public String getHost() {
        return host;
    }

    public boolean isSSL() {
        return ssl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getId() {
        return id;
    }

    public boolean accept(final InetAddress client) {
        boolean result;
        // The limit is checked before the filter, so when the port is full the limit rejection is
        // logged even for a client the filter would refuse. accept() does not count the
        // connection; connected() does.
        if (!(result = limit.pass())) {
            LOG.log(Level.WARNING, "Connection attempt to service {0} from IP address {1} rejected: too many connections. Connection limit is {2}.",
                    new Object[]{serviceName, client.getHostAddress(), limit.getLimit()});
        } else if (!(result = filter.pass(client))) {
            LOG.log(Level.WARNING, "Connection attempt to service {0} from IP address {1} rejected: access from this IP address is not allowed.",
                    new Object[]{serviceName, client.getHostAddress()});
        }
        return result;
    }

    public boolean connected(final String remoteAddress, final int port) {
        // Each call here needs a matching disconnected() call, or the count stays raised. The
        // count rises even if the listener returns false.
        limit.connected();
        return listener.connected(id, ssl, remoteAddress, port);
    }

    public void disconnected(final String remoteAddress, final int port) {
        limit.disconnected();
        listener.disconnected(id, remoteAddress, port);
    }

    @Override
    public String toString() {
        return "Port{" + "port=" + port + ", ifc=" + ifc + ", host=" + host + ", secure=" + ssl + '}';
    }

    @Override
    public int hashCode() {
        // The hash uses only port and ifc, the same fields that equals compares.
        int hash = 7;
        hash = 97 * hash + this.port;
        hash = 97 * hash + (this.ifc != null ? this.ifc.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so a subclass or another Port implementation is never
        // equal, even with the same port and interface.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Port other = (Port) obj;
        if (this.port != other.getPort()) {
            return false;
        }
        if ((this.ifc == null) ? (other.getIfc() != null) : !this.ifc.equals(other.getIfc())) {
            return false;
        }
        return true;
    }
}
