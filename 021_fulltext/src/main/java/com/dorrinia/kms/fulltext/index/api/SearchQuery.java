/*
 * Builds a Lucene Query from a folder and store features, and gives the Sort to apply to its
 * results.
 */
package com.dorrinia.kms.fulltext.index.api;

import com.dorrinia.kms.fulltext.FolderGuid;
import com.dorrinia.kms.fulltext.StoreFeatures;

import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;

public interface SearchQuery {

    public Query toQuery(FolderGuid folder, StoreFeatures storeFeatures);

    public Sort getSort();
}
