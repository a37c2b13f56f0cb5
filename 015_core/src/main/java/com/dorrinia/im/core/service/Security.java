package com.dorrinia.im.core.service;

import com.dorrinia.im.bean.Port;

import java.net.InetAddress;

/**
 * Define security options for specific port.
 */
public class Security implements Port.Security {

    private boolean requireTLS;
    private boolean hasExceptions;
    private CombinedFilter filter;

    /**
     * Create security object which is always required.
     *
     * @return new object.
     */
    public static Security required(final boolean hasExceptions, final CombinedFilter filter) {
        final Security result = new Security();
        result.setRequired(hasExceptions, filter);
        return result;
    }

    /**
     * Create security object which is optional.
     *
     * @return new object.
     */
    public static Security optional() {
        final Security result = new Security();
        result.setOptional();
        return result;
    }

    /**
     * Constructor.
     */
    private Security() {
    }

    public boolean isRequireTLS() {
        return this.requireTLS;
    }

    /**
     * Set security as required.
     *
     * @param hasExceptions Exceptions for client IPs.
     * @param filter Filter which checks exceptions.
     */
    public void setRequired(final boolean hasExceptions, final CombinedFilter filter) {
        this.requireTLS = Boolean.TRUE;
        this.hasExceptions = hasExceptions;
        // The filter is consulted only when both requireTLS and hasExceptions are set.
        this.filter = filter;
    }

    /**
     * Set security as optional.
     */
    public void setOptional() {
        this.requireTLS = Boolean.FALSE;
        this.hasExceptions = Boolean.FALSE;
        this.filter = CombinedFilter.without();
    }

    public boolean requireTls(final InetAddress client) {
        // With exceptions, a client that passes the filter is exempt from TLS and every other
        // client must use it.
        if (this.requireTLS && this.hasExceptions) {
            return !this.filter.pass(client);
        } else {
            // Without exceptions the filter is ignored, and every client gets the same answer.
            return this.requireTLS;
        }
    }

    @Override
    public String toString() {
        return "Security{" + "requireTLS=" + requireTLS + ", hasExceptions=" + hasExceptions + ", filter=" + filter + '}';
    }
}
