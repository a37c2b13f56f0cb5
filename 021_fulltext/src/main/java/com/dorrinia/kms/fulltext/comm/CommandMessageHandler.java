/*
 * Dispatches command-role messages by name. It stops the server, reports status, answers pings,
 * queues a reindex for a single user, and forwards parameters from several test commands to the
 * CommandsPerformer. Replies go either to the message's source client or to the client argument,
 * depending on the command. Unknown names go to the error handler.
 */
package com.dorrinia.kms.fulltext.comm;

import com.dorrinia.kms.fulltext.Change;
import com.dorrinia.kms.fulltext.CommandsPerformer;
import com.dorrinia.kms.fulltext.ErrorHandler;
import com.dorrinia.kms.fulltext.FolderGuid;
import com.dorrinia.kms.fulltext.IndexingOperator;
import com.dorrinia.kms.fulltext.StoreFeatures;
import com.dorrinia.kms.fulltext.User;
import com.dorrinia.kms.fulltext.UserIdentity;
import com.dorrinia.kms.fulltext.UserIdentityFactory;

import java.util.LinkedList;

public class CommandMessageHandler implements MessageHandler {

    private final CommandsPerformer commandsPerformer;
    private final IndexingOperator indexingOperator;
    private final ErrorHandler errorHandler;
    private final StoreFeatures features;

    public CommandMessageHandler(CommandsPerformer commandsPerformer, IndexingOperator indexingOperator, ErrorHandler errorHandler, StoreFeatures features) {
        this.commandsPerformer = commandsPerformer;
        this.indexingOperator = indexingOperator;
        this.errorHandler = errorHandler;
        this.features = features;
    }

    /**
     * Replies to stop and reindex are sent before the action runs, so stop-ok goes out before
     * stopServer is called.
     */
    public void handleMessage(Client client, Message message) {
        String name = message.getName();
        if ("stop".equals(name)) {
            message.getSourceClient().sendMessage(new Message("stop-ok"));
            commandsPerformer.stopServer();
        } else if ("getStatus".equals(name)) {
            client.sendMessage(MessageFormat.createStatusResultMessage(commandsPerformer.getStatus()));
        } else if ("reindex".equals(name)) {
            String domainGuid = message.getParam("domain");
            String userGuid = message.getParam("user");

            // A reindex needs both domain and user. If either is missing, the peer gets
            // reindex-error and the message is also reported as unexpected.
            if (domainGuid == null || userGuid == null) {
                message.getSourceClient().sendMessage(new Message("reindex-error"));
                errorHandler.unexpectedMessage(message);
            } else {
                LinkedList<UserIdentity> users = new LinkedList<UserIdentity>();
                users.add(UserIdentityFactory.withGuids(domainGuid, userGuid));
                // The reply echoes both GUIDs back to the source client before the reindex is
                // queued.
                Message response = new Message("reindex-ok");
                response.addParam("domain", domainGuid);
                response.addParam("user", userGuid);
                message.getSourceClient().sendMessage(response);
                indexingOperator.reindex(users);
            }
        } else if ("ping".equals(name)) {
            client.sendMessage(MessageFormat.createPongMessage());
        } else if ("test-getUsers".equals(name)) {
            commandsPerformer.testGetUsers();
        } else if ("test-getChanges".equals(name)) {
            // Test commands send no reply from this handler.
            commandsPerformer.testGetAllChanges(User.create(
                    message.getParam("domain"),
                    message.getParam("user"),
                    message.getParam("watermark")));
        } else if ("test-getMessage".equals(name)) {
            // Builds an Add change for one message, with an empty string in the position where the
            // indexing handler passes the watermark; folder case handling follows the store
            // features.
            commandsPerformer.testGetMessage(new Change(
                    message.getParam("domain"),
                    message.getParam("user"),
                    Change.Type.Add,
                    FolderGuid.create(message.getParam("folder"), features.sensitivity()),
                    "",
                    message.getParam("message")));
        } else {
            errorHandler.unexpectedMessage(message);
        }
    }
}
