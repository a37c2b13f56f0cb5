/*
 * Immutable value for one search: the requesting client, the user identity, the folder, the term
 * and the sort order, plus a creation time stamped in the constructor. It is itself a
 * UserIdentity, returning the id it was given.
 */
package com.dorrinia.kms.fulltext;

import com.dorrinia.kms.fulltext.comm.Client;

public class SearchRequest implements UserIdentity {
	private final FolderGuid folder;
	private final String term;

	private final String orderBy;
	private final UserIdentity.Id id;
	
	private final long createdTime;
	private final Client client;

	public SearchRequest(Client client, UserIdentity.Id id, FolderGuid folder, String term, String orderBy) {
		this.client = client;
		this.id = id;
		this.folder = folder;
		this.term = term;
		this.orderBy = orderBy;
		// Taken once at construction, so getCreatedTime reports when this object was built, in
		// epoch milliseconds.
		this.createdTime = System.currentTimeMillis();
	}

	public Client getClient() {
		return client;
	}

	public FolderGuid getFolder() {
		return folder;
	}

	public String getTerm() {
		return term;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public UserIdentity.Id getId() {
		return id;
	}

	@Override
	public String toString() {
		// Shows the raw guids from the id; orderBy and client are left out.
		return "SearchRequest{" + "domain=" + id.getRawDomainGuid() + ", user=" + id.getRawUserGuid() + ", folder=" + folder + ", term=" + term + '}';
	}
	
	
}
