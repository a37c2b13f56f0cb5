/*
 * Write-side operations on one index: add, update and remove items, clear the index, switch
 * reindex mode and commit; after close() the indexer takes no more operations.
 */
package com.dorrinia.kms.fulltext.index.api;

import com.dorrinia.kms.fulltext.FolderGuid;
import com.dorrinia.kms.fulltext.index.api.exception.IndexException;

public interface Indexer {

    /**
     * closes the index, no more operations with this indexer
     */
    public void close() throws IndexException;

    public void index(IndexItem indexItem) throws IndexException;

    public void update(IndexItem indexItem) throws IndexException;

    public void clear() throws IndexException;

    public void remove(FolderGuid folder) throws IndexException;

    /**
     * Removes one item by id within the folder; the one-argument form takes only the folder.
     */
    public void remove(FolderGuid folder, String id) throws IndexException;

    public void setReindexMode(boolean reindexMode) throws IndexException;

    public void commit() throws IndexException;

}
