/*
 * Three fixed constants for fulltext scope: all, domain or user.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum FulltextScope {
	
	IndexAll,
	IndexDomain,
	IndexUser;

}
