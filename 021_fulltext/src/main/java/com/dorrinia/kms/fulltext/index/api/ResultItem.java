package com.dorrinia.kms.fulltext.index.api;

/**
 * used as search result: Lucene Document is not accessible to upper levels.
 */
public class ResultItem {

    /**
     * Both ids are set once in the constructor and cannot change afterwards.
     */
    public final String folderId;
    public final String itemId;

    public ResultItem(String folderId, String itemId) {
        this.folderId = folderId;
        this.itemId = itemId;
    }
}
