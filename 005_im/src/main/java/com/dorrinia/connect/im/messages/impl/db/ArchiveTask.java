/*
 * Streams archived messages between two dates out of the database. doArchive runs the
 * GET_MESSAGES_ARCHIVE query and hands each row to a MessageSerializer supplied by the caller, one
 * call per row, without collecting the rows in memory.
 */
package com.dorrinia.connect.im.messages.impl.db;

import com.dorrinia.connect.im.common.Identifier;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

public class ArchiveTask {

    public void doArchive(Connection connection, Date from, Date to, MessageSerializer serializer) throws SQLException, IOException {
        try (PreparedStatement statement = connection.prepareStatement(Tables.GET_MESSAGES_ARCHIVE)) {

            // Both bounds are set with setDate, so they reach the query as SQL DATE values rather
            // than timestamps.
            statement.setDate(1, new java.sql.Date(from.getTime()));
            statement.setDate(2, new java.sql.Date(to.getTime()));

            try (ResultSet resultSet = statement.executeQuery()) {
                while (resultSet.next()) {
                    Integer id = resultSet.getInt("idConversation");
                    String sender = resultSet.getString("sender");
                    Date sent = resultSet.getTimestamp("sent");
                    String body = resultSet.getString("body");

                    // An IOException from the serializer stops the loop and propagates, and the
                    // rows handed over before it are not revisited.
                    serializer.serialize(id, Identifier.of(sender), sent, body);
                }
            }
        }

    }

    public static interface MessageSerializer {

        void serialize(Integer conversationId, Identifier from, Date sent, String body) throws IOException;
    }

}
