package com.dorrinia.kms.fulltext.index.api;

import com.dorrinia.kms.fulltext.index.api.exception.FailedToCreateIndexFolder;
import com.dorrinia.kms.fulltext.index.api.exception.IndexException;
import com.dorrinia.kms.fulltext.index.api.exception.IndexInternalError;

import java.io.File;

/**
 * Creates indexers, searchers and index folders for a folderId/indexName pair. Unlike IndexCache,
 * it does no caching or locking.
 */
public interface IndexFactory {


    /**
     * initializes the index if not initialized, opens writer with IndexWriterConfig.OpenMode.APPEND. (without locking)
     *
     * @param indexName name of index (pst path)
     */
    public Indexer createIndexer(String folderId, String indexName, IndexIntegrity indexIntegrity) throws IndexException;


    /**
     * opens a searcher for the index
     *
     * @param indexName name of index (pst path)
     */
    public Searcher createSearcher(String folderId, String indexName) throws IndexException;


    /**
     * gets path for index
     *
     * @param indexName name of index (pst path)
     */
    public File createPathFor(String folderId, String indexName) throws FailedToCreateIndexFolder;


    /**
     * Deletes the stored index for the folder; failures are reported as IndexInternalError.
     */
    public void deleteIndex(String folderId, String indexName) throws IndexInternalError;

    public void clearLocks(String folderId, String indexName);

}
