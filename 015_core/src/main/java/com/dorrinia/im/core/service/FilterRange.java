/*
 * Admits a client when its address, read as an unsigned big-endian number, lies between two bounds
 * inclusive. The bounds come from host names, InetAddress objects or raw BigIntegers, and pass
 * compares each client against them.
 */
package com.dorrinia.im.core.service;

import com.dorrinia.im.bean.Port;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Filter which checks whether connecting client host is in specific range.
 */
public class FilterRange implements Port.Filter {

    private final BigInteger minimum;
    private final BigInteger maximum;
    private final String info;

    /**
     * Constructor.
     *
     * @param from
     * @param to
     * @throws UnknownHostException
     */
    public FilterRange(final String from, final String to) throws UnknownHostException {
        this(InetAddress.getByName(from), InetAddress.getByName(to));
    }

    /**
     * Constructor.
     *
     * @param fromAdd
     * @param toAdd
     */
    public FilterRange(final InetAddress fromAdd, final InetAddress toAdd) {
        this.minimum = new BigInteger(1, fromAdd.getAddress());
        this.maximum = new BigInteger(1, toAdd.getAddress());
        this.info = "FilterRange{from=" + fromAdd + ", to=" + toAdd + '}';
    }

    /**
     * Constructor.
     *
     * @param minimum
     * @param maximum
     */
    FilterRange(final BigInteger minimum, final BigInteger maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.info = "FilterRange{from(int)=" + minimum + ", to(int)=" + maximum + '}';
    }

    @Override
    public boolean pass(final InetAddress client) {
        final BigInteger current = new BigInteger(1, client.getAddress());
        final int lr = minimum.compareTo(current);
        final int hr = maximum.compareTo(current);
        return lr <= 0 && hr >= 0;
    }

    @Override
    public String toString() {
        return this.info;
    }
}
