/*
 * Owns at most one IMSynchronizationService at a time and drives its lifecycle, with every
 * lifecycle method synchronized on the manager. initialize must be called first, then start with a
 * config, which also decides whether IM is enabled. Once disabled, service, stop and restart throw
 * DisabledIMException. Each start or restart installs a fresh watcher. service() checks the
 * current watcher and restarts the running service when a restart has been signalled.
 */
package com.dorrinia.im.tigase.bridge.IM;

import com.dorrinia.im.common.TypedProperties;
import com.dorrinia.im.connect.ConnectKey;
import com.dorrinia.im.tigase.bridge.communicator.IMtoXmppChannel;
import com.dorrinia.im.tigase.bridge.xmpp.IAuthServiceProvider;
import com.dorrinia.im.tigase.bridge.xmpp.XmppConnectionManager;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IMSynchronizationServiceManager {

    private static final Logger LOGGER = Logger.getLogger(IMSynchronizationServiceManager.class.getName());
    /**
     * Used when the config has no IMAPI_ENABLED entry.
     */
    private static final Boolean ENABLED_DEFAULT = true;

    private IMtoXmppChannel communicator;
    private IDomainInfoProvider domainInfoProvider;
    private IMSynchronizationService service;
    private XmppConnectionManager xmppConnectionManager;
    private boolean initilized = false;
    private IMSynchronizationWatcher watcher = new IMSynchronizationWatcher();
    private Map<String, String> config;
    private boolean isImEnabled = true;

    public synchronized void initialize(IMtoXmppChannel communicator, IDomainInfoProvider domainInfoProvider, String SESSION_MANAGER_ID) {
        this.communicator = communicator;
        this.domainInfoProvider = domainInfoProvider;
        // The XMPP connection manager is created once here and handed to every service built
        // later, so it outlives restarts.
        this.xmppConnectionManager = new XmppConnectionManager(communicator, SESSION_MANAGER_ID);
        initilized = true;
    }

    public synchronized IMSynchronizationService service() throws DisabledIMException {
        if (!isImEnabled) {
            throw new DisabledIMException();
        }
        // A restart is triggered only for an existing service. restart replaces the watcher, which
        // clears the flag for the next call.
        if (service != null && watcher.isRestartNeeded()) {
            restart();
        }
        return service;
    }

    public synchronized void start(Map<String, String> config) throws IllegalStateException, DisabledIMException {
        if (!initilized) {
            throw new IllegalStateException("IM Service can't be started before it was initilized.");
        }
        if (config == null) {
            throw new IllegalStateException("IM Service can't be started without configuration.");
        }
        if (service != null) {
            throw new IllegalStateException("IM service is already started.");
        }
        // Read before config is stored, so a disabled config is never kept for later restarts.
        isImEnabled = TypedProperties.bool(ConnectKey.IMAPI_ENABLED, config, ENABLED_DEFAULT);
        if (!isImEnabled) {
            throw new DisabledIMException();
        }
        this.config = config;
        start();
    }

    /**
     * service is assigned before service.start runs, so when start is interrupted it is non-null
     * and stop can tear it down and set it back to null. The interrupt flag is then set again for
     * callers.
     */
    private void start() throws IllegalStateException, DisabledIMException {
        try {
            service = new IMSynchronizationService(domainInfoProvider, xmppConnectionManager, config);
            watcher = new IMSynchronizationWatcher();
            service.start(watcher);
        } catch (InterruptedException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            if (service != null) {
                stop();
            }
            Thread.currentThread().interrupt();
        }
    }

    public synchronized void stop() throws IllegalStateException, DisabledIMException {
        if (!isImEnabled) {
            throw new DisabledIMException();
        }
        if (service == null) {
            throw new IllegalStateException("IM service is already stopped.");
        }
        // Stops the service before dropping the reference; if service.stop throws, the reference
        // is kept.
        service.stop();
        service = null;
    }

    /**
     * With no running service a new one is started; otherwise the same service is restarted with a
     * new watcher. An interrupt is logged and the thread's interrupt flag is set again.
     */
    public synchronized void restart() throws IllegalStateException, DisabledIMException {
        if (!isImEnabled) {
            throw new DisabledIMException();
        }
        try {
            if (!initilized) {
                throw new IllegalStateException("IM Service can't be restarted before it was initilized.");
            }
            if (config == null) {
                throw new IllegalStateException("IM Service can't be restarted without configuration.");
            }

            // A restart after stop, or after a start that was interrupted, builds a whole new
            // service with a new watcher.
            if (service == null) {
                start();
            } else {
                watcher = new IMSynchronizationWatcher();
                service.restart(watcher);
            }
        } catch (InterruptedException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns whichever watcher is current; start and restart replace it.
     */
    public synchronized IMSynchronizationWatcher getWatcher() {
        return watcher;
    }

    /**
     * Not synchronized; before initialize it returns null.
     */
    public IAuthServiceProvider authServiceProvider() {
        return xmppConnectionManager;
    }
}
