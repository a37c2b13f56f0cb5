/*
 * Reads messages of one conversation, fixed at construction, into Message objects.
 * readAllNewerWithHistory scans the whole conversation and keeps the messages newer than a given
 * id plus up to count older ones. readHistory leaves the limiting to the GET_MESSAGES_WITH_LIMIT
 * query. Both map rows through from, which passes null as the third Message argument.
 */
package com.dorrinia.connect.im.messages.impl.db;

import com.dorrinia.connect.im.api.messages.Message;
import com.dorrinia.connect.im.common.Identifier;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadTask {

    private static final Logger LOG = LoggerFactory.getLogger(ReadTask.class);

    private final long conversationId;

    public ReadTask(long conversationId) {
        this.conversationId = conversationId;
    }

    public List<Message> readAllNewerWithHistory(Connection connection, long messageId, long count) throws SQLException {
        List<Message> result = new ArrayList<>();
        try (PreparedStatement statement = connection.prepareStatement(Tables.GET_ALL_MESSAGES)) {

            statement.setLong(1, conversationId);

            try (ResultSet allConversationMessages = statement.executeQuery()) {
                long remaining = count;

                while (allConversationMessages.next()) {
                    Message message = from(allConversationMessages);

                    // Newer messages are always kept. Each kept row at or below messageId uses up
                    // one of count, and the first such row after count runs out ends the scan. If
                    // rows arrive in descending id order with messageId 10 and count 2, ids 12,
                    // 11, 10 and 9 are kept and 8 stops the loop.
                    if (message.getId() > messageId) {
                        result.add(message);
                    } else if (message.getId() <= messageId && remaining > 0) {
                        result.add(message);
                        --remaining;
                    } else {
                        break;
                    }

                }
            }
        }

        return result;
    }

    public List<Message> readHistory(Connection connection, long currentMessageId, int count) throws SQLException {
        List<Message> result = new ArrayList<>();

        // A zero or negative count returns an empty list without touching the database.
        if (count <= 0) {
            LOG.info("Reading message history failed, count of requested results can't be <= 0");
            return result;
        }

        try (PreparedStatement statement = connection.prepareStatement(Tables.GET_MESSAGES_WITH_LIMIT)) {

            statement.setLong(1, conversationId);
            statement.setLong(2, currentMessageId);
            statement.setInt(3, count);

            try (ResultSet messagesHistory = statement.executeQuery()) {
                while (messagesHistory.next()) {
                    result.add(from(messagesHistory));
                }
            }
        }

        return result;
    }

    /**
     * The conversation id comes from the field, not from the row.
     */
    private Message from(ResultSet set) throws SQLException {
        return new Message(
                set.getLong("id"),
                set.getString("body"),
                null,
                conversationId,
                Identifier.of(set.getString("sender")),
                set.getTimestamp("sent")
        );
    }

}
