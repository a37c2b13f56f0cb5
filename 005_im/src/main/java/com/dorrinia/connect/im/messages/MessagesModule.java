/*
 * Guice module that wires the messages feature inside a private module, where it binds the store,
 * the persistent store and the service implementation. Each RPC handler and the persistent storage
 * are bound under a key named after the implementing class. Those named keys are exposed and
 * collected into lists, and after install the outer module adds each key to the public RpcMethod
 * and StorageRequest multibinders. Only MessagesService and the named keys leave the private
 * module, so MessagesStore and MessagesStorePersistent stay private singletons inside it.
 */
package com.dorrinia.connect.im.messages;

import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;
import com.dorrinia.connect.im.api.messages.MessagesService;
import com.dorrinia.connect.im.messages.impl.GetMessagesHandler;
import com.dorrinia.connect.im.messages.impl.MessagesServiceImpl;
import com.dorrinia.connect.im.messages.impl.MessagesStore;
import com.dorrinia.connect.im.messages.impl.MessagesStorePersistent;
import com.dorrinia.connect.im.messages.impl.SendMessageHandler;
import com.dorrinia.connect.im.messages.impl.SendMessageOnBehalfHandler;
import com.dorrinia.connect.im.messages.impl.SubscribeMessagesHandler;
import com.dorrinia.connect.im.messages.impl.UnsubscribeMessagesHandler;
import com.dorrinia.connect.im.storage.StorageRequest;
import com.dorrinia.connect.rpc.server.RpcMethod;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagesModule extends AbstractModule {


  private static final Logger LOG = LoggerFactory.getLogger(MessagesModule.class);


  public MessagesModule()
  {
    // DO NOTHING
  }


  @Override
  protected void configure()
  {
    LOG.debug("Configuring Messages module");
    //bindings made inside the private module are exposed under named keys
    //and linked into the multibinders at the public level
    Multibinder<RpcMethod> rpcHandlers = Multibinder.newSetBinder(binder(), RpcMethod.class);
    // These lists are filled while install runs the private configure, and the forEach calls after
    // install read them, so that order must be kept.
    List<Key<RpcMethod>> rpcHandlerKeys = new LinkedList<>();

    Multibinder<StorageRequest> storages = Multibinder.newSetBinder(binder(), StorageRequest.class);
    List<Key<StorageRequest>> storageKeys = new LinkedList<>();

    install(new PrivateModule()
    {
      @Override
      protected void configure()
      {
        // Singleton scope gives GetMessagesHandler, MessagesServiceImpl and any other binding here
        // that takes a MessagesStore one shared instance, and so one shared subscriber map.
        bind(MessagesStore.class).in(Singleton.class);
        // One instance serves both MessagesStore and the exposed StorageRequest key, so a setStore
        // call made through the StorageRequest set reaches the same object MessagesStore reads and
        // writes through.
        bind(MessagesStorePersistent.class).in(Singleton.class);
        bind(MessagesService.class).to(MessagesServiceImpl.class);
        expose(MessagesService.class);

        installRpcHandler(SubscribeMessagesHandler.class);
        installRpcHandler(UnsubscribeMessagesHandler.class);
        installRpcHandler(GetMessagesHandler.class);
        installRpcHandler(SendMessageHandler.class);
        installRpcHandler(SendMessageOnBehalfHandler.class);

        storageKeys.add(exposeMultibind(StorageRequest.class, MessagesStorePersistent.class));
      }

      private void installRpcHandler(Class<? extends RpcMethod> clasz)
      {
        rpcHandlerKeys.add(exposeMultibind(RpcMethod.class, clasz));
      }

      // Binds the implementation under a key of the interface type, named by the implementation's
      // fully qualified class name, exposes that key, and returns it for the outer multibinder.
      // For example, GetMessagesHandler becomes a Key of RpcMethod named
      // com.dorrinia.connect.im.messages.impl.GetMessagesHandler. The distinct names keep the five
      // handler bindings from clashing.
      private <Interface, Implementation extends Interface> Key<Interface> exposeMultibind(Class<Interface> classInt, Class<Implementation> classImpl)
      {
        Key<Interface> keyIdentifier = Key.get(classInt, Names.named(classImpl.getName()));
        bind(keyIdentifier).to(classImpl);
        expose(keyIdentifier);
        return keyIdentifier;
      }
    });

    //expose configured multibinds
    rpcHandlerKeys.forEach(key -> rpcHandlers.addBinding().to(key));
    // Linking each multibinder element to an exposed named key lets the public sets reach
    // instances built inside the private module.
    storageKeys.forEach(key -> storages.addBinding().to(key));

    LOG.info("Configuring Messages module successful");
  }

}
