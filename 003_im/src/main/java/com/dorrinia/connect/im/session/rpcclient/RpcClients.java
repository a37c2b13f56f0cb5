package com.dorrinia.connect.im.session.rpcclient;

import com.google.common.cache.RemovalCause;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.im.common.Threads;
import com.dorrinia.connect.im.session.Config;
import com.dorrinia.connect.rpc.client.RpcClientService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RPC clients container.
 * <p>
 * New RPC client can be registered here.
 * <p>
 *
 */

public class RpcClients {

    private final static Logger LOG = LoggerFactory.getLogger(RpcClients.class);

    /**
     * Pairs an RPC client with its pending expiration task; each extend replaces that task.
     */
    private static class ExpirableRpcService {

        private final RpcClientService service;
        private final AtomicReference<ScheduledFuture<?>> future;
        private final ServerIdentifier identifier;
        private final boolean xmpp;
        private final boolean parentServer;

        public ExpirableRpcService(int intervalInSeconds, RpcClientService service, ServerIdentifier identifier, boolean xmpp, boolean parentServer) {
            this.service = service;
            this.future = new AtomicReference<>();
            this.identifier = identifier;
            this.xmpp = xmpp;
            this.parentServer = parentServer;
        }

        /**
         * Cancels the previous timer before storing the new one, so at most one pending timer
         * stays referenced per server.
         */
        public void extend(ScheduledFuture<?> newFuture) {
            synchronized (this) {
                if (future.get() != null) {
                    this.cancel();
                }
                LOG.trace("Setting new expiration timer successful");
                future.set(newFuture);
            }
        }

        public boolean cancel() {
            // Callers must ensure a timer is set. cancel(false) lets an expiration already running
            // finish; a timer that already fired just returns false.
            boolean result = future.get().cancel(false);
            LOG.trace("Canceling existing expiration timer with result {}", result);
            return result;
        }

        public RpcClientService getService() {
            return service;
        }

        /**
         * Returns _true_ RPC service object when the requested service server is not
         * the XMPP server calling, this means when the XMPP server is attempting to send stanza to the socket BoundThread
         * <p>
         * For example when XMPP server <b>xmpp1.example:6270</b> is delivering to the XMPP server <b>xmpp1.example:6270</b>
         * then this invokes method <b> sendStanza () </b> by itself which would lead to deadlock because it still waits for
         * delivery of the data to finish
         * @param source source server where is thrown XmppRealm.sendStanza() (thrown from XMPPServerService.sendStanza() )
         * @return RPC service
         */
        public RpcClientService getService(ServerIdentifier source) {
            // Returning null when an XMPP server is both target and source makes callers skip
            // sending to themselves.
            if (xmpp && identifier.equals(source)) {
                return null;
            } else {
                return service;
            }
        }

        public ServerIdentifier getIdentifier() {
            return identifier;
        }

        public boolean isXmpp() {
            return xmpp;
        }

        public boolean isParentServer() {
            return parentServer;
        }

    }

    /**
     * servers is keyed by the generated identifier; serversLocations keeps the latest identifier
     * per location.
     */
    private final Map<ServerIdentifier, ExpirableRpcService> servers = new ConcurrentHashMap<>();
    private final Map<ServerLocation, ServerIdentifier> serversLocations = new ConcurrentHashMap<>();
    private final ScheduledExecutorService expirations;
    private final RpcClientLoader loader;
    private final RpcClientListener removalListener;
    private final AtomicInteger clientSequenceGenerator;
    private final int timeoutInSeconds;

    /**
     * Client container
     * @param configuration the rpc configuration to be used internally
     * @param clientLoader RPC client loader
     * @param removalListener RPC client removal listener
     */
    @Inject
    public RpcClients(Config configuration, RpcClientLoader clientLoader, RpcClientListener removalListener) {
        this.timeoutInSeconds = configuration.getApiClientTimeoutInSeconds();
        // One thread runs all expiration tasks, so they never run concurrently with each other.
        this.expirations = Executors.newScheduledThreadPool(1, Threads.named("session-expiration-watcher"));
        this.loader = clientLoader;
        this.removalListener = removalListener;
        // Starts at 0, so the first identifier ends in "/1".
        this.clientSequenceGenerator = new AtomicInteger(0);
    }

