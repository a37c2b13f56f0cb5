/*
 * Wires the presence feature into Guice through a private module that binds the in-memory and
 * persistent stores, the server-removed listener, three RPC handlers and the presence service.
 * Only the service and one named key per handler and per storage request leave the private module.
 * While the private module configures, it collects those keys in two lists. After install returns,
 * the outer module adds each collected key to the shared RpcMethod and StorageRequest set
 * bindings. Other modules thus reach the handlers and the storage through those sets without
 * seeing the private bindings.
 */
package com.dorrinia.connect.im.presence;

import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;
import com.dorrinia.connect.im.presence.impl.PresenceServiceImpl;
import com.dorrinia.connect.im.presence.impl.PresenceStore;
import com.dorrinia.connect.im.presence.impl.PresenceStorePersistent;
import com.dorrinia.connect.im.presence.impl.ServerRemovedHandler;
import com.dorrinia.connect.im.presence.impl.SetPresenceHandler;
import com.dorrinia.connect.im.presence.impl.SubscribeGlobalPresenceHandler;
import com.dorrinia.connect.im.presence.impl.SubscribePresenceHandler;
import com.dorrinia.connect.im.storage.StorageRequest;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Module for presence handling.
 */
public class PresenceModule extends AbstractModule {
    private static final Logger LOG = LoggerFactory.getLogger(PresenceModule.class);

    @Override
    protected void configure() {
        LOG.debug("Configuring Presence module");

        final Multibinder<RpcMethod> rpcHandlers = Multibinder.newSetBinder(binder(), RpcMethod.class);
        // Filled by the private module below and read only after install has run its configure.
        final List<Key<RpcMethod>> rpcHandlerKeys = new LinkedList<>();

        final Multibinder<StorageRequest> storages = Multibinder.newSetBinder(binder(), StorageRequest.class);
        final List<Key<StorageRequest>> storageKeys = new LinkedList<>();

        install( new PrivateModule() {
            @Override
            protected void configure() {
                bind(PresenceStore.class).in(Singleton.class);
                // The named StorageRequest key created below resolves to this singleton, so a
                // ModuleStore given through the StorageRequest set reaches the same instance that
                // PresenceStore reads and writes through.
                bind(PresenceStorePersistent.class).in(Singleton.class);
                // The singleton is also what PresenceServiceImpl subscribes to the session
                // manager.
                bind(ServerRemovedHandler.class).in(Singleton.class);

                installRpcHandler(SetPresenceHandler.class);
                installRpcHandler(SubscribePresenceHandler.class);
                installRpcHandler(SubscribeGlobalPresenceHandler.class);
                
                bind(PresenceService.class).to(PresenceServiceImpl.class).in(Singleton.class);
                // The service is the only type exposed by class; everything else leaves the
                // private module as a named key.
                expose(PresenceService.class);

                storageKeys.add(exposeMultibind(StorageRequest.class, PresenceStorePersistent.class));
            }

            private void installRpcHandler(Class<? extends RpcMethod> clasz) {
                rpcHandlerKeys.add(exposeMultibind(RpcMethod.class, clasz));
            }

            private <Interface,Implementation extends Interface> Key<Interface> exposeMultibind(
                Class<Interface> classInt,
                Class<Implementation> classImpl)
            {
                // Naming each key after its implementation class keeps the keys distinct, e.g. the
                // three handlers share the RpcMethod interface but get three different keys.
                final Key<Interface> keyIdentifier = Key.get(classInt, Names.named(classImpl.getName()));
                bind(keyIdentifier).to(classImpl);
                expose(keyIdentifier);
                return keyIdentifier;
            }

        });

        // Each set element points at an exposed named key, which resolves to the private binding
        // behind it.
        rpcHandlerKeys.forEach(key -> rpcHandlers.addBinding().to(key));

        storageKeys.forEach(key -> storages.addBinding().to(key));


        LOG.info("Configuring Presence module successful");
    }

}
