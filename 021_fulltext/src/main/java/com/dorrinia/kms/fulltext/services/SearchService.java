/*
 * Runs full-text searches on one background thread. Callers enqueue requests with search, and the
 * worker takes them one at a time. For each request it finds the requesting user, searches that
 * user's index and sends the result to the request's client. Index faults that point to damage set
 * the user's reindex flag instead of producing a result. A request that did not complete a search
 * still gets a fallback reply. start must be called before requests are processed; stop ends the
 * worker and gives later calls a fresh queue.
 */
package com.dorrinia.kms.fulltext.services;

import com.dorrinia.kms.fulltext.DefaultUncaughtExceptionHandler;
import com.dorrinia.kms.fulltext.EmailMessage;
import com.dorrinia.kms.fulltext.FolderGuid;
import com.dorrinia.kms.fulltext.SearchPerformer;
import com.dorrinia.kms.fulltext.SearchRequest;
import com.dorrinia.kms.fulltext.User;
import com.dorrinia.kms.fulltext.Users;
import com.dorrinia.kms.fulltext.comm.MessageFormat;
import com.dorrinia.kms.fulltext.index.api.IndexCache;
import com.dorrinia.kms.fulltext.index.api.ResultItem;
import com.dorrinia.kms.fulltext.index.api.Searcher;
import com.dorrinia.kms.fulltext.index.api.exception.IndexCorrupted;
import com.dorrinia.kms.fulltext.index.api.exception.IndexException;
import com.dorrinia.kms.fulltext.index.api.exception.IndexNotFound;
import com.dorrinia.kms.fulltext.index.api.exception.IndexReadWriteException;
import com.dorrinia.kms.fulltext.index.api.exception.InvalidDatabaseVersionException;
import com.dorrinia.kms.fulltext.shared.BlockingQueue;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.lucene.search.BooleanQuery;

public class SearchService implements Runnable, Service, SearchPerformer {
	private static final Logger LOG = Logger.getLogger(SearchService.class.getName());
	
	/**
	 * Volatile because stop replaces it from another thread; the worker keeps the instance it read
	 * when it started.
	 */
	private volatile BlockingQueue<SearchRequest> searchQueue = new BlockingQueue<SearchRequest>();

	private final IndexCache indexCache;
	private final Users users;
	/**
	 * Prevents start from spawning a second worker; cleared by stop and when the worker exits.
	 */
	private boolean running = false;
	private long searchRequestCounter = 0;
	
	public SearchService(Users users, IndexCache indexCache) {
		this.users = users;
		this.indexCache = indexCache;
	}
	
	@Override public void search(SearchRequest searchRequest) {
		searchQueue.add(searchRequest);
		++searchRequestCounter;
	}

	@Override public void start() {
		if (!running) {
			running = true;
			Thread thread = new Thread(this, "SearchService");
            thread.setUncaughtExceptionHandler(DefaultUncaughtExceptionHandler.UNEXPECTED_EXCEPTION_HANDLER);
			thread.setDaemon(true);
			thread.start();
		}
	}

	@Override public void stop() {
		running = false;
		// The old queue is swapped out before it is stopped, so search calls made after stop land
		// in the new queue. Stopping the old queue wakes the waiting worker with null, which ends
		// its loop.
		BlockingQueue<SearchRequest> stoppedQueue = searchQueue;
		searchQueue = new BlockingQueue<SearchRequest>();
		stoppedQueue.stop();
	}
	@Override public boolean isRunning() {
		return running;
	}

