/*
 * Callbacks invoked for an unexpected message or an unexpected client.
 */
package com.dorrinia.kms.fulltext;

import com.dorrinia.kms.fulltext.comm.Client;
import com.dorrinia.kms.fulltext.comm.Message;

public interface ErrorHandler
{

	void unexpectedMessage(Message message);

	void unexpectedClient(Client client);
}
