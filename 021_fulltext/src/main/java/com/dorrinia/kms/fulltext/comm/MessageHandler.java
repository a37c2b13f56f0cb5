package com.dorrinia.kms.fulltext.comm;

/**
 * Callback that acts on a message together with its sending client.
 */
public interface MessageHandler {
    public void handleMessage (Client client, Message message);
}
