/*
 * Builds a UserIdentity from domain and user guid strings by wrapping a UserIdentity.Id in a
 * minimal private implementation.
 */
package com.dorrinia.kms.fulltext;

public class UserIdentityFactory {

	private static class SimpleUserIdentity implements UserIdentity {

		private final Id id;

		private SimpleUserIdentity(Id id) {
			this.id = id;
		}

		@Override
		public Id getId() {
			return id;
		}
	}
	
	public static final UserIdentity withGuids(String domainGuid, String userGuid) {
		return new SimpleUserIdentity(UserIdentity.Id.withGuids(domainGuid, userGuid));
	}
	

}
