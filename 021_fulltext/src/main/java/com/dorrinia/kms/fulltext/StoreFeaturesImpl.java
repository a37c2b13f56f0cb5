/*
 * Derives store case sensitivity from Users: INSENSITIVE when isCaseInsensitive is true, otherwise
 * SENSITIVE.
 */
package com.dorrinia.kms.fulltext;

public class StoreFeaturesImpl implements StoreFeatures {
	
	private final Users users;

	public StoreFeaturesImpl(Users users){
		this.users = users;
	}

	@Override
	public CASE sensitivity() {
		return users.isCaseInsensitive() ? CASE.INSENSITIVE : CASE.SENSITIVE;
	}
}
