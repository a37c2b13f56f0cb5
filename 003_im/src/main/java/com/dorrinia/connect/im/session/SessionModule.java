/*
 * Wires the session subsystem into Guice. A private module holds the store, event bus, RPC client
 * registry and message sender, and exposes only SessionManager, SessionService and the two RPC
 * handlers. Each handler is bound inside that module under a key named after its class and then
 * exposed. The outer module adds those keys to the RpcMethod set, so the handlers join that set
 * while their dependencies stay private.
 */
package com.dorrinia.connect.im.session;

import com.google.common.eventbus.EventBus;
import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;
import com.dorrinia.connect.im.session.impl.InMemorySessionStore;
import com.dorrinia.connect.im.session.impl.MessageQueueClient;
import com.dorrinia.connect.im.session.impl.MessageSender;
import com.dorrinia.connect.im.session.impl.PingHandler;
import com.dorrinia.connect.im.session.impl.RegisterServerHandler;
import com.dorrinia.connect.im.session.impl.SessionManagerImpl;
import com.dorrinia.connect.im.session.rpcclient.RpcClientListener;
import com.dorrinia.connect.im.session.rpcclient.RpcClientLoader;
import com.dorrinia.connect.im.session.rpcclient.RpcClients;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionModule extends AbstractModule {

    private static final Logger LOG = LoggerFactory.getLogger(SessionModule.class);

    @Override
    protected void configure() {
        LOG.debug("Configuring Session module");
        // The set binder is created in the outer module so that the RpcMethod set is visible
        // outside this module; the private module only contributes keys to it.
        Multibinder<RpcMethod> rpcHandlers = Multibinder.newSetBinder(binder(), RpcMethod.class);
        // installRpcHandler fills this list while the private module configures. install runs that
        // configure right away, so the list is complete before the forEach below.
        List<Key<RpcMethod>> rpcHandlerKeys = new LinkedList<>();

        install(new PrivateModule() {
            @Override
            protected void configure() {
                bind(InMemorySessionStore.class).in(Singleton.class);
                bind(EventBus.class).in(Singleton.class);
                bind(RpcClientLoader.class).in(Singleton.class);
                bind(RpcClientListener.class).in(Singleton.class);
                bind(RpcClients.class).in(Singleton.class);
                // MessageSender is a singleton, so MessageQueueClient, SessionService and direct
                // MessageSender injections all get the same instance. Calling start() through
                // SessionService therefore creates the executor that push uses.
                bind(MessageSender.class).in(Singleton.class);
                bind(MessageQueueClient.class).to(MessageSender.class);
                bind(SessionManagerImpl.class).in(Singleton.class);
                bind(SessionManager.class).to(SessionManagerImpl.class);
                expose(SessionManager.class);
                bind(SessionService.class).to(MessageSender.class);
                expose(SessionService.class);
                installRpcHandler(RegisterServerHandler.class);
                installRpcHandler(PingHandler.class);

            }

            private void installRpcHandler(Class<? extends RpcMethod> clasz) {
                rpcHandlerKeys.add(exposeMultibind(RpcMethod.class, clasz));
            }

            private <Interface, Implementation extends Interface> Key<Interface> exposeMultibind(Class<Interface> classInt, Class<Implementation> classImpl) {
                // Naming the key after the implementation class gives each handler its own key, so
                // several RpcMethod bindings don't clash.
                Key<Interface> keyIdentifier = Key.get(classInt, Names.named(classImpl.getName()));
                bind(keyIdentifier).to(classImpl);
                expose(keyIdentifier);
                return keyIdentifier;
            }
        });

        rpcHandlerKeys.forEach(key
                -> rpcHandlers.addBinding().to(key)
        );

        LOG.info("Configuring Sessions module successful");
    }
}
