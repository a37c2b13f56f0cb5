package com.dorrinia.connect.im.session.rpcclient;

import com.google.common.cache.CacheLoader;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.dorrinia.connect.rpc.client.Config;
import com.dorrinia.connect.rpc.client.RpcClientService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The loader of RPC clients to be put to the cache.
 * <p>
 * It just produces an authenticated RPC client based on the available data.
 * The available data (username, password) are registered from the outside.
 * <p>
 *
 */
public class RpcClientLoader {

    private final static Logger LOG = LoggerFactory.getLogger(RpcClientLoader.class);

    private final Provider<RpcClientService> clientProvider;
    /**
     * This plain HashMap is touched only inside the synchronized methods below.
     */
    private final Map<ServerLocation, ServerInfo> credentialsMap;

    /**
     * Create the rpc client loader
     * @param clientProvider the RPC factory used internally
     */
    @Inject
    public RpcClientLoader(Provider<RpcClientService> clientProvider) {
        this.clientProvider = clientProvider;
        this.credentialsMap = new HashMap<>();
    }

    /**
     * Creates new rpc server api client, starts and returns this created client
     * @param key the location to which the client is created
     * @return the started client
     * @throws Exception when the client isnt started successfully
     */
    public synchronized RpcClientService load(ServerLocation key) throws Exception {
        if (key == null) {
            // Guava's InvalidCacheLoadException is unchecked, so it propagates without being
            // declared.
            throw new CacheLoader.InvalidCacheLoadException("Loading RPC client service failed, key is null");
        }
        LOG.debug("Loading rpc client for {}", key);
        // Get (and remove) credentials from the storage.
        final ServerInfo clientInfo = credentialsMap.remove(key);
        if (clientInfo == null) {
            // this is a "not supported" situation which should _never_ happen
            throw new CacheLoader.InvalidCacheLoadException("Loading RPC client service failed, unknown credentials for " + key.toString());
        }
        LOG.debug("Loading rpc client for {} with details {}", key, clientInfo);
        RpcClientService service = clientProvider.get();
        if (service == null) {
            throw new CacheLoader.InvalidCacheLoadException("Loading RPC client service failed, null client returned from provider " + key.toString());
        }
        // The Config reads clientInfo on each call; host and port come from the registered
        // ServerInfo, whose location is the key it was stored under.
        service.login(new Config() {
            @Override
            public String getUsername() {
                return clientInfo.getUsername();
            }

            @Override
            public byte[] getPassword() {
                return clientInfo.getPassword();
            }

            @Override
            public String getHost() {
                return clientInfo.getLocation().getHost();
            }

            @Override
            public int getPort() {
                return clientInfo.getLocation().getPort();
            }
        });
        // If login throws, the credentials are already gone and the caller receives the exception.
        return service;
    }

    /**
     * Add credentials of server key to storage, it will be used for creating appropriate
     * client server
     * @param serverInfo the server information necessary for creating the RPC client
     */
    public synchronized void register(ServerInfo serverInfo) {
        // Registering the same location again replaces any credentials not yet consumed by load.
        credentialsMap.put(serverInfo.getLocation(), serverInfo);
    }

}
