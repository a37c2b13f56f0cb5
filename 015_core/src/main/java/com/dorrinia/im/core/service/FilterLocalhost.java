package com.dorrinia.im.core.service;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Special version of FilterHost for localhost.
 */
public class FilterLocalhost extends FilterHost {

    /**
     * Return address of the localhost.
     *
     * @return
     */
    private static InetAddress getLocalhostAddress() {
        try {
            return InetAddress.getByName("localhost");
        } catch (UnknownHostException ex) {
            return null;
        }
    }

    /**
     * Constructor.
     */
    public FilterLocalhost() {
        super(getLocalhostAddress());
    }
}
