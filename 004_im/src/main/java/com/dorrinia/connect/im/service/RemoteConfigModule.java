/*
 * Adds four remote-administration RPC handlers to the shared set of RpcMethod bindings. Inside a
 * private module, each handler class is bound under an RpcMethod key named after its fully
 * qualified class name, and that key is exposed. The outer module then links one set entry to each
 * collected key. The result is that the RpcMethod set contains the backup, shutdown, settings and
 * archive handlers.
 */
package com.dorrinia.connect.im.service;

import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;
import com.dorrinia.connect.im.service.impl.ArchiveHandler;
import com.dorrinia.connect.im.service.impl.BackupHandler;
import com.dorrinia.connect.im.service.impl.SettingsHandler;
import com.dorrinia.connect.im.service.impl.ShutdownHandler;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteConfigModule extends AbstractModule {

    private static final Logger LOG = LoggerFactory.getLogger(RemoteConfigModule.class);

    @Override
    protected void configure() {
        LOG.debug("Configuring RemoteConfig module");
        final Multibinder<RpcMethod> rpcHandlers = Multibinder.newSetBinder(binder(), RpcMethod.class);
        // Filled by the private module's configure while install runs below. It is read only after
        // install returns.
        final List<Key<RpcMethod>> rpcHandlerKeys = new LinkedList<>();

        install(new PrivateModule() {

            @Override
            protected void configure() {
                installRpcHandler(BackupHandler.class);
                installRpcHandler(ShutdownHandler.class);
                installRpcHandler(SettingsHandler.class);
                installRpcHandler(ArchiveHandler.class);
            }

            private void installRpcHandler(Class<? extends RpcMethod> clasz) {
                rpcHandlerKeys.add(exposeMultibind(RpcMethod.class, clasz));
            }

            private <Interface, Implementation extends Interface> Key<Interface>
                    exposeMultibind(Class<Interface> classInt, Class<Implementation> classImpl) {
                // The fully qualified class name makes each handler's key distinct, so the four
                // bindings do not collide.
                Key<Interface> keyIdentifier = Key.get(classInt, Names.named(classImpl.getName()));
                bind(keyIdentifier).to(classImpl);
                // Exposing the key lets the outer Multibinder point at a binding that is otherwise
                // private.
                expose(keyIdentifier);

                return keyIdentifier;
            }

        });

        // install has already run the private configure by this point, so the list holds four keys
        // in registration order. With an empty list, the set would get no handlers from this
        // module.
        rpcHandlerKeys.forEach((key) -> {
            rpcHandlers.addBinding().to(key);
        });

        LOG.info("Configuring RemoteConfig module successful");
    }
}
