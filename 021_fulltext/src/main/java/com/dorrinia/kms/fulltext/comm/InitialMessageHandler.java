/*
 * Handles the first message from a new client. init-command, init-indexing and init-search ask the
 * InitialAuthenticator to bind the client to that role, using settings parsed from the message,
 * and the client gets ok only if the binding succeeds. A failed binding is reported as an
 * unexpected client and any other name as an unexpected message, both without a reply.
 */
package com.dorrinia.kms.fulltext.comm;

import com.dorrinia.kms.fulltext.ErrorHandler;
import com.dorrinia.kms.fulltext.InitialAuthenticator;
import com.dorrinia.kms.fulltext.Settings;

import java.util.List;
import java.util.logging.Logger;

public class InitialMessageHandler implements MessageHandler {

    private static final Logger LOG = Logger.getLogger(InitialMessageHandler.class.getName());
    private InitialAuthenticator initialAuthenticator;
    private ErrorHandler errorHandler;

    public InitialMessageHandler(InitialAuthenticator initialAuthenticator, ErrorHandler errorHandler) {
        this.initialAuthenticator = initialAuthenticator;
        this.errorHandler = errorHandler;
    }

    public void handleMessage(Client client, Message message) {
        String name = message.getName();
        boolean ok = false;
        // Parsed outside the lock and before the name is checked, so settings are built even for a
        // message that is then rejected.
        Settings settings = parseSettings(message);
        // Holding the lock means clients sharing this handler are bound to roles one at a time.
        synchronized (this) {
            if ("init-command".equals(name)) {
                LOG.fine("Setting client type to COMMAND");
                if (initialAuthenticator.setMessageHandler(client, Client.Type.COMMAND, settings)) {
                    ok = true;
                } else {
                    errorHandler.unexpectedClient(client);
                }
            } else if ("init-indexing".equals(name)) {
                LOG.fine("Setting client type to INDEXING");
                if (initialAuthenticator.setMessageHandler(client, Client.Type.INDEXING, settings)) {
                    ok = true;
                } else {
                    errorHandler.unexpectedClient(client);
                }
            } else if ("init-search".equals(name)) {
                LOG.fine("Setting client type to SEARCH");
                if (initialAuthenticator.setMessageHandler(client, Client.Type.SEARCH, settings)) {
                    ok = true;
                } else {
                    errorHandler.unexpectedClient(client);
                }
            } else {
                errorHandler.unexpectedMessage(message);
            }
        }
        // The ok reply is sent after the lock is released.
        if (ok) {
            client.sendMessage(new Message("ok"));
        }
    }

    /**
     * A message without a settings param gives a fresh Settings with nothing set here. For each
     * settings param, storePath is set only when present, while the three integer values are
     * always passed, with third arguments of 3, 5 and null.
     */
    private Settings parseSettings(Message message) {
        Settings setting = new Settings();
        if (message.hasParam("settings")) {
            List<ParamMap.Param> params = message.getParams("settings");
            for (ParamMap.Param param : params) {
                String storePath = param.getParam("storePath");
                if (storePath != null) {
                    setting.set(Settings.StringType.StorePath, storePath);
                }

                String indexerCacheSizeStr = param.getParam("indexerCacheSize");
                setting.set(Settings.IntegerType.IndexerCacheSize, indexerCacheSizeStr, 3);

                String searcherCacheSizeStr = param.getParam("searcherCacheSize");
                setting.set(Settings.IntegerType.SearcherCacheSize, searcherCacheSizeStr, 5);

                String indexMergeFactorStr = param.getParam("indexMergeFactor");
                setting.set(Settings.IntegerType.IndexMergeFactor, indexMergeFactorStr, null);
            }
        }
        return setting;
    }
}
