/*
 * Four states of a certificate store: uninitialized, opened, closed or failed to open.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates;

public enum CertStoreStatus {
	
	Uninitialized,
	Opened,
	Closed,
	FailedToOpen;
}
