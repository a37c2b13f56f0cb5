package com.dorrinia.connect.im.session.rpcclient;

import com.google.common.cache.RemovalCause;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.im.session.Config;
import com.dorrinia.connect.rpc.client.RpcClientService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RpcClientListener is notified when there is RCP client service removed
 * from pool of active RPC clients.
 * <p>
 * Also notifies other services about new added parent server.
 * <p>
 */
public class RpcClientListener {
    private final static Logger LOG = LoggerFactory.getLogger(RpcClientListener.class);

    private final int clientTimeout;
    private final EventBus bus;

    @Inject
    public RpcClientListener(Config config, EventBus bus) {
        // The timeout is kept only so the EXPIRED log message can report it.
        this.clientTimeout = config.getApiClientTimeoutInSeconds();
        this.bus = bus;
    }

    /**
     * Is notified when a client is removed
     * @param cause the cause why the RPC client is removed
     * @param serverId the client identifier
     * @param parentServer if the to be removed RPC client belongs to a parent server
     * @param service the client to remove
     */
    public void onRemoval(RemovalCause cause, ServerIdentifier serverId, Boolean parentServer, RpcClientService service) {
        if (serverId != null) {
            switch (cause) {
                case COLLECTED: LOG.info("Removing server {}, server was garbage-colleted", serverId);
                    break;
                case SIZE: LOG.info("Removing server {}, too many existing servers", serverId);
                    break;
                case EXPIRED: LOG.info("Removing server {}, ping from server wasn't received within {} seconds",
                                            serverId, clientTimeout);
                    break;
                case EXPLICIT: LOG.info("Removing server {}, server replaced by new one", serverId);
                    break;
                case REPLACED: LOG.info("Removing server {}, registering new server with the same IP",
                                            serverId);
                    break;
            }
            // Every removal with a known identifier closes the client and posts an event, whatever
            // the cause.
            closeAndNotify(serverId, parentServer, service);
        } else {
            // With no identifier, nothing is closed and no event is posted.
            LOG.info("Removing server failed, server identifier is null");
        }
    }

    /**
     * Is notified about registration of a new parent server (worker server)
     * to the front-end cluster
     * @param serverId the identifier of the new parent server
     */
    public void onAddParentServer(ServerIdentifier serverId) {
        bus.post(new AddedParentServerEvent(serverId));
    }

    /**
     * The event is posted in finally, so listeners learn of the removal even when close throws;
     * that failure is only logged.
     */
    private void closeAndNotify(ServerIdentifier id, Boolean parentServer, RpcClientService service) {
        try {
            if (service != null) {
                service.close();
            }
        } catch (Exception e) {
            LOG.info("Closing server api client {} failed: {}", id, e.getMessage());
        } finally {
            LOG.info("Notifying about removing {} server", id);
            // RpcClients passes this flag from a primitive field, so it is never null on that
            // path.
            if (parentServer) {
                bus.post(new RemovedParentServerEvent(id));
            } else {
                bus.post(new RemovedServerEvent(id));
            }
        }
    }

}
