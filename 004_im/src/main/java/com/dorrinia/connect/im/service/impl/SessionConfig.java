/*
 * Supplies the session thread-pool and client-timeout settings. Only engine.timeout comes from the
 * command line. The pool sizes, idle time and queue limit are fixed at construction: 5 initial
 * threads, 10 maximum, 60 seconds idle, and Integer.MAX_VALUE waiting tasks.
 */
package com.dorrinia.connect.im.service.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.session.Config;

public class SessionConfig implements Config {

    private final int initialNumberOfThreads;
    private final int maximumNumberOfThreads;
    private final int idleTimeInSeconds;
    private final int maximumWaitingTasks;
    private final int apiClientTimeoutInSeconds;

    @Inject
    public SessionConfig(CommandLineConfig cmd) {
        initialNumberOfThreads = 5;
        maximumNumberOfThreads = 10;
        idleTimeInSeconds = 60;
        // Integer.MAX_VALUE sets no practical cap on queued tasks.
        maximumWaitingTasks = Integer.MAX_VALUE;
        // Defaults to 45 seconds. A non-numeric value throws IllegalArgumentException during
        // injection.
        apiClientTimeoutInSeconds = cmd.integer("engine.timeout", 45);
    }

    @Override
    public int getInitialNumberOfThreads() {
        return this.initialNumberOfThreads;
    }

    @Override
    public int getMaximumNumberOfThreads() {
        return this.maximumNumberOfThreads;
    }

    @Override
    public int getIdleTimeInSeconds() {
        return this.idleTimeInSeconds;
    }

    @Override
    public int getMaximumWaitingTasks() {
        return this.maximumWaitingTasks;
    }

    @Override
    public int getApiClientTimeoutInSeconds() {
        return this.apiClientTimeoutInSeconds;
    }
    
}
