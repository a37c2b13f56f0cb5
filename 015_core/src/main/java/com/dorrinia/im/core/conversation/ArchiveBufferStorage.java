/*
 * Buffers chat messages and file transfers in an embedded Derby database at the archive path,
 * under the given subfolder and then "active". The static open() builds the destination and the
 * connection factory. Instance open() applies the schema only when a new database was created,
 * then prepares three statements on one runtime connection that has auto-commit off. Sessions
 * returned by latest() pass each say or transfer call to storeRecord or storeFileTransfer. Those
 * methods resolve participant ids, insert unknown participants, write one row and commit, all
 * under the instance lock, because the connection and statements are shared. close() releases the
 * statements and shuts the database down.
 */
package com.dorrinia.im.core.conversation;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.common.error.ServiceException;
import com.dorrinia.im.external.ExtService;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Store conversation using java derby database
 */
public class ArchiveBufferStorage implements ConversationStorage {
    
    /** Database folder */
    private final static String DB_NAME = "active";
    
    private final static Logger LOG = Logger.getLogger(ArchiveBufferStorage.class.getName());
    
    /** connection factory */
    private final DerbyConnectionFactory connectionFactory;
    
    
    /**
     * An IOException from building the destination becomes a ServiceException. A failure inside
     * instance open() first closes the half-opened storage, which also shuts the database down,
     * and is then wrapped with its cause.
     */
    public static ArchiveBufferStorage open(ExtService.ArchiveSettings archiveSettings, String subfolder) {
        try {
            final DerbyConnectionFactory database = DerbyConnectionFactory.create(DerbyDestination.open(new File(archiveSettings.getPath(), subfolder), DB_NAME));
            final ArchiveBufferStorage result = new ArchiveBufferStorage(database);
            try {
                result.open();
                return result;
            }
            catch (Exception e) {
                // The static close helpers skip null, so close() still works when open() failed
                // before some statements were prepared.
                result.close();
                throw new ServiceException("Failed to open conversation storage", e, Code.INTERNAL_SERVER_ERROR);
            }
        }
        catch (IOException e) {
            // This catch is reached only from DerbyDestination.open, for example when an existing
            // folder can be neither deleted nor renamed, because failures from result.open() are
            // handled by the inner catch.
            throw new ServiceException("Failed to open database storage", e, Code.INTERNAL_SERVER_ERROR);
        }
    }
    
    
    /** database connection */
    private Connection connection;
    
