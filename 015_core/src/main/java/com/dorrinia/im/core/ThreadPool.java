/*
 * Runs delayed and repeating tasks for the core on a scheduled pool of five daemon threads named
 * "im-service-core-N". Both submit methods wrap the resulting ScheduledFuture in a
 * ShutdownListener for the caller.
 */
package com.dorrinia.im.core;

import com.dorrinia.im.core.api.service.ThreadService;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadPool implements ThreadService {

    private static final String THREAD_NAME = "im-service-core";
    private static final int CORE_POOL_SIZE = 5;
    
    private final ScheduledExecutorService pool;
    private final CustomThreadFactory threadFactory = 
        new CustomThreadFactory(THREAD_NAME, true);

    public ThreadPool() {
        // Five core threads. Because they are daemon threads, queued tasks do not keep the JVM
        // running.
        pool = Executors.newScheduledThreadPool(CORE_POOL_SIZE, threadFactory);
    }

    public ShutdownListener submit(Runnable command, long initialDelay, long period, TimeUnit unit){
    	// Runs first after initialDelay, then every period. A slow run delays the next one instead
    	// of overlapping it, and an exception stops all later runs.
    	ScheduledFuture<?> result = pool.scheduleAtFixedRate(command, initialDelay, period, unit);
        return new ShutdownListener((ScheduledFuture)result);
    }

    public ShutdownListener submit(Runnable command, long initialDelay, TimeUnit unit){
        // A single run after initialDelay.
        ScheduledFuture<?> result = pool.schedule(command, initialDelay, unit);
        return new ShutdownListener((ScheduledFuture)result);
    }
}