	public void run() {
		// Read once, so after stop replaces the field this thread still waits on the queue it
		// started with.
		final BlockingQueue<SearchRequest> queue = searchQueue;
		try {
			while (running) {
				SearchRequest request = queue.remove();
				// Null means the queue was stopped.
				if (request == null)
					return;

				boolean searchDone = false;

				User user = users.getUser(request);
				// Removed users and users awaiting reindex are not searched and fall through to
				// the fallback reply.
				if ((user != null) && !user.isRemoved() && !user.isReindexRequest()) {
					try {
                        // The user's search lock is held through both the search and the reply, so
                        // searches sharing that lock object run one at a time.
                        synchronized (user.getSearchLock()) {
							if (user.hasWatermark()) {
                                LOG.log(Level.FINE, "get searcher");
								final Searcher searcher = indexCache.openSearcher(user.getDomainFolder(), user.getUserFolder());
								final long startTime = System.currentTimeMillis();
        	                    LOG.log(Level.FINE, "start search");
					        	FolderGuid folder = request.getFolder();
					        	// With no folder the search spans all folders and yields result
					        	// items; otherwise it is limited to that folder and yields
					        	// strings.
					        	if(FolderGuid.empty(folder)){
					        		List<ResultItem> result = searcher.search(new EmailMessage.SQuery(request.getTerm(), request.getOrderBy()));
                                    LOG.log(Level.INFO, 
					        			"SearchService: searching result {0} in {1} ms from search request, search took {2} ms.",
					        				new Object[] { result, (System.currentTimeMillis() - request.getCreatedTime()), (System.currentTimeMillis() - startTime) });
					        		request.getClient().sendMessage(MessageFormat.createSearchResultMessageMultiFolder(result));										
					        	} else {		        		
					            	List<String> result = searcher.search(request.getFolder(), new EmailMessage.SQuery(request.getTerm(), request.getOrderBy()));
									LOG.log(Level.INFO, "SearchService: searching result {0} in {1} ms from search request, search took {2} ms.", new Object[] { result,
				                            (System.currentTimeMillis() - request.getCreatedTime()), (System.currentTimeMillis() - startTime) });
					            	request.getClient().sendMessage(MessageFormat.createSearchResultMessage(result));
					            }
								searchDone = true;
							}
                        }
					} catch (IndexException ex) {
						// These faults mark the index for rebuilding. No result is sent here, so
						// the fallback reply at the end answers the client.
						if ((ex instanceof IndexCorrupted) || (ex instanceof IndexReadWriteException) || (ex instanceof InvalidDatabaseVersionException)) {
							user.setReindexRequest(true);
                    		LOG.log(Level.WARNING, "Reindex fulltext database, user: " + user.getId().getRawUserGuid(), ex);
						}
                        else if (ex instanceof IndexNotFound) {
						    // A missing index triggers a reindex only when the user has integrity
						    // data; with none it is logged as unexpected.
						    if (!user.getIntegrityData().isEmpty()) {
			                    user.setReindexRequest(true);
                    		    LOG.log(Level.WARNING, "Reindex fulltext database, user: " + user.getId().getRawUserGuid(), ex);
                            }
                            else
                                LOG.log(Level.SEVERE, "Unexpected error while searching", ex);
                        }
                        else {
                            LOG.log(Level.SEVERE, "Error while searching in user database: " + user.getId().getRawUserGuid(), ex);
						}
					} catch (org.apache.lucene.search.BooleanQuery.TooManyClauses e) {
						LOG.log(Level.WARNING, "Error while searching in user database, number of terms exceeded {0} limit",
														org.apache.lucene.search.BooleanQuery.getMaxClauseCount());
                        request.getClient().sendMessage(MessageFormat
                                        .createSearchResultMessage(MessageFormat.SearchingResponse.ErrorType.QUERY_PARSER_ERROR));
						searchDone = true;
					}
				}
				// Reached for a missing, removed or reindexing user, when there is no watermark,
				// and after an IndexException.
				if (!searchDone)
                    request.getClient().sendMessage(MessageFormat.createSearchResultMessage(request, true));
			}
		} catch (InterruptedException ignore) {
		} finally {
			// Clearing the flag here lets isRunning report false and lets start spawn a new
			// worker, however the loop ended.
			running = false;
		}
	}
}
