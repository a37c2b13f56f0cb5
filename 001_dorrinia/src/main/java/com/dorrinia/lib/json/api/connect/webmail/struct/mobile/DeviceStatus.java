/*
 * Seven device states; reordering shifts ordinals, and renaming changes name() strings.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.mobile;

public enum DeviceStatus {
	OK,
	DeviceNotProvisioned,
	DeviceWipeInitiated,
	DeviceWipeInProgress,
	DeviceWipeFinished,
	DeviceConnected,
	DeviceDisconnected
}
