/*
 * Turns replies from the indexing-role peer into model objects and hands them to the
 * IndexingOperator. Any message may carry a freeSpace flag, which is applied first. Users, changes
 * and messages replies become identities, Change or FolderListChange objects, and EmailMessage
 * objects. After each of these, and after a pong, the operator is asked to send its next request.
 * Malformed entries are logged and skipped one at a time, so the rest of a reply still gets
 * through.
 */
package com.dorrinia.kms.fulltext.comm;

import com.dorrinia.kms.fulltext.Change;
import com.dorrinia.kms.fulltext.EmailMessage;
import com.dorrinia.kms.fulltext.ErrorHandler;
import com.dorrinia.kms.fulltext.FolderGuid;
import com.dorrinia.kms.fulltext.FolderListChange;
import com.dorrinia.kms.fulltext.IndexingOperator;
import com.dorrinia.kms.fulltext.StoreFeatures;
import com.dorrinia.kms.fulltext.UserIdentity;
import com.dorrinia.kms.fulltext.UserIdentityFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IndexingMessageHandler implements MessageHandler {

    private static final Logger LOG = Logger.getLogger(IndexingMessageHandler.class.getName());
    private final IndexingOperator indexingController;
    private final ErrorHandler errorHandler;
    private final StoreFeatures features;

    public IndexingMessageHandler(IndexingOperator indexingController, ErrorHandler errorHandler, StoreFeatures features) {
        this.indexingController = indexingController;
        this.errorHandler = errorHandler;
        this.features = features;
    }

    public void handleMessage(Client client, Message message) {
        String name = message.getName();
        // Read before dispatch, so it applies even when the message name is then rejected; any
        // value other than true sets it to false.
        if (message.hasParam("freeSpace")) {
            indexingController.setFreeSpaceAvailable(message.paramEquals("freeSpace", "true"));
        }

        if ("users".equals(name)) {
            handleUsers(message);
            indexingController.sendNextRequest();
        } else if ("changes".equals(name)) {
            handleChanges(message);
            indexingController.sendNextRequest();
        } else if ("messages".equals(name)) {
            handleMessages(message);
            indexingController.sendNextRequest();
        } else if ("pong".equals(name)) {
            indexingController.sendNextRequest();
        } else {
            errorHandler.unexpectedMessage(message);
        }
    }

    /**
     * Expects domain params, each nesting user params. Every user with a non-empty GUID becomes an
     * identity paired with its domain GUID; a domain with an empty GUID or no user tags is logged
     * and skipped. Example: domain d1 holding u1 and an empty user gives one identity (d1, u1).
     * Without any domain tag, setUsers is not called; otherwise it receives the full list, which
     * may be empty.
     */
    private void handleUsers(Message message) {
        List<ParamMap.Param> domains = message.getParams("domain");
        if (domains == null) {
            LOG.log(Level.SEVERE, "Bad response, tag domain not found, or no users on the server");
        } else {
            List<UserIdentity> userList = new ArrayList<UserIdentity>();
            for (ParamMap.Param domain : domains) {
                String domainGuid = domain.getValue();
                if (domainGuid == null || domainGuid.length() == 0) {
                    LOG.log(Level.SEVERE, "Bad response, no domainId");
                } else {
                    List<ParamMap.Param> users = domain.getParams("user");
                    if (users == null) {
                        LOG.log(Level.SEVERE, "Bad response, tag user not found");
                    } else {
                        for (ParamMap.Param user : users) {
                            String userGuid = user.getValue();
                            if (userGuid == null || userGuid.length() == 0) {
                                LOG.log(Level.SEVERE, "Bad response, no userId");
                            } else {
                                userList.add(UserIdentityFactory.withGuids(domainGuid, userGuid));
                            }
                        }
                    }
                }
            }
            indexingController.setUsers(userList);
        }
    }

    /**
     * Each change needs all mandatory params. Entries missing one, or naming a type not in
     * Change.Type, are logged and dropped. Without any change tag, addChanges is not called at
     * all.
     */
    private void handleChanges(Message message) {
        List<ParamMap.Param> changes = message.getParams("change");
        if (changes != null) {
            LinkedList<Change> outChanges = new LinkedList<Change>();
            for (ParamMap.Param change : changes) {
                if (!change.hasParams(MessageFormat.ChangeParams.MANDATORY_PARAMS)) {
                    LOG.log(Level.SEVERE, "Bad response, some tags are missing.");
                } else {
                    try {
                        // valueOf is case-sensitive and throws IllegalArgumentException for an
                        // unknown name; the catch below then drops just this change.
                        Change.Type changeType = Change.Type.valueOf(change.getParam("type"));

                        FolderGuid folder = FolderGuid.create(change.getParam("folder"), features.sensitivity());

                        // A HasMoreInitialChanges entry becomes a FolderListChange when it names a
                        // folder or has folderLeft tags; in every other case it becomes a plain
                        // Change.
                        if (changeType == Change.Type.HasMoreInitialChanges
                                && (!FolderGuid.empty(folder) || change.hasParam("folderLeft"))) {
                            FolderListChange folderListChange = new FolderListChange(
                                    change.getParam("domain"),
                                    change.getParam("user"),
                                    changeType,
                                    folder,
                                    change.getParam("watermark"),
                                    change.getParam("message"));
                            // Each non-empty folderLeft is attached and empty ones are logged; the
                            // change is added even if every folderLeft was empty.
                            List<ParamMap.Param> foldersLeft = change.getParams("folderLeft");
                            if (foldersLeft != null) {
                                for (ParamMap.Param folderParam : foldersLeft) {
                                    FolderGuid folderLeft = FolderGuid.create(folderParam.getValue(), features.sensitivity());
                                    if (!FolderGuid.empty(folderLeft)) {
                                        folderListChange.addFolder(folderLeft);
                                    } else {
                                        LOG.log(Level.SEVERE, "folderLeft value is empty: {0}", folderLeft);
                                    }
                                }
                            }
                            outChanges.add(folderListChange);
                        } else {
                            outChanges.add(new Change(
                                    change.getParam("domain"),
                                    change.getParam("user"),
                                    changeType,
                                    folder,
                                    change.getParam("watermark"),
                                    change.getParam("message")));
                        }
                    } catch (IllegalArgumentException ex) {
                        LOG.log(Level.SEVERE, "Bad response, bad type of change");
                    }
                }
            }
            indexingController.addChanges(outChanges);
        }
    }

    /**
     * Unlike the other handlers, a reply with no message tag still calls addItems, with an empty
     * list; the log treats that case as the requested messages no longer being in the store.
     */
    private void handleMessages(Message message) {
        List<ParamMap.Param> messages = message.getParams("message");
        if (messages == null) {
            LOG.log(Level.INFO, "Requested messages are no longer in the store.");
            indexingController.addItems(new LinkedList<EmailMessage>());
        } else {
            LinkedList<EmailMessage> outMessages = new LinkedList<EmailMessage>();
            for (ParamMap.Param mess : messages) {
                // Entries missing a mandatory param are dropped; the other fields, such as cc or
                // bcc, are passed exactly as getParam returns them.
                if (!mess.hasParams(MessageFormat.MessageParams.MANDATORY_PARAMS)) {
                    LOG.log(Level.SEVERE, "Bad response, some tags are missing.");
                } else {
                    outMessages.add(new EmailMessage(
                            mess.getParam("domain"),
                            mess.getParam("user"),
                            FolderGuid.create(mess.getParam("folder"), features.sensitivity()),
                            mess.getParam("message"),
                            mess.getParam("sender"),
                            mess.getParam("to"),
                            mess.getParam("cc"),
                            mess.getParam("bcc"),
                            mess.getParam("subject"),
                            mess.getParam("body"),
                            mess.getParam("filenames"),
                            mess.getParam("date"),
                            mess.getParam("size"),
                            mess.getParam("flags"),
                            mess.getParam("watermark")));
                }
            }
            indexingController.addItems(outMessages);
        }
    }
}
