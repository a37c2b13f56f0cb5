package com.dorrinia.kms.fulltext.comm;

import com.dorrinia.kms.fulltext.ErrorHandler;
import com.dorrinia.kms.fulltext.FolderGuid;
import com.dorrinia.kms.fulltext.SearchPerformer;
import com.dorrinia.kms.fulltext.SearchRequest;
import com.dorrinia.kms.fulltext.StoreFeatures;
import com.dorrinia.kms.fulltext.UserIdentity;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Routes messages by operation name: a search request is checked for its mandatory params and
 * handed to the SearchPerformer as a SearchRequest, a ping is answered with a pong on the same
 * client, and any other name goes to the ErrorHandler. A search request with missing params is
 * only logged, and no reply is sent to the client.
 */
public class SearchMessageHandler implements MessageHandler {
    
    private static final Logger LOG = Logger.getLogger(SearchMessageHandler.class.getName());
    
    private final SearchPerformer searchPerformer;
    private final ErrorHandler errorHandler;
    private final StoreFeatures features;
    
    public SearchMessageHandler (final SearchPerformer searchPerformer, final ErrorHandler errorHandler, final StoreFeatures features) {
	this.searchPerformer = searchPerformer;
	this.errorHandler = errorHandler;
        this.features = features;
    }

    @Override
    public void handleMessage(final Client client, final Message message) {
	String name = message.getName();
	if (MessageFormat.SearchingRequest.SEARCH.equals(name)) {
	    // hasParams checks only that each name occurs, so an empty param element passes and its
	    // getParam value is null.
	    if (!message.hasParams(MessageFormat.SearchParams.MANDATORY_PARAMS)) {
		LOG.log(Level.SEVERE, "Bad search request, some tags are missing.");
	    } else {
		// orderBy is optional and is passed as null when absent; the first value is used for each
		// repeated name.
		searchPerformer.search(
                    new SearchRequest(
                        client, 
                        UserIdentity.Id.withGuids(message.getParam(MessageFormat.SearchParams.DOMAIN), message.getParam(MessageFormat.SearchParams.USER)),
                        FolderGuid.create(message.getParam(MessageFormat.SearchParams.FOLDER), features.sensitivity()), 
                        message.getParam(MessageFormat.SearchParams.TERM), 
                        message.getParam(MessageFormat.SearchParams.ORDER_BY)));                        
            }
        } else if (MessageFormat.PING.equals(name)) {
	    // The pong goes back on the client that sent the ping.
	    client.sendMessage(MessageFormat.createPongMessage());
        } else {
	    // Any name other than search or ping is reported rather than ignored.
	    errorHandler.unexpectedMessage(message);
	}
    }

}
