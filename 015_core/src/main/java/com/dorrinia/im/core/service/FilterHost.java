package com.dorrinia.im.core.service;

import com.dorrinia.im.bean.Port;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Filter which checks whether connecting client host is specified host.
 */
public class FilterHost implements Port.Filter {

    private final InetAddress host;

    /**
     * Constructor.
     *
     * @param host
     * @throws UnknownHostException
     */
    public FilterHost(final String host) throws UnknownHostException {
        // The name is resolved once, here; later DNS changes are not seen, and a name that cannot
        // be resolved throws.
        this.host = InetAddress.getByName(host);
    }

    /**
     * Constructor.
     *
     * @param host
     */
    public FilterHost(final InetAddress host) {
        this.host = host;
    }

    @Override
    public boolean pass(final InetAddress client) {
        // Only addresses are compared, not host names; an IPv4 and an IPv6 address never compare
        // equal.
        return host.equals(client);
    }

    @Override
    public String toString() {
        return "FilterHost{" + "host=" + host + '}';
    }
}
