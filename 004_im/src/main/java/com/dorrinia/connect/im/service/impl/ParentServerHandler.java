/*
 * Ties the IM process's lifetime to its parent server. Construction starts a 45-second timer that
 * stops the process unless an AddedParentServerEvent arrives first. That event cancels the timer
 * and ends its executor. A RemovedParentServerEvent stops the process at any time. Stopping
 * happens on a new thread: storage is stopped, then the RPC server is shut down, and the process
 * exits with 0, or with 1 if either step throws.
 */
package com.dorrinia.connect.im.service.impl;

import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.dorrinia.connect.im.session.rpcclient.AddedParentServerEvent;
import com.dorrinia.connect.im.session.rpcclient.RemovedParentServerEvent;
import com.dorrinia.connect.im.storage.StorageService;
import com.dorrinia.connect.rpc.server.RpcServer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParentServerHandler {

    private final static Logger LOG = LoggerFactory.getLogger(ParentServerHandler.class);

    private final RpcServer service;
    private final StorageService storage;
    private ScheduledFuture<?> future = null;
    /**
     * A single thread that exists only to run the shutdown timer. Executors' default threads are
     * non-daemon, so the pool is shut down once the timer is cancelled.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    private class ShutdownNotInitializedTask implements Runnable {

        private final ParentServerHandler handler;

        public ShutdownNotInitializedTask(ParentServerHandler parentHandler) {
            this.handler = parentHandler;
        }

        @Override
        public void run() {
            LOG.info("Stopping IM process, parent server is not registered");
            handler.stopProcess();
        }
    }

    @Inject
    public ParentServerHandler(RpcServer service, StorageService storage) {
        this.service = service;
        this.storage = storage;

        // initialization process has 45s to register to EventBus event: AddedParentServerEvent
        // if parent server is not registered -> we should stop IM process
        ShutdownNotInitializedTask task = new ShutdownNotInitializedTask(this);
        // The 45 seconds count from when this object is constructed.
        this.future = executor.schedule(task, 45, TimeUnit.SECONDS);
    }

    @Subscribe
    public void handleServerRemoved(RemovedParentServerEvent e) {
        LOG.info("Stopping IM process, parent server {} is removed...", e.getServer());
        this.stopProcess();
    }

    void stopProcess() {
        // Runs on its own thread so that the timer thread or event dispatcher that calls
        // stopProcess returns without waiting for storage.stop and service.shutdown.
        Thread shutdown = new Thread(() -> {
            try {
                storage.stop();
                service.shutdown();
                System.exit(0);
            } catch (Exception ex) {
                LOG.error("Error during server shutdown", ex);
                System.exit(1);
            }
        });
        shutdown.start();

    }

    @Subscribe
    public void handleServerAdded(AddedParentServerEvent e) {
        LOG.info("Cancelling auto shutdown, parent server {} has been registered", e.getServer());
        // cancel(false) does not interrupt a timer task that is already running. If the task has
        // already fired, the stop is already under way.
        this.future.cancel(false);
        // On a repeated Added event, cancelling the already cancelled future has no effect and
        // returns false.
        executor.shutdownNow();
    }

}
