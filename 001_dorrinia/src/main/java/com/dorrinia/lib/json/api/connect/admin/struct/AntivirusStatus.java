/*
 * Lists the eight fixed values used by the status field of AntivirusSetting.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum AntivirusStatus {
	AntivirusOk,
	NoAntivirus,
	InternalUpdating,
	InternalFailure,
	InternalFailureConnectionError,
	InternalFailureUpdateRequired,
	ExternalFailure,
	DoubleFailer
}
