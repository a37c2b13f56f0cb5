package com.dorrinia.kms.fulltext.index.api;

import com.dorrinia.kms.fulltext.FolderGuid;
import com.dorrinia.kms.fulltext.index.api.exception.IndexException;

import java.util.List;

/**
 * Read access to an index. Searchers opened through IndexCache are reference counted, so callers
 * release them through the cache and never call close() themselves.
 */
public interface Searcher {
    /**
     * maximum number of results of a search
     */
    public static final int MAX_RESULTS = 10000;

    /**
     * no more operations with this searcher are possible
     * NOTE: ignores refCount and thus must never be called explicitly except when closing the index
     */
    public void close();

    /**
     * @return true  if the searcher was closed
     */
    public boolean isClosed();

    /**
     * search for specific folder
     *
     * @param query      the search query
     * @param folderId   ID of the folder to search in
     */
    public List<String> search(FolderGuid folderId, SearchQuery query) throws IndexException;

    /**
     * search in all indexed folders (e.g. virtual card, user search)
     *
     * @param query      the search query
     */
    public List<ResultItem> search(SearchQuery query) throws IndexException;
}
