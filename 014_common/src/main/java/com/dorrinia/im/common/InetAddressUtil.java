/*
 * Helpers for checking and converting network addresses and for joining two URL parts with exactly
 * one slash.
 */
package com.dorrinia.im.common;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Utility class for {@link InetAddress} manipulation
 */
public final class InetAddressUtil {

    private InetAddressUtil() {
    }

    /**
     * getByName also resolves host names, so a name that resolves to an IPv4 address gives true
     * and an unresolvable one gives false.
     */
    public static boolean isIPv4(String inetAddress) {
        boolean result;
        try {
            result = InetAddress.getByName(inetAddress) instanceof Inet4Address;
        } catch (UnknownHostException e) {
            result = false;
        }
        return result;
    }

    public static byte[] toBytes(InetAddress inetAddress) {
        // The array holds 4 bytes for an IPv4 address and 16 for IPv6.
        return inetAddress.getAddress();
    }

    /**
     * Does not allow duplication of '/'.
     */
    public static String combineURL(String prefix, String suffix) {
        if (prefix == null || suffix == null) {
            return "";
        }

        // Trailing slashes of prefix and leading slashes of suffix are trimmed before one slash is
        // put between, e.g. "base//" and "/path" give "base/path".
        int lastPrefixIndex = prefix.length();
        while (lastPrefixIndex > 0 && prefix.charAt(lastPrefixIndex - 1) == '/') {
            --lastPrefixIndex;
        }

        int firstSuffixIndex = 0;
        while (firstSuffixIndex < suffix.length() && suffix.charAt(firstSuffixIndex) == '/') {
            ++firstSuffixIndex;
        }

        return prefix.substring(0, lastPrefixIndex) + '/' + suffix.substring(firstSuffixIndex);
    }
}
