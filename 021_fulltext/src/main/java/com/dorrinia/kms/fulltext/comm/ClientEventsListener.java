/*
 * Callbacks registered on a Client for messages received, messages sent and state changes.
 */
package com.dorrinia.kms.fulltext.comm;

public interface ClientEventsListener {

    public void messageReceived(Client client, Message message);

    public void messageSent(Client client, Message message);

    public void stateChanged(Client client, Client.State state);
}
