/*
 * Enumerates the six states an anti-spam engine status can take.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum IntegratedAntiSpamStatus {
	AntiSpamReady,
	AntiSpamDisabled,
	AntiSpamNotLicenced,
	AntiSpamNotInitialized,
	AntiSpamNotConnected,
	AntiSpamInitializing;
}