    // runtime statements
    private PreparedStatement getParticipants;
    /**
     * All three statements belong to the single runtime connection and are reused for every
     * record, so they must only be used inside synchronized(this).
     */
    private PreparedStatement addParticipant;
    private PreparedStatement storeRecord;
    
    
    /**
     * Constructor
     * 
     * @param connectionFactory
     */
    public ArchiveBufferStorage(DerbyConnectionFactory connectionFactory) {
        // The constructor does nothing with the database; open() must run before any session
        // writes, or the statements are still null.
        this.connectionFactory = connectionFactory;
    }
    
    
    /**
     * Open data storage
     * 
     * @throws IOException
     * @throws SQLException 
     */
    void open() throws IOException, SQLException {
        // open connection or create database
        if (connectionFactory.open()) {
            // apply schema and defaults
            ArchiveBufferSchema.apply(connectionFactory);
        }
        
        // connection for runtime
        this.connection = connectionFactory.newConnection();
        
        // The statements are prepared only after the schema step, because on a fresh database
        // their tables exist only once ArchiveBufferSchema.apply has run.
        this.getParticipants = this.connection.prepareStatement(ArchiveBufferSchema.SQL.getParticipants.sql);
        // RETURN_GENERATED_KEYS lets addUser read the id the database assigned to the new
        // participant.
        this.addParticipant = this.connection.prepareStatement(ArchiveBufferSchema.SQL.addParticipant.sql, Statement.RETURN_GENERATED_KEYS);
        
        this.storeRecord = this.connection.prepareStatement(ArchiveBufferSchema.SQL.storeRecord.sql);
    }
    
    
    @Override
    public void close() {
        // The lock keeps close from releasing the statements while a writer is using them.
        synchronized (this) {
            try {
                DerbyConnectionFactory.close(this.getParticipants);
                DerbyConnectionFactory.close(this.addParticipant);
                DerbyConnectionFactory.close(this.storeRecord);
                DerbyConnectionFactory.close(this.connection);
            }
            finally {
                // Shutdown sits in finally so the database is stopped even if an unchecked
                // exception escapes one of the close calls; the helpers already swallow
                // SQLException.
                this.connectionFactory.shutdown();
            }
        }
    }
    
    
    /**
     * Add user to database directory
     * 
     * @param jid   participant
     * @return  generated database id
     * @throws SQLException 
     */
    private Integer addUser(String jid) throws SQLException {
        Integer result = null;
        
        synchronized (this) {
            try {
                // One participant row is inserted per call, and its id comes back through the
                // generated keys instead of a second query.
                this.addParticipant.setString(1, jid);
                this.addParticipant.execute();
                
                final ResultSet idResult = this.addParticipant.getGeneratedKeys();
                try {
                    if (idResult.next()) {
                        result = idResult.getInt(1);
                    }
                    else {
                        // An insert that produced no key counts as a failure; it is thrown inside
                        // the try, so the catch below rolls it back.
                        throw new SQLException("Failed to insert participant " + jid);
                    }
                }
                finally {
                    DerbyConnectionFactory.close(idResult);
                }
                
                // This commit makes the participant row permanent on its own, so it survives even
                // if the record insert that follows in storeRecord fails and is rolled back.
                this.connection.commit();
            }
            catch (SQLException e) {
                // After the rollback the exception is rethrown, so the calling store method also
                // rolls back and logs the failure.
                DerbyConnectionFactory.rollback(this.connection);
                throw e;
            }
        }
        
        return result;
    }
    
    
    /**
     * Fetch user ids for conversation participant
     * 
     * @param sender
     * @param recipient
     * @return map of jid to database id
     * @throws SQLException 
     */
    private Map<String,Integer> getUserIds(String sender, String recipient) throws SQLException {
        // The map is sized for the two participants the query is asked about.
        Map<String,Integer> result = new HashMap<>(2);
        
        synchronized (this) {
            // A null jid is bound as a typed VARCHAR null rather than through setString.
            if (sender != null) {
                this.getParticipants.setString(1, sender);
            }
            else {
                this.getParticipants.setNull(1, Types.VARCHAR);
            }
            if (recipient != null) {
                this.getParticipants.setString(2, recipient);
            }
            else {
                this.getParticipants.setNull(2, Types.VARCHAR);
            }

            // Each row maps a jid to its id, and a jid not yet stored is simply absent from the
            // map. For example, if the sender has id 3 and the recipient is new, the result is
            // {sender=3}.
            final ResultSet idResult = this.getParticipants.executeQuery();
            try {
                while (idResult.next()) {
                    result.put(idResult.getString("jid"), idResult.getInt("id"));
                }
            }
            finally {
                DerbyConnectionFactory.close(idResult);
            }
        }
        
        return result;
    }
    
    
    /**
     * Store message, it is always complete so all information are supplied
     * 
     * @param sender
     * @param recipient
     * @param message
     */
    private void storeRecord(String sender, String recipient, String message) {
        // The lock is reentrant, so the nested synchronized(this) blocks in getUserIds and addUser
        // proceed on the same thread. Example: if the sender "a" is unknown and the recipient "b"
        // has id 7, the map is {b=7}; addUser("a") inserts and commits, say id 8, and the row is
        // written with 8 and 7.
        synchronized (this) {
            
            try {
                final Map<String,Integer> userIds = getUserIds(sender, recipient);
                if (!userIds.containsKey(sender)) {
                    userIds.put(sender, addUser(sender));
                }


                // database id of sender
                this.storeRecord.setInt(1,  userIds.containsKey(sender)
                        ? userIds.get(sender) : addUser(sender));
                
                // database id of recipient
                this.storeRecord.setInt(2, userIds.containsKey(recipient)
                        ? userIds.get(recipient) : addUser(recipient));
                
                // type
                this.storeRecord.setInt(3, ArchiveBufferSchema.RECORD_TYPE.message.toInt());
                
                // message
                this.storeRecord.setString(4, message);
                
                // fill null file information
                this.storeRecord.setNull(5, Types.VARCHAR);
                // Columns 5 and 6 carry the file name and size, which are null for a text message.
                this.storeRecord.setNull(6, Types.BIGINT);
                
                this.storeRecord.execute();
                
                // commit
                connection.commit();
            }
            catch (SQLException e) {
                // A failure rolls back only the uncommitted record row and is logged at INFO, not
                // thrown, so say() callers never see storage errors; participant rows already
                // committed by addUser stay.
                DerbyConnectionFactory.rollback(connection);
                
                LOG.log(Level.INFO, "Failed to store message to buffer storage", e);
            }
        }
    }
    
    
    /**
     * Store file transfer,  file event is always complete
     * 
     * @param sender
     * @param recipient
     * @param fileName
     * @param size 
     */
    private void storeFileTransfer(String sender, String recipient, String fileName, long size) {
        // The flow is the same as storeRecord, except the type is file, the message column is
        // null, and the name and size fill columns 5 and 6.
        synchronized (this) {
            
            try {
                final Map<String,Integer> userIds = getUserIds(sender, recipient);
                if (!userIds.containsKey(sender)) {
                    userIds.put(sender, addUser(sender));
                }


                // database id of sender
                this.storeRecord.setInt(1,  userIds.containsKey(sender)
                        ? userIds.get(sender) : addUser(sender));

                // database id of recipient
                this.storeRecord.setInt(2, userIds.containsKey(recipient)
                        ? userIds.get(recipient) : addUser(recipient));

                // type
                this.storeRecord.setInt(3, ArchiveBufferSchema.RECORD_TYPE.file.toInt());

                // no message flag - null is ok
                this.storeRecord.setNull(4, Types.VARCHAR);
                
                // file name
                this.storeRecord.setString(5, fileName);
                
                // file size
                this.storeRecord.setLong(6, size);
                
                this.storeRecord.execute();

                // commit
                connection.commit();
            }
            catch (SQLException e) {
                // As with messages, the error is logged and swallowed after rollback, so
                // transfer() returns normally.
                DerbyConnectionFactory.rollback(connection);
                
                LOG.log(Level.INFO, "Failed to store message to buffer storage", e);
            }
        }
    }
    

    @Override
    public SessionStorage latest(String room) {
        // The room name becomes the recipient of every row written through this session, and each
        // say or transfer call supplies the sender.
        return new ChatSessionStorage(room);
    }

    @Override
    public SessionStorage latest(String sender, String recipient) {
        // Only the recipient is kept; the sender of each stored row comes from the who argument of
        // every say or transfer call.
        return new ChatSessionStorage(recipient);
    }
    
    
    /**
     * Holds one fixed recipient and sends every call to the outer class's locked store methods, so
     * sessions from the same storage share one connection.
     */
    private class ChatSessionStorage implements SessionStorage {

        /** chat recipient */
        private final String recipient;
        
        
        public ChatSessionStorage(String recipient) {
            this.recipient = recipient;
        }
        
        
        @Override
        public void say(String who, String what, String raw) {
            // The raw XML is not written; only the sender, recipient and text reach the database.
            storeRecord(who, recipient, what);
        }

        
        @Override
        public void transfer(String who, String fileName, long size, String raw) {
            // The raw XML is again not stored; only the name and size are recorded.
            storeFileTransfer(who, recipient, fileName, size);
        }
        
    }
    
}
