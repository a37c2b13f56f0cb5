package com.dorrinia.im.tigase.bridge.IM;

import com.dorrinia.im.external.ISingnalHandler;

/**
 * Simple implementation of signal handler for IMSynchronizationService used by managed service thread and synchronizationService;
 */
public class IMSynchronizationWatcher implements ISingnalHandler {

    /**
     * Only ever set to true; a new watcher replaces this one instead of resetting it.
     */
    boolean restartNeeded = false;

    public IMSynchronizationWatcher() {
    }

    @Override
    synchronized public void signalRestartNeeded() {
        restartNeeded = true;

    }

    public synchronized boolean isRestartNeeded() {
        return restartNeeded;
    }
}
