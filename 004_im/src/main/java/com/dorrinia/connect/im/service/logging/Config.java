/*
 * Logging settings: debug flag, file and external destinations, rolling size.
 */
package com.dorrinia.connect.im.service.logging;

public interface Config {
    boolean getDebug();

    String getDestination();

    String getExternalDestination();

    int getRollingFileSizeInMB();
}
