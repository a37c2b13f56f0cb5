package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Type of trustee.
 */
public enum TrusteeKind {
	/**
	 * Trustee is a user.
	 */
	TrusteeUser,
	
	/**
	 * Trustee is a group.
	 */
	TrusteeGroup
}
