/*
 * Contract for attaching a message handler to a client, and later stopping that client.
 */
package com.dorrinia.kms.fulltext;

import com.dorrinia.kms.fulltext.comm.Client;

public interface InitialAuthenticator {
	public boolean setMessageHandler(Client client, Client.Type clientType, Settings settings);

	public void stopClient(Client client);
}
