/*
 * Starts the IM service process. main builds one Guice injector from eleven modules, then pulls
 * services from it and starts them one after another: logger, storage, session, presence, and
 * finally the RPC server. The RPC server's host and port come from the parsed command line. If any
 * of these steps throws, the error is logged and the process exits with status -1. Exceptions
 * raised while creating the injector happen before the try block, so they propagate out of main
 * instead.
 */
package com.dorrinia.connect.im.service;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.Stage;
import com.dorrinia.connect.im.conversations.ConversationsModule;
import com.dorrinia.connect.im.messages.MessagesModule;
import com.dorrinia.connect.im.presence.PresenceModule;
import com.dorrinia.connect.im.presence.PresenceService;
import com.dorrinia.connect.im.service.impl.CommandLineConfig;
import com.dorrinia.connect.im.service.logging.LoggerService;
import com.dorrinia.connect.im.session.SessionModule;
import com.dorrinia.connect.im.session.SessionService;
import com.dorrinia.connect.im.storage.StorageModule;
import com.dorrinia.connect.im.storage.StorageService;
import com.dorrinia.connect.rpc.client.RpcClientModule;
import com.dorrinia.connect.rpc.server.RpcServer;
import com.dorrinia.connect.rpc.server.RpcServerModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Launcher {

    private static final Logger LOG = LoggerFactory.getLogger(Launcher.class);

    /**
     * @param args the command line arguments
     * @throws java.lang.Exception
     */
    public static final void main(String[] args) throws Exception {
        // In Guice's DEVELOPMENT stage, singletons are created lazily, when first requested. So
        // each service below is only built by the matching getInstance call.
        Injector injector = Guice.createInjector(
                Stage.DEVELOPMENT,
                new Module[]{
                new LoggerModule(),
                new LauncherModule(args),
                new RpcClientModule(),
                new StorageModule(),
                new SessionModule(),
                new PresenceModule(),
                new MessagesModule(),
                new ConversationsModule(),
                new RemoteConfigModule(),
                new RpcServerModule()}
        );

        try {
            CommandLineConfig config = injector.getInstance(CommandLineConfig.class);

            LoggerService loggerService = injector.getInstance(LoggerService.class);
            // Each start() returns before the next service is requested. Storage is therefore
            // running before session and presence start, and all four are running before the RPC
            // server starts.
            loggerService.start();

            StorageService storageService = injector.getInstance(StorageService.class);
            storageService.start();

            SessionService sessionService = injector.getInstance(SessionService.class);
            sessionService.start();

            PresenceService presenceService = injector.getInstance(PresenceService.class);
            presenceService.start();

            RpcServer service = injector.getInstance(RpcServer.class);
            // The server is started last, so it accepts calls only after the services above have
            // started without throwing.
            service.start(new RpcServer.Config() {

                @Override
                public int getPort() {
                    // Reads api.port from the command line, falling back to 4043 when it is
                    // absent. A non-numeric value makes CommandLineConfig throw
                    // IllegalArgumentException.
                    return config.integer("api.port", 4043);
                }

                @Override
                public String getHost() {
                    return config.string("api.ip", "0.0.0.0");
                }

            });
        } catch (Exception e) {
            LOG.error("Failed to start im service", e);
            System.exit(-1);
        }

    }

}
