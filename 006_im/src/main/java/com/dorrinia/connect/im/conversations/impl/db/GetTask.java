/*
 * Reads one-to-one conversations as seen by a single owner, joining each CONVERSATION row with its
 * CONVERSATION_DETAIL rows, one per participant. Every query feeds its rows to the inner
 * ConversationParser, which folds two adjacent rows with the same id into one Conversation. The
 * owner's own row supplies contacts, delivered and read markers, the unread count and the mute
 * flag, and the partner's row supplies how far the partner has read. Lookups by id or by partner
 * expect one conversation, while the list queries order by id so each pair of rows stays together.
 */
package com.dorrinia.connect.im.conversations.impl.db;

import com.google.common.collect.Sets;
import com.dorrinia.connect.im.api.conversations.Conversation;
import com.dorrinia.connect.im.common.Identifier;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetTask {
    private static final Logger LOG = LoggerFactory.getLogger(GetTask.class);
    
    /**
     * Identifier whose point of view every query and parse takes: it filters the rows and decides
     * which detail row counts as the owner's.
     */
    private final Identifier owner;
    
    /**
     * Orders the two identifiers by their string forms, ascending. doGet by recipients binds the
     * smaller string to RECIPIENT_A and the larger to RECIPIENT_B, so it only finds rows stored in
     * that order. For example, owner "m" and recipient "d" give {"d", "m"}.
     */
    public static String[] sort(Identifier owner, Identifier recipient) {
        String[] participants = new String[] {owner.toString(), recipient.toString()};
        Arrays.sort(participants);
        return participants;
    }
    
    public GetTask(Identifier owner) {
        this.owner = owner;        
    }
    
    /**
     * Returns the conversation with this id only if the owner is one of its two recipients, and
     * null otherwise. A negative id is logged and yields null without querying, while zero still
     * reaches the query. The second parser.next() checks that nothing follows; a further
     * conversation is only logged, not thrown.
     */
    public Conversation doGet(Connection con, long conversationId) throws SQLException {
        if (conversationId < 0) {
            LOG.info("Last activity update skipped, conversation id is invalid: {}", conversationId);
            return null;
        }
        try (PreparedStatement s = con.prepareStatement(
                  "    SELECT c.ID as id,"
                            + "            c.RECIPIENT_A as recipientA,"
                            + "            c.RECIPIENT_B as recipientB,"
                            + "            c.LAST_ACTIVITY as lastActivity,"
                            + "            d.OWNER as owner,"
                            + "            d.LAST_DELIVERED as lastDelivered,"
                            + "            d.LAST_READ as lastRead,"
                            + "            d.UNREAD as unread,"
                            + "            d.MUTED as muted "
                            + "     FROM CONVERSATION c LEFT OUTER JOIN CONVERSATION_DETAIL d"
                            + "        ON c.ID = d.ID"
                            + "    WHERE c.ID = ?"
                            + "       AND (c.RECIPIENT_A = ?"
                            + "       OR c.RECIPIENT_B = ?)")) {
            s.setLong(1, conversationId);
            s.setString(2, owner.toString());
            s.setString(3, owner.toString());
            try (ResultSet set = s.executeQuery()) {
                ConversationParser parser = new ConversationParser(set);
                Conversation conversation = parser.next();
                if ( parser.next() != null) {
                    LOG.error("Returned more conversations than expected!");
                }
                return conversation;
            }
        }        
    }
    
    /**
     * Looks up the conversation between the owner and the single other participant in recipients.
     * A set of any other size, including an empty one, throws IllegalArgumentException before any
     * query runs.
     */
    public Conversation doGet(Connection con, Set<Identifier> recipients) throws SQLException {
        if (recipients.size() != 1) {
            throw new IllegalArgumentException("Conversation must have exactly two participants, "
                    + "only on-to-one chats are supported,");
        }
        String[] participants = sort(owner, recipients.iterator().next());
        try (PreparedStatement s = con.prepareStatement(
                  "    SELECT c.ID as id,"
                            + "            c.RECIPIENT_A as recipientA,"
                            + "            c.RECIPIENT_B as recipientB,"
                            + "            c.LAST_ACTIVITY as lastActivity,"
                            + "            d.OWNER as owner,"
                            + "            d.LAST_DELIVERED as lastDelivered,"
                            + "            d.LAST_READ as lastRead,"
                            + "            d.UNREAD as unread,"
                            + "            d.MUTED as muted "
                            + "     FROM CONVERSATION c LEFT OUTER JOIN CONVERSATION_DETAIL d"
                            + "        ON c.ID = d.ID"
                            + "    WHERE c.RECIPIENT_A = ?"
                            + "      AND c.RECIPIENT_B = ?")) {
            s.setString(1, participants[0]);
            s.setString(2, participants[1]);
            try (ResultSet set = s.executeQuery()) {
                ConversationParser parser = new ConversationParser(set);
                Conversation conversation = parser.next();
                if ( parser.next() != null) {
                    LOG.error("Returned more conversations than expected!");
                }
                return conversation;
            }
        }
    }
    
    /**
     * Returns the owner's unread count for the conversation, read from the owner's own detail row
     * only. A missing row gives 0, and so does a NULL UNREAD, because getLong maps SQL NULL to 0.
     */
    public long doGetUnread(Connection con, long conversationId) throws SQLException {
        try (PreparedStatement s = con.prepareStatement(
                  "    SELECT d.UNREAD as unread "
                            + "      FROM CONVERSATION_DETAIL d "
                            + "     WHERE d.ID = ? "
                            + "       AND d.OWNER = ? ")) {
            s.setLong(1, conversationId);
            s.setString(2, owner.toString());
            try (ResultSet set = s.executeQuery()){
                long unread = 0;
                if (set.next()) {
                    unread = set.getLong("unread");
                }
                return unread;
            }
        }
    }
    
    /**
     * Gets all conversations with given domain.
     * @return A list containing the conversations owned by this task's owner and in given domain.
     */
    public List<Conversation> doGetAll(Connection con, Identifier domain) throws SQLException {
        List<Conversation> conversations = new ArrayList<>();
        // The LIKE pattern is '%@' followed by the domain, so the partner's identifier must end
        // with "@" plus the domain, and the owner may sit in either column. Ordering by id keeps
        // the two detail rows of a conversation adjacent, which the parser needs.
        try (PreparedStatement s = con.prepareStatement(
                  "    SELECT c.ID as id,"
                            + "            c.RECIPIENT_A as recipientA,"
                            + "            c.RECIPIENT_B as recipientB,"
                            + "            c.LAST_ACTIVITY as lastActivity,"
                            + "            d.OWNER as owner,"
                            + "            d.LAST_DELIVERED as lastDelivered,"
                            + "            d.LAST_READ as lastRead,"
                            + "            d.UNREAD as unread,"
                            + "            d.MUTED as muted "
                            + "      FROM CONVERSATION c LEFT OUTER JOIN CONVERSATION_DETAIL d"
                            + "         ON c.ID = d.ID"
                            + "     WHERE (c.RECIPIENT_A = ? AND c.RECIPIENT_B LIKE '%@' || ?)"
                            + "        OR (c.RECIPIENT_B = ? AND c.RECIPIENT_A LIKE '%@' || ?)"
                            + "  ORDER BY c.ID, c.LAST_ACTIVITY")) {
            s.setString(1, owner.toString());
            s.setString(2, domain.toString());
            s.setString(3, owner.toString());
            s.setString(4, domain.toString());
            try (ResultSet set = s.executeQuery()){
                ConversationParser parser = new ConversationParser(set);
                // The loop stops once the parser reaches the end of the rows. That last call
                // returns null, which is why nulls are filtered out. An empty result runs one
                // iteration and returns an empty list.
                while (!parser.isFinished()) {
                    Conversation conv = parser.next();
                    if (conv != null) {
                        conversations.add(conv);
                    }
                }
            }
        }
        return conversations;
    }
    
    /**
     * Gets all conversations owned by given task owner.
     * Note that these conversations may be with user in other domains.
     * @return A list containing the conversations owned by this task's owner.
     */
    public List<Conversation> doGetAll(Connection con) throws SQLException {
        List<Conversation> conversations = new ArrayList<>();
        // The same query without the domain condition, so conversations with partners in any
        // domain are returned. The ORDER BY again keeps each conversation's two rows adjacent for
        // the parser.
        try (PreparedStatement s = con.prepareStatement(
                  "    SELECT c.ID as id,"
                            + "            c.RECIPIENT_A as recipientA,"
                            + "            c.RECIPIENT_B as recipientB,"
                            + "            c.LAST_ACTIVITY as lastActivity,"
                            + "            d.OWNER as owner,"
                            + "            d.LAST_DELIVERED as lastDelivered,"
                            + "            d.LAST_READ as lastRead,"
                            + "            d.UNREAD as unread,"
                            + "            d.MUTED as muted "
                            + "      FROM CONVERSATION c LEFT OUTER JOIN CONVERSATION_DETAIL d"
                            + "         ON c.ID = d.ID"
                            + "     WHERE c.RECIPIENT_A = ?"
                            + "        OR c.RECIPIENT_B = ?"
                            + "  ORDER BY c.ID, c.LAST_ACTIVITY")) {
            s.setString(1, owner.toString());
            s.setString(2, owner.toString());
            try (ResultSet set = s.executeQuery()){
                ConversationParser parser = new ConversationParser(set);
                while (!parser.isFinished()) {
                    Conversation conv = parser.next();
                    if (conv != null) {
                        conversations.add(conv);
                    }
                }
            }
        }
        return conversations;
    }
    
    /**
     * Turns joined rows into conversations, two rows per conversation. finishedCursor says whether
     * the current row has been consumed, so the next call must advance, and finished records that
     * the result set has run out.
     */
    private class ConversationParser {
        
        private final ResultSet set;
        private boolean finishedCursor;
        private boolean finished;
        
        public ConversationParser(ResultSet set) {
            this.set = set;
            finishedCursor = true;
            finished = false;
        }
        
        public void skipCurrentCursor() throws SQLException {
            finishedCursor = true;
            moveCurrentCursor();            
        }
        
        /**
         * Advances only when the current row has been consumed; otherwise it reports the current
         * row as still available. After a successful advance finishedCursor becomes false. At the
         * end both flags become true and false is returned.
         */
        public boolean moveCurrentCursor() throws SQLException {
            boolean nextRecord = true;
            if (finishedCursor) {
                nextRecord = set.next();
                finished = !nextRecord;
                finishedCursor = finished;
            }
            return nextRecord;
        }
        
        public boolean isFinished() {
            return finished;
        }
        
        /**
         * Reads one conversation from two consecutive rows, or returns null when no row is left.
         * Each row needs two distinct recipients, a non-null id of at least 1, and a non-null
         * detail owner that is one of the recipients. Removing that owner from the set forces the
         * second row to belong to the other participant. Example: for id 7 between a and b with
         * task owner a, the row owned by a fills the owner fields and the row owned by b sets the
         * partner's last read id.
         */
        public Conversation next() throws SQLException {
            if (!moveCurrentCursor()) {
                return null;
            }
            Conversation conversation = new Conversation();
            Set<String> recipients = Sets.newHashSet(set.getString("recipientA"), set.getString("recipientB"));
            
            // Two equal recipients collapse into one set element and fail here.
            if ( recipients.size() != 2 ) {
                throw new SQLException("Failed to parse conversation, number of chat partners " + recipients.size() + " is not 2");
            }
            
            long conversationId = set.getLong("id");
            
            if (set.wasNull() || conversationId < 1) {
                throw new SQLException("Failed to parse conversation, conversation id " + conversationId);
            }
            
            String ownerEntry = set.getString("owner");
            
            // A NULL owner means the LEFT OUTER JOIN found no detail row for this conversation.
            if (ownerEntry == null) {
                throw new SQLException("Failed to parse conversation, owner is null");
            }
            
            if (!recipients.remove(ownerEntry)) {
                throw new SQLException("Failed to parse conversation, conversation owner is not one of recipients");
            }
            
            conversation.setId(conversationId);
            conversation.setLastActivity(set.getTimestamp("lastActivity"));
            
            if (GetTask.this.owner.equals(Identifier.of(ownerEntry))) {
                conversationAsOwner(set, conversation);
            } else {
                conversationAsPartner(set, conversation);
            }
            
            // Marks the first row as consumed so that moveCurrentCursor fetches the partner's row.
            // Running out of rows here, or finding a different id, means that participant's detail
            // row is missing.
            finishedCursor = true;
            
            if (!moveCurrentCursor()) {
                throw new SQLException("Failed to parse conversation, conversation detail for one of "
                        + "recipient is missing");
            }
            
            conversationId = set.getLong("id");
            if (set.wasNull() || conversation.getId() != conversationId) {
                throw new SQLException("Failed to parse conversation, conversation detail for "
                        + recipients.iterator().next() + " is missing");
            }
            
            ownerEntry = set.getString("owner");
            
            if (ownerEntry == null) {
                throw new SQLException("Failed to parse conversation, owner is null");
            }
            
            if (!recipients.remove(ownerEntry)) {
                throw new SQLException("Failed to parse conversation, conversation owner is not one of recipients");
            }
            
            if (GetTask.this.owner.equals(Identifier.of(ownerEntry))) {
                conversationAsOwner(set, conversation);
            } else {
                conversationAsPartner(set, conversation);
            }
            
            // Leaves the second row consumed so the following call starts on a fresh row.
            finishedCursor = true;
            return conversation;
        }
        
        /**
         * Fills the fields seen from the owner's side. The delivered and read markers are set only
         * when not NULL, while a NULL unread count or mute flag becomes 0 or false through getLong
         * and getBoolean. The contacts are the recipient that is not the task owner.
         */
        private void conversationAsOwner(ResultSet set, Conversation c) throws SQLException {
            long tempValue;
            tempValue = set.getLong("lastDelivered");
            if (!set.wasNull()) {
                c.setSentLastDeliveredId(tempValue);
            }

            tempValue = set.getLong("lastRead");
            if (!set.wasNull()) {
                c.setReceivedLastReadId(tempValue);
            }
            Identifier recipientA = Identifier.of(set.getString("recipientA"));
            Identifier recipientB = Identifier.of(set.getString("recipientB"));

            c.setContacts(Sets.newHashSet(owner.equals(recipientA) ? recipientB : recipientA));
            c.setEvent(null); // this event type is clear ie. used when object is fetched from store.
            c.setReceivedUnreadCount(set.getLong("unread"));
            c.setMuted(set.getBoolean("muted"));
        }

        /**
         * The partner's LAST_READ becomes the owner's sent-read marker. A NULL value is stored as
         * 0.
         */
        private void conversationAsPartner(ResultSet set, Conversation c) throws SQLException {
            c.setSentLastReadId(set.getLong("lastRead"));
        }
    }
}
