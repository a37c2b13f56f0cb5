/*
 * Enumerates the two mobile protocol types, protocolASync and protocolKBC.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.mobile;

public enum ProtocolType {
	protocolASync,
	protocolKBC
}
