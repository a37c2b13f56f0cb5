package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Action for SPF anti-spoofing filter.
 */
public enum SpamAction {
	/**
	 * Log to the Security Log.
	 */
	LogToSecurity,
	
	/**
	 * Block the message.
	 */
	BlockAction,
	
	/**
	 * Increase the message spam score.
	 */
	ScoreAction
}
