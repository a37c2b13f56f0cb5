package com.dorrinia.lib.json.api.connect.admin.struct.mobile;

/**
 * Enumerates the two mobile sync methods, ServerWins and ClientWins.
 */
public enum SyncMethod {
	ServerWins,
	ClientWins
}
