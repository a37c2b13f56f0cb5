/*
 * Reads the participant pair of every stored conversation into memory, without joining any
 * per-owner details, giving callers an id-to-participants lookup over the whole CONVERSATION
 * table. One query runs on the caller's connection, and each row becomes a small read-only
 * ConversationInfo.
 */
package com.dorrinia.connect.im.conversations.impl.db;

import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.conversations.ConversationsService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetInfoTask {

    public static final Logger LOG = LoggerFactory.getLogger(GetInfoTask.class);

    public GetInfoTask() {
    }

    /**
     * Scans the entire CONVERSATION table with no filter. The caller owns the connection and its
     * transaction, while the statement and result set are closed here. An empty table yields an
     * empty map, and a later row with an id already in the map would replace the earlier entry.
     */
    public Map<Integer, ConversationsService.ConversationInfo> doGetAll(Connection con) throws SQLException {
        Map<Integer, ConversationsService.ConversationInfo> infos = new HashMap<>();
        try (PreparedStatement s = con.prepareStatement("  SELECT ID as id,"
                                       + "          RECIPIENT_A as recA,"
                                       + "          RECIPIENT_B as recB "
                                       + "    FROM CONVERSATION")) {
            try (ResultSet set = s.executeQuery()) {
                while (set.next()) {
                    final Integer id = set.getInt("id");
                    final Identifier recipientA = Identifier.of(set.getString("recA"));
                    final Identifier recipientB = Identifier.of(set.getString("recB"));
                    infos.put(id, new ConversationsService.ConversationInfo() {
                        @Override
                        public Integer getId() { return id; }

                        @Override
                        public Identifier getRecipientA() { return recipientA; }

                        @Override
                        public Identifier getRecipientB() { return recipientB; }
                    });
                }
            }
        }
        return infos;
    }

}
