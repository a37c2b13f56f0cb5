package com.dorrinia.kms.fulltext.comm;

/**
 * Contract for anything able to send a Message onward.
 */
public interface MessageSender {
    public void sendMessage (Message message);
}
