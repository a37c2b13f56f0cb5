package com.dorrinia.im.core.service;

import com.dorrinia.im.bean.Port;

import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

/**
 * Filter which checks whether connecting client host is in network range/mask.
 */
public class FilterMask implements Port.Filter {

    private final String info;
    private final BigInteger net;
    private final BigInteger mask;
    private final BigInteger subnet;

    /**
     * Create filter for the network.
     *
     * @param net
     * @param maskOrLength specify in this parameter prefix length (how many
     * ones are in the network addess) as String or as maks address for example
     * "255.255.255.0"
     * @return
     *
     * @throws UnknownHostException
     */
    public static final FilterMask create(final String net, final String maskOrLength) throws UnknownHostException {
        try {
            return new FilterMask(net, Integer.parseInt(maskOrLength));
        } catch (NumberFormatException ex) {
            return new FilterMask(net, maskOrLength);
        }
    }

    /**
     * Constructor.
     *
     * @param net
     * @param mask
     * @throws UnknownHostException
     */
    private FilterMask(final String net, final String mask) throws UnknownHostException {
        this.info = "FilterMask{" + net + "/" + mask + '}';
        this.net = new BigInteger(1, InetAddress.getByName(net).getAddress());
        this.mask = new BigInteger(1, InetAddress.getByName(mask).getAddress());
        this.subnet = this.net.and(this.mask);
    }

    /**
     * Constructor.
     *
     * @param net
     * @param length
     * @throws UnknownHostException
     */
    private FilterMask(final String net, final int length) throws UnknownHostException {
        this.info = "FilterMask{" + net + "/" + length + '}';
        final InetAddress netAddress = InetAddress.getByName(net);
        final ByteBuffer buffer = getBufferForAddress(netAddress);
        this.net = new BigInteger(1, netAddress.getAddress());
        this.mask = new BigInteger(1, buffer.array()).not().shiftRight(length);
        this.subnet = this.net.and(this.mask);
    }

    private ByteBuffer getBufferForAddress(final InetAddress address) {
        if (address instanceof Inet4Address) {
            // The buffer width sets the mask width: 4 bytes for IPv4, 16 for everything else.
            return ByteBuffer.allocate(4).putInt(0xffffffff);
        } else {
            // left for IPv6
            return ByteBuffer.allocate(16).putLong(0xffffffffffffffffL).putLong(0xffffffffffffffffL);
        }
    }

    @Override
    public boolean pass(final InetAddress client) {
        // The bytes are read as unsigned, so addresses with a high first byte, such as 200.x.x.x,
        // do not become negative.
        final BigInteger clientNumber = new BigInteger(1, client.getAddress());
        return clientNumber.and(this.mask).equals(this.subnet);
    }

    @Override
    public String toString() {
        return this.info;
    }
}
