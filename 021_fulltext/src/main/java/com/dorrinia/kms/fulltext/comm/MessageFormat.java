/*
 * Holds the string vocabulary of the message protocol, namely operation names, parameter names and
 * error codes, grouped into nested constant classes by purpose. The static factory methods
 * assemble outgoing Message trees from those names, nesting Params where a request needs
 * structure, as with a domain containing a user containing its watermark. Numbers and status
 * values are turned into text by string concatenation, and list results are packed into one
 * delimited id_list value. The MANDATORY_PARAMS arrays are meant for ParamMap.hasParams, which
 * checks only that each name occurs.
 */
package com.dorrinia.kms.fulltext.comm;

import com.dorrinia.kms.fulltext.Change;
import com.dorrinia.kms.fulltext.FolderGuid;
import com.dorrinia.kms.fulltext.FolderListChange;
import com.dorrinia.kms.fulltext.FullTextServerStatus;
import com.dorrinia.kms.fulltext.SearchRequest;
import com.dorrinia.kms.fulltext.User;
import com.dorrinia.kms.fulltext.index.api.ResultItem;

import java.util.Collection;
import java.util.List;

public class MessageFormat {

    /**
     * Used by SearchMessageHandler, which answers a ping message with a pong.
     */
    public static final String PING                          = "ping";
    public static final String PONG                          = "pong";

    public static class Commands{
        public static final String STOP          = "stop";
        public static final String GET_STATUS    = "getStatus";
        public static final String REINDEX       = "reindex";
        public static final String TEST_GET_USERS          = "test-getUsers";
        public static final String TEST_GET_CHANGES          = "test-getChanges";
        public static final String TEST_GET_MESSAGE          = "test-getMessage";
    }

    public static class Initial{
        public static final String INIT_AS_COMMAND = "init-command";
        public static final String INIT_AS_INDEXING = "init-indexing";
        public static final String INIT_AS_SEARCH = "init-search";
    }

    public static class IndexingResponse {
        public static final String USERS                         = "users";
        public static final String CHANGES                       = "changes";
        public static final String MESSAGES                      = "messages";
        public static final String FREE_SPACE_AVAILABLE_PARAM    = "freeSpace";
    }

    public static class IndexingRequest {
        public static final String GET_USERS                     = "getUsers";
        public static final String GET_CHANGES                   = "getChanges";
        public static final String GET_NEXT_CHANGES              = "getNextChanges";
        public static final String GET_MESSAGES                  = "getMessages";
    }

    public static class SearchingRequest {
        public static final String SEARCH                        = "search";
    }

    public static class SearchingResponse {
        public static final String SEARCH_RESULT                 = "search-result";
        public static final String ERROR                         = "error";
        public static final String ERROR_TYPE_PARAM              = "type";
        /**
         * code is the text sent as the type param of an error message by
         * createSearchResultMessage.
         */
        public static enum ErrorType {
            USERS_DATABASE_NOT_READY("db-not-ready"), QUERY_PARSER_ERROR("query-invalid");
            public final String code;
            private ErrorType(String code) {
                this.code = code;
            }
        }
    }

    public static class SearchParams {
        public static final String DOMAIN = "domain";
        public static final String USER = "user";
        public static final String FOLDER = "folder";
        public static final String TERM = "term";
        public static final String ORDER_BY= "orderBy";
        
        /**
         * SearchMessageHandler rejects a search lacking any of these names; orderBy is left out
         * and may be absent.
         */
        public static final String[] MANDATORY_PARAMS = {DOMAIN, USER, FOLDER, TERM};
    }


    public static class Settings {
        public static final String SETTINGS = "settings";
        public static final String STORE_PATH = "storePath";
        public static final String INDEXER_CACHE_SIZE = "indexerCacheSize";
        public static final String SEARCHER_CACHE_SIZE = "searcherCacheSize";
        public static final String INDEX_MERGE_FACTOR = "indexMergeFactor";
    }

    public static class StatusResponse {
        public static final String STATUS                        = "status";
        public static final String STATE                         = "state";
        public static final String ERROR                         = "error";
        public static final String REINDEXING_USERS_LEFT         = "reindexingUsersLeft";
        public static final String INDEXING_QUEUE_LENGTH         = "indexingQueueLength";
        public static final String USED_DISK_SPACE               = "usedDiskSpace";
        public static final String FREE_DISK_SPACE               = "freeDiskSpace";
    }


