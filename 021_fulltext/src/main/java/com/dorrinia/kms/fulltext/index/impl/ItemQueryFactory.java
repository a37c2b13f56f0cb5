/*
 * Builds Lucene queries that select indexed items by their folder id field, and optionally by
 * their item id field as well. IndexerImpl uses them to delete documents.
 */
package com.dorrinia.kms.fulltext.index.impl;

import com.dorrinia.kms.fulltext.FolderGuid;
import com.dorrinia.kms.fulltext.index.api.IndexItem;

import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;

public final class ItemQueryFactory {

    private ItemQueryFactory() {
    }

    /**
     * Creates query for getting exact item with set FolderIdentifier and ItemId.
     * @param folder
     * @param itemId
     */
    public static Query toQuery(FolderGuid folder, String itemId) {
        // Both term queries are MUST clauses, so a document matches only when its folder id and
        // its item id are both equal.
        Term termFolder = new Term(IndexItem.IndexField.FOLDER_ID.toString(), folder.getGuid());
        Query queryFolder = new TermQuery(termFolder);
        Term termBody = new Term(IndexItem.IndexField.ITEM_ID.toString(), itemId);
        Query queryBody = new TermQuery(termBody);
        BooleanQuery result = new BooleanQuery();
        result.add(new BooleanClause(queryFolder, BooleanClause.Occur.MUST));
        result.add(new BooleanClause(queryBody, BooleanClause.Occur.MUST));
        return result;
    }

    /**
     * A single term query on the folder id matches every item in that folder.
     */
    public static Query toQuery(FolderGuid folder) {        
        Term termFolder = new Term(IndexItem.IndexField.FOLDER_ID.toString(), folder.getGuid());
        Query queryFolder = new TermQuery(termFolder);
        return queryFolder;
    }
}
