/*
 * Single-method contract that takes a SearchRequest and carries out the search.
 */
package com.dorrinia.kms.fulltext;

public interface SearchPerformer {
	public void search(SearchRequest request);
}
