/*
 * Filters arrays of cipher suites, using a session context, and filters protocol names.
 */
package com.dorrinia.im.core.api.service;

public interface SecurityService {
    String[] filterCiphers(String sessionContext, String[] suites);

    String[] filterProtocols(String[] suites);
}