    public static class ChangeParams {
        public static final String ITEM_TAG = "change";
        public static final String DOMAIN = "domain";  
        public static final String USER = "user";
        public static final String TYPE = "type";     
        public static final String FOLDER = "folder";
        public static final String WATERMARK = "watermark";
        public static final String MESSAGE = "message";

        /**
         * Like the other MANDATORY_PARAMS arrays, these names are suited to hasParams, which tests
         * presence only and not the values.
         */
        public static final String[] MANDATORY_PARAMS   = {DOMAIN, USER, TYPE, FOLDER, WATERMARK, MESSAGE};
    }

    public static class MessageParams {
        public static final String ITEM_TAG = "message";
        public static final String DOMAIN = "domain";  
        public static final String USER = "user";
        public static final String FOLDER = "folder";
        public static final String MESSAGE = "message";
        public static final String SENDER = "sender";
        public static final String TO = "to";
        public static final String CC = "cc";
        public static final String BCC = "bcc";
        public static final String SUBJECT = "subject";
        public static final String BODY = "body";
        public static final String FILENAMES = "filenames";
        public static final String DATE = "date";
        public static final String SIZE = "size";
        public static final String FLAGS = "flags";
        public static final String WATERMARK = "watermark";

        public static final String[] MANDATORY_PARAMS   = {DOMAIN, USER, FOLDER, MESSAGE, SENDER, TO, CC, BCC, SUBJECT, BODY};
    }

    public static class UserParams {
        public static final String DOMAIN = "domain";
        public static final String USER = "user";
    }
    

    /**
     * Uses the same "error" name as SearchingResponse.ERROR and carries no params.
     */
    public static Message createErrorMessage() {
        return new Message(StatusResponse.ERROR);
    }


    public static Message createGetUsersMessage () {
        return new Message (MessageFormat.IndexingRequest.GET_USERS);
    }

    /**
     * Limits go out as decimal strings; each user then gets a domain param holding the domain id
     * and a nested user param holding the user id and watermark.
     */
    public static Message createGetChangesMessage (Collection<User> users, int maxResults, int maxChangesPerUser) {
        Message message = new Message (MessageFormat.IndexingRequest.GET_CHANGES);
        message.addParam("maxResults", ""+maxResults);
        message.addParam("maxPerUser", ""+maxChangesPerUser);
        // Every user adds its own domain entry, so two users of one domain produce two domain
        // params rather than one with two users.
        for (User user: users) {
            ParamMap.Param domainParam = message.addParam(UserParams.DOMAIN, null);
            domainParam.addParam("id", user.getId().getRawDomainGuid());
            ParamMap.Param userParam = domainParam.addParam(UserParams.USER, null);
            userParam.addParam("id", user.getId().getRawUserGuid());
            // A null watermark is sent as an empty string so the watermark element is always
            // present for each user.
            userParam.addParam(ChangeParams.WATERMARK, user.getWatermarkForGetChanges() != null ? user.getWatermarkForGetChanges() : "");
        }
        return message;
    }

    /**
     * Same shape as createGetChangesMessage but for the single user of one change, adding its
     * current folder and message.
     */
    public static Message createGetNextChangesMessage (FolderListChange change, int maxResults, int maxChangesPerUser) {
        Message message = new Message (MessageFormat.IndexingRequest.GET_NEXT_CHANGES);
        message.addParam("maxResults", ""+maxResults);
        message.addParam("maxPerUser", ""+maxChangesPerUser);
        ParamMap.Param domainParam = message.addParam(UserParams.DOMAIN, null);
        domainParam.addParam("id", change.getDomainGuid());
        ParamMap.Param userParam = domainParam.addParam(UserParams.USER, null);
        userParam.addParam("id", change.getUserGuid());
        userParam.addParam(ChangeParams.WATERMARK, change.getWatermark());
        userParam.addParam(ChangeParams.FOLDER, change.getFolder().getGuid());
        userParam.addParam(ChangeParams.MESSAGE, change.getMessage());
        // One folderLeft param per folder, in the order getFolders yields them, since same-name
        // params keep insertion order.
        for (FolderGuid folder : change.getFolders()) {
            userParam.addParam("folderLeft", folder.getGuid());
        }
        return message;
    }

