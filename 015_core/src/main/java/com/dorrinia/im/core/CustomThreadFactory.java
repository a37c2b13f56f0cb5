/*
 * Makes threads named prefix plus an increasing counter, for example "im-service-core-0", then
 * "im-service-core-1", all with one daemon flag.
 */
package com.dorrinia.im.core;

import java.util.concurrent.ThreadFactory;

public class CustomThreadFactory implements ThreadFactory {

    private final String customThreadName;
    private final boolean daemon;
    private int count = 0;

    public CustomThreadFactory(String customThreadName, boolean daemon) {
        this.customThreadName = customThreadName;
        this.daemon = daemon;
    }

    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, customThreadName + "-" + (count++));
        // Daemon threads do not by themselves keep the JVM running.
        thread.setDaemon(daemon);
        return thread;
    }
}
