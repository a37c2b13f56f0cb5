package com.dorrinia.im.bean;

import java.net.InetAddress;

/**
 * The interface that represents the connection port.
 *
 */
public interface Port {

    /**
     * Returns the port number to listen by.
     * @return Returns the port number.
     */
    public int getPort();

    /**
     * Returns the interface name e.g eth1 to bind to.
     * @return Returns the interface name.
     */
    public String getIfc();

    /**
     * Returns the IPv4/IPv6 host address.
     * @return Returns the IPv4/IPv6 host address.
     */
    public String getHost();

    /**
     * Returns XMPP service name that identifies XMPP server.
     * @return XMPP service name.
     */
    public String getServiceName();

    /**
     * If the port is SSL
     * @return true if the port is SSL else false
     */
    public boolean isSSL();

    /**
     * 
     * @return The security policy holder.
     */
    public Security getSecurity();

    /**
     * 
     * @param inetAddress The client in request.
     * @return true if the client is accepted, else false.
     */
    public boolean accept(InetAddress inetAddress);

    /**
     * Invoked when the client has connected to the server.
     * @param domain The domain associated to this client
     * @param connId The connection identifier associated to this client
     * @return Returns whether the connection is still alive or should be
     * disconnected.
     */
    public boolean connected(String domain, int connId);

    /**
     * Invoked when the client has disconnected.
     * @param domain The domain associated to this client
     * @param connId The connection identifier associated to this client
     */
    public void disconnected(String domain, int connId);

    /**
     * The Listener for connection.
     */
    public interface Listener {

        /**
         * Invoked when a connection has been established.
         *
         */
        public boolean connected(String domain, Boolean secured, String rhost,
                int rport);

        /**
         * Invoked when a connection has been closed.
         *
         */
        public void disconnected(String domain, String shost, int sport);
    }

    /**
     * The structure that can count the user connections.
     *
     */
    public interface Limit {

        /**
         * Answers whether one more connection may be admitted, before it is counted by connected.
         */
        public boolean pass();

        /**
         * Each connected call must be matched by exactly one disconnected call, or the kept count
         * drifts away from the real number of connections.
         */
        public void connected();

        public void disconnected();

        public int getLimit();
    }

    /**
     * The interface that represents the connection filter.
     *
     */
    public interface Filter {

        /**
         * Takes only the client address, so filtering cannot depend on the domain or the
         * connection identifier.
         */
        public boolean pass(InetAddress inetAddress);

    }

    /**
     * The interface that represents the connection security.
     *
     */
    public interface Security {

        /**
         * Decided per client address, so one port can demand TLS from some clients and not from
         * others.
         */
        public boolean requireTls(InetAddress inetAddress);
    }
}
