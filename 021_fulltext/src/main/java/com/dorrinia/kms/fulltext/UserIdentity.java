/*
 * Identity of a user within a domain. Id keeps each guid in three forms: the guid as given, a raw
 * id from Guid.getItemId, and that id lowercased. Equality, hashing, hashKey and append use only
 * the lowercased ids, so identities that differ only in case count as the same user. The raw
 * getters keep the original case.
 */
package com.dorrinia.kms.fulltext;

public interface UserIdentity {
	public Id getId();

	public static class Id {

		public static Id withGuids(String domainGuid, String userGuid) {
			return new UserIdentity.Id(domainGuid, userGuid);
		}

		private static String getHashKey(String userId, String domainId) {
			// The domain comes first even though userId is the first parameter; e.g. user "usr"
			// and domain "dom" give "dom//usr".
			return domainId + "//" + userId;
		}

		private static int getHashCode(String userId, String domainId) {
			int hash = 7;
			hash = 79 * hash + (userId != null ? userId.hashCode() : 0);
			hash = 79 * hash + (domainId != null ? domainId.hashCode() : 0);
			return hash;
		}

		private Id(String caseSensitiveDomainGuid, String caseSensitiveUserGuid) {
			this.rawDomainId = Guid.getItemId(caseSensitiveDomainGuid);
			this.rawDomainGuid = caseSensitiveDomainGuid;
			this.domainId = rawDomainId.toLowerCase();
			this.rawUserId = Guid.getItemId(caseSensitiveUserGuid);
			this.rawUserGuid = caseSensitiveUserGuid;
			this.userId = rawUserId.toLowerCase();
			// All fields are final, so the hash and key are computed once here rather than on each
			// call.
			this.hashCode = getHashCode(userId, domainId);
			this.hashKey = getHashKey(userId, domainId);
		}
		private final String rawDomainId;
		private final String rawDomainGuid;
		private final String domainId;
		private final String rawUserId;
		private final String rawUserGuid;
		private final String userId;
		private final int hashCode;
		private final String hashKey;

		public String getRawDomainId() {
			return rawDomainId;
		}

		public String getRawDomainGuid() {
			return rawDomainGuid;
		}

		public String getRawUserId() {
			return rawUserId;
		}

		public String getRawUserGuid() {
			return rawUserGuid;
		}

		public boolean equalsDomain(UserIdentity.Id id) {
			return domainId.equals(id.domainId);
		}

		public boolean equalsDomain(String domain) {
			// The argument is lowercased before comparing; a null argument throws
			// NullPointerException.
			return domainId.equals(domain.toLowerCase());
		}

		public boolean equalsUser(UserIdentity.Id id) {
			return userId.equals(id.userId);
		}

		public boolean equalsUser(String user) {
			return userId.equals(user.toLowerCase());
		}

		public void append(String delimiter, StringBuilder buf) {
			// Writes the lowercased ids, domain first, e.g. "dom", "/", "usr" gives "dom/usr".
			buf.append(domainId);
			buf.append(delimiter);
			buf.append(userId);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			final UserIdentity.Id other = (UserIdentity.Id) obj;
			// This compares the lowercased ids, so the raw guids may differ in case.
			if ((this.userId == null) ? (other.userId != null) : !this.userId.equals(other.userId)) {
				return false;
			}
			if ((this.domainId == null) ? (other.domainId != null) : !this.domainId.equals(other.domainId)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return hashCode;
		}

		public String hashKey() {
			return hashKey;
		}

		@Override
		public String toString() {
			return "UserIdentity{" + "domainId=" + rawDomainId + ", userId=" + rawUserId + '}';
		}
	}
}