    /**
     * Register new RPC client
     * @param location Information about installation and server
     * @return the registered client's ID or _null_ if the credentials were not found
     */
    public ServerIdentifier register(ServerLocation location) {
        LOG.info("Registering new server {}", location);
        try {
            LOG.debug("Initializing new server-api client {}", location);
            // server from master
            boolean parentServer = !location.isXmpp() && location.getHost().equals("127.0.0.1");
            // Loading logs in and consumes the registered credentials outside the lock; a missing
            // entry throws and makes this method return null.
            ExpirableRpcService newServer = new ExpirableRpcService(timeoutInSeconds, loader.load(location),
                    createIdentifier(location), location.isXmpp(), parentServer);
            // Replacing, inserting and arming the first timer happen under the same lock that
            // expiration and extend use.
            synchronized (servers) {
                ServerIdentifier staleServerId = serversLocations.put(location, newServer.getIdentifier());
                if (staleServerId != null) {
                    LOG.debug("Stale server {}/{} found, removing", location, staleServerId);
                    // The previous client for this location is removed with REPLACED, which closes
                    // it and posts a removal event, before the new one is stored.
                    doExpire(RemovalCause.REPLACED, staleServerId);
                }
                servers.put(newServer.getIdentifier(), newServer);
                // The timer is armed only after insertion, so the expiration task always finds the
                // entry it was scheduled for.
                newServer.extend(scheduleExpiration(newServer.getIdentifier()));
            }
            if (parentServer) {
                // The parent-server notification is posted outside the lock.
                removalListener.onAddParentServer(newServer.getIdentifier());
            }
            return newServer.getIdentifier();
        } catch (Exception e) {
            // Any failure, including login, is reported only at debug level, and the caller gets
            // null.
            LOG.debug("Initializing new client " + location + " failed with: {}", e);
            return null;
        }
    }

    private ServerIdentifier createIdentifier(ServerLocation location) {
        return new ServerIdentifier(location.getHost()+"/"+location.getPort()+"/"+clientSequenceGenerator.incrementAndGet());
    }
    /**
     * Schedules the expiration of the given server after the configured timeout;
     * the server is then removed with notification unless the registration was extended.
     * @param identifier the identifier of the server to expire
     * @return the future of the expiration task
     */
    private ScheduledFuture<?> scheduleExpiration(ServerIdentifier identifier) {
        return expirations.schedule(() -> {
            synchronized (servers) {
                ExpirableRpcService current = servers.get(identifier);
                // A timer still pending means the registration was extended after this task started.
                if (current != null && current.future.get().getDelay(TimeUnit.NANOSECONDS) > 0) {
                    LOG.debug("Expiring client {} skipped, registration was extended", identifier);
                    return;
                }
                doExpire(RemovalCause.EXPIRED, identifier);
            }
        }, timeoutInSeconds, TimeUnit.SECONDS);
    }

    /**
     * Both callers hold the servers lock, so the listener closes the client and posts events while
     * other registrations and extensions wait.
     */
    void doExpire(RemovalCause cause, ServerIdentifier serverIdentifier) {
        if (serverIdentifier != null) {
            // Removing first makes repeated expiration of the same identifier only log.
            ExpirableRpcService expirableService = servers.remove(serverIdentifier);
            if (expirableService != null) {
                removalListener.onRemoval(cause, expirableService.getIdentifier(), expirableService.isParentServer(), expirableService.getService());
                LOG.debug("Removing client {} (with notification) successful", serverIdentifier);
            } else {
                LOG.debug("Removing client {} (with notification) skipped, client is already removed", serverIdentifier);
            }
        } else {
            LOG.debug("Removing client {} (with notification) skipped, server identifier is null", serverIdentifier);
        }
    }

    /**
     * Extend the client subscription in case of child server registration
     * (using keep alive pings) - this prolongs the client time before it gets expired
     * @param identifier the given client's identifier
     * @return _true_ when the known client was extended, _false_ otherwise
     */
    public boolean extend(ServerIdentifier identifier) {
        boolean result;
        synchronized (servers) {
            LOG.debug("Extending client registration {}", identifier);
            ExpirableRpcService existing = servers.get(identifier);
            if (result = (existing != null)) {
                // A new timer is scheduled before the old one is cancelled; an entry removed by an
                // earlier expiry is not found by get and fails here.
                existing.extend(scheduleExpiration(existing.getIdentifier()));
                LOG.debug("Extending client registration {} successful", identifier);
            } else {
                LOG.debug("Extending client registration {} failed, client is already expired", identifier);
            }
        }
        return result;
    }

    /**
     * Get a provider of client for the given parameters
     *
     * @param serverId the identifier of the target server
     * @param source the identifier of the sending server, used for preventing deadlocks
     * @return the appropriate provider
     */
    public Provider<RpcClientService> get(ServerIdentifier serverId, ServerIdentifier source) {
        // The lookup happens when the provider is called, so it may return null if the server
        // expired after get was called.
        return () -> {
            ExpirableRpcService client = servers.get(serverId);
            return (client != null) ? client.getService(source) : null;
        };
    }

    /**
     * Returns true if the client server is an XMPP server
     * @param serverId server id
     * @return true when it is, otherwise false
     */
    public boolean isXmpp(ServerIdentifier serverId) {
        ExpirableRpcService client = servers.get(serverId);
        // Unknown or expired servers count as non-XMPP.
        return (client != null) ? client.isXmpp() : false;
    }
}
