package com.dorrinia.kms.fulltext.index.api;

import com.dorrinia.kms.fulltext.index.api.exception.IndexException;

/**
 * holds open indexers (typically one) and handles access from multiple searchers. Also serves as proxy to indexes
 */
public interface IndexCache {

    /**
     * locks index cache unti close() or close(%index-folder%) is called
     *
     * @param indexName name of index (pst path)
     */
    public Indexer openIndexer(String folderId, String indexName, IndexIntegrity indexIntegrity, boolean reindexMode) throws IndexException;

    /**
     * opens searcher for given index if not already opened (reference counting)
     *
     * @param indexName name or ID of the index to access (pst path or folder_ID)
     * @return returns a searcher for the index
     */
    public Searcher openSearcher(String folderId, String indexName) throws IndexException;

    /**
     * @return indexFactory associated with cache
     */
    public IndexFactory getIndexFactory();

    /**
     * closes all current searchers, indexers and readers (except locked ones)
     */
    public void close() throws IndexException;

    /**
     * closes searchers, indexers and readers only for given index (except locked ones)
     *
     * @param folderId ID of the folder whose indexers/searchers are to be released
     * @param indexName index (pst) path of the folder
     */
    public void close(String folderId, String indexName) throws IndexException;

    /**
     * closes searchers, indexers and readers only for given index (except locked ones)
     *
     * @param folderId ID of the folder whose indexers/searchers are to be released
     * @param indexName index (pst) path of the folder
     */
    public void close(String folderId, String indexName, boolean readersOnly) throws IndexException;


}