    /**
     * Builds one message param per change, in list order, each naming domain, user, folder and
     * message.
     */
    public static Message createGetMessagesMessage (List<Change> changes) {
        Message message = new Message (IndexingRequest.GET_MESSAGES);
        for (Change change: changes) {
            ParamMap.Param messageParam = message.addParam(MessageParams.ITEM_TAG, null);
            messageParam.addParam(MessageParams.DOMAIN, change.getDomainGuid());
            messageParam.addParam(MessageParams.USER, change.getUserGuid());
            messageParam.addParam(MessageParams.FOLDER, change.getFolder().getGuid());
            messageParam.addParam(MessageParams.MESSAGE, change.getMessage());
            // A missing watermark is left out entirely instead of being written as an empty
            // element.
            if (change.getWatermark() != null) {
                messageParam.addParam(MessageParams.WATERMARK, change.getWatermark());
            }
        }
        return message;
    }


    /**
     * Joins the ids with ";", e.g. ["a","b","c"] gives id_list "a;b;c"; a null list adds no
     * id_list at all, while an empty list adds it with an empty value.
     */
    public static Message createSearchResultMessage(List<String> results) {
        Message message = new Message(MessageFormat.SearchingResponse.SEARCH_RESULT);
        if (results != null) {
            StringBuilder sb = new StringBuilder();
            for (String result: results) {
                if (sb.length() > 0) sb.append(";");
                sb.append(result);
            }
            message.addParam("id_list", sb.toString());
        }
        return message;
    }

    /**
     * Folder ids are inserted between colons wherever the folder changes, e.g. items (f1,1),
     * (f1,2), (f2,3) give ":f1:1;2;:f2:3".
     */
    public static Message createSearchResultMessageMultiFolder(List<ResultItem> results) 
    {
	Message message = new Message(MessageFormat.SearchingResponse.SEARCH_RESULT);
	if (results != null) {
	    StringBuilder sb = new StringBuilder();
	    String folderId="";
	    for (ResultItem item: results) {
		if (sb.length() > 0) sb.append(";");

		// Only consecutive items are grouped; a folder that reappears after another one gets its
		// prefix again, and the initial empty folderId means an item whose folderId is "" gets no
		// prefix.
		if(!item.folderId.equals(folderId)) // avoid repeating of particular folderId
		{
		    folderId = item.folderId; 
		    sb.append(":");
		    sb.append(folderId);
		    sb.append(":");
		}

		sb.append(item.itemId);
	    }
	    message.addParam("id_list", sb.toString());
	}
	return message;
    }

    /**
     * A null errorType yields a bare error message without a type param.
     */
    public static Message createSearchResultMessage(SearchingResponse.ErrorType errorType) {
        Message message = new Message(MessageFormat.SearchingResponse.ERROR);
        if (errorType != null) {
            message.addParam(MessageFormat.SearchingResponse.ERROR_TYPE_PARAM, errorType.code);
        }
        return message;
    }

    /**
     * Only the flag shapes the result: true adds the db-not-ready type, false returns a bare error
     * message.
     */
    public static Message createSearchResultMessage(SearchRequest searchRequest, boolean databaseNotReady) {
        Message message = new Message(MessageFormat.SearchingResponse.ERROR);
        if (databaseNotReady) {
            message.addParam(MessageFormat.SearchingResponse.ERROR_TYPE_PARAM, SearchingResponse.ErrorType.USERS_DATABASE_NOT_READY.code);
        } 
        return message;
    }

    /**
     * Each status value is converted with string concatenation, so every field is sent as text
     * whatever its type.
     */
    public static Message createStatusResultMessage(FullTextServerStatus status) {
        Message message = new Message(MessageFormat.StatusResponse.STATUS);
        message.addParam(MessageFormat.StatusResponse.STATE, ""+status.getState());
        message.addParam(MessageFormat.StatusResponse.ERROR, ""+status.getError());
        message.addParam(MessageFormat.StatusResponse.REINDEXING_USERS_LEFT, ""+status.getReindexingUsersLeft());
        message.addParam(MessageFormat.StatusResponse.INDEXING_QUEUE_LENGTH, ""+status.getIndexingQueueLength());
        message.addParam(MessageFormat.StatusResponse.USED_DISK_SPACE, ""+status.getUsedDiskSpace());
        message.addParam(MessageFormat.StatusResponse.FREE_DISK_SPACE, ""+status.getFreeDiskSpace());
        return message;
    }
    
    public static Message createPingMessage () {
        return new Message(PING);
    }

    public static Message createPongMessage () {
        return new Message(PONG);
    }

}
