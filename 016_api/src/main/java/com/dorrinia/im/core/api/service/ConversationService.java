/*
 * Receives the message and file exchanges between a sender and a recipient, each with a timestamp
 * and an id. MessageType separates one-to-one chat from group messages, and FileInfo carries a
 * file's name and size.
 */
package com.dorrinia.im.core.api.service;

import java.time.LocalDateTime;

public interface ConversationService {
    void message(String from, String to, MessageInfo info, LocalDateTime dateTime, String id);

    void file(String from, String to, FileInfo info, LocalDateTime dateTime, String id);

    interface MessageInfo {
        String content();

        MessageType type();
    }

    interface FileInfo {
        String name();

        long size();
    }

    enum MessageType {
        chat, group
    }
}
