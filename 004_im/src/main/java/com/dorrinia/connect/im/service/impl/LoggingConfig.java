/*
 * Builds the logging settings once, at construction, from command-line values, so later changes to
 * those values are not seen by an existing instance.
 */
package com.dorrinia.connect.im.service.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.service.logging.Config;

public class LoggingConfig implements Config{

    private final boolean debug;
    private final String destination;
    private final String externalDestination;
    private final int rollingSizeInMB;

    @Inject
    public LoggingConfig(CommandLineConfig cmd) {
        // Debug is on unless log.debug parses to 0. With no value it defaults to 1, so it is on. A
        // value of 2 also gives true. A non-numeric value such as false throws
        // IllegalArgumentException.
        this.debug = cmd.integer("log.debug", 1) != 0;
        // Both destinations stay null when their arguments are absent.
        this.destination = cmd.string("log.dir", null);
        this.externalDestination = cmd.string("log.external", null);
        // Defaults to 20 when log.rollingSize is not given.
        this.rollingSizeInMB = cmd.integer("log.rollingSize", 20);
    }

    @Override
    public boolean getDebug() {
        return this.debug;
    }

    @Override
    public String getDestination() {
        return this.destination;
    }

    @Override
    public String getExternalDestination() {
        return this.externalDestination;
    }

    @Override
    public int getRollingFileSizeInMB() {
        return this.rollingSizeInMB;
    }

}
