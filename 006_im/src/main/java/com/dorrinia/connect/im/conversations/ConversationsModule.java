/*
 * Wires the conversations feature into Guice: the store, its persistent form, the service and the
 * RPC handlers are bound inside a private module, so only what it exposes is visible outside. Each
 * handler and the persistent store is exposed under a key named after its class. The outer module
 * then adds those keys to the RpcMethod and StorageRequest multibinder sets that other modules
 * collect.
 */
package com.dorrinia.connect.im.conversations;

import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;
import com.dorrinia.connect.im.conversations.impl.ConversationsServiceImpl;
import com.dorrinia.connect.im.conversations.impl.ConversationsStore;
import com.dorrinia.connect.im.conversations.impl.ConversationsStorePersistent;
import com.dorrinia.connect.im.conversations.impl.CreateConversationHandler;
import com.dorrinia.connect.im.conversations.impl.CreateConversationOnBehalfHandler;
import com.dorrinia.connect.im.conversations.impl.MuteConversationHandler;
import com.dorrinia.connect.im.conversations.impl.ReadConversationHandler;
import com.dorrinia.connect.im.conversations.impl.SubscribeConversationsHandler;
import com.dorrinia.connect.im.storage.StorageRequest;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConversationsModule extends AbstractModule {
    private static final Logger LOG = LoggerFactory.getLogger(ConversationsModule.class);

    @Override
    protected void configure() {
        LOG.debug("Configuring Conversations module");

        // declare API methods implemented by handlers
        Multibinder<RpcMethod> rpcHandlers = Multibinder.newSetBinder(binder(), RpcMethod.class);
        // Holds the named keys the private module exposes; they are filled during install below
        // and read after it.
        List<Key<RpcMethod>> rpcHandlerKeys = new LinkedList<>();

        Multibinder<StorageRequest> storages = Multibinder.newSetBinder(binder(), StorageRequest.class);
        List<Key<StorageRequest>> storageKeys = new LinkedList<>();

        // Installing runs the private module's configure at once, so both key lists are filled
        // before the forEach lines at the end; bindings inside stay hidden unless exposed.
        install(new PrivateModule() {
            @Override
            protected void configure() {
                // Singleton scope makes every injection point in the private module share one
                // store instance.
                bind(ConversationsStore.class).in(Singleton.class);
                bind(ConversationsStorePersistent.class).in(Singleton.class);

                //bind service interface across modules
                bind(ConversationsService.class).to(ConversationsServiceImpl.class);
                expose(ConversationsService.class);

                //handlers
                installRpcHandler(ReadConversationHandler.class);
                installRpcHandler(MuteConversationHandler.class);
                installRpcHandler(SubscribeConversationsHandler.class);
                installRpcHandler(CreateConversationHandler.class);
                installRpcHandler(CreateConversationOnBehalfHandler.class);               

                // The persistent store joins the StorageRequest set the same way the handlers join
                // the RpcMethod set.
                storageKeys.add(exposeMultibind(StorageRequest.class, ConversationsStorePersistent.class));
            }

            private void installRpcHandler(Class<? extends RpcMethod> clasz) {
                rpcHandlerKeys.add(exposeMultibind(RpcMethod.class, clasz));
            }

            // Binds the interface under a name equal to the implementation's full class name, so
            // each class gets its own key, e.g. RpcMethod named after ReadConversationHandler.
            // Installing the same class twice would bind one key twice and make injector creation
            // fail.
            private <Interface, Implementation extends Interface> Key<Interface>
            exposeMultibind(Class<Interface> claszInt, Class<Implementation> classImpl) {
                Key<Interface> keyIdentifier = Key.get(claszInt, Names.named(classImpl.getName()));
                bind(keyIdentifier).to(classImpl);
                expose(keyIdentifier);
                return keyIdentifier;
            }
        });

        // The outer multibinders cannot see the private bindings, so each set entry links to an
        // exposed named key instead.
        rpcHandlerKeys.forEach((key) -> rpcHandlers.addBinding().to(key));
        storageKeys.forEach((key) -> storages.addBinding().to(key));
        LOG.info("Configuring Conversations module successful");
    }
}
