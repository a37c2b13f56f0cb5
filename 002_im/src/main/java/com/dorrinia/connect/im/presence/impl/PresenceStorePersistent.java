/*
 * Stores each user's status text and last-change time in the PRESENCE table, through a
 * CheckedModuleStore built with the schema upgrade. getAll loads the users of a domain to seed
 * PresenceStoreDomain. Because the status itself is not stored, every loaded user starts offline.
 * update writes a user's text and time, updating first and inserting only when no row matched.
 * setStore must run before any read or write, since store is null until then; each public call
 * opens its own connection and closes it with try-with-resources.
 */
package com.dorrinia.connect.im.presence.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.presence.Presence;
import com.dorrinia.connect.im.api.presence.Status;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.presence.impl.db.SchemaUpgrade;
import com.dorrinia.connect.im.storage.ModuleStore;
import com.dorrinia.connect.im.storage.StorageRequest;
import com.dorrinia.connect.im.storage.checked.CheckedModuleStore;
import com.dorrinia.connect.im.storage.task.DerbyDuplicateErrorTask;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PresenceStorePersistent implements StorageRequest {

    private static final Logger LOG = LoggerFactory.getLogger(PresenceStorePersistent.class);
    
    private CheckedModuleStore store;
    private final SchemaUpgrade schemaUpgrade;
    
    @Inject
    public PresenceStorePersistent() {
        this(new SchemaUpgrade());
    }
    
    /**
     * Lets code in the same package supply its own SchemaUpgrade.
     */
    PresenceStorePersistent(SchemaUpgrade schemaUpgrade) {
        this.schemaUpgrade = schemaUpgrade;
    }

    @Override
    public int getPoolSize() {
        return 16;
    }

    @Override
    public Identifier getModuleName() {
        return Identifier.of("presence");
    }

    @Override
    public void setStore(ModuleStore store) {
        // Wraps the ModuleStore it is given; a later call replaces the earlier wrapper.
        this.store = new CheckedModuleStore(store, schemaUpgrade);
    }
    
    /**
     * Read all stored presences from given domain.
     * @param domain
     * @return
     * @throws SQLException 
     */
    public Map<Identifier, Presence> getAll(final Identifier domain) throws SQLException {
         
        try (Connection connection = store.getConnection()) {
             final Map<Identifier, Presence> result = new HashMap<>();
             
            // Rows are keyed by user id; a later row for the same user replaces an earlier one.
            doGetAll(connection, domain, result);
            
            return result;
        }          
    }

    /**
     * Get presence from storing
     * @param domain
     * @param presence
     * @throws SQLException 
     * @return false if nothing in DB
     */
    public boolean get(
            final Identifier domain,
            final Presence presence) throws SQLException 
    {
         
        try (Connection connection = store.getConnection()) {

            // Fills the text and date of the passed presence in place, and returns whether a row
            // was found.
            return doGet(connection, presence);
        }          
    }
    
    /**
     * Update or insert the presence
     * @param domain
     * @param userId
     * @param text
     * @param date
     * @throws SQLException 
     */
    public void update(
             final Identifier domain,
             final Identifier userId,
             final String text,
             final Date date) throws SQLException
    {
        try (Connection connection = store.getConnection()) {
            
            // The affected row count chooses the path: 0 tries an insert, 1 is done, more than 1
            // throws.
            final int updated = doUpdate(connection, userId, text, date);

            if (updated < 1) {
                try {
                    // An insert that affects anything other than one row becomes an SQLException
                    // and goes through the same duplicate check below.
                    if (doInsert(connection, userId, text, date) != 1) {
                        throw new SQLException("Zero records inserted");
                    };
                } catch (SQLException e) {
                    // The record may have been inserted concurrently.
                    // In this case do update again
                    if(new DerbyDuplicateErrorTask().isDuplicate(e)) {
                        // A duplicate-key error means another writer inserted the row between this
                        // update and this insert, so updating again stores this text and date over
                        // it.
                        doUpdate(connection, userId, text, date);
                    } else {
                        throw e;
                    }
                }
            }
            else if (updated > 1) {
                // Thrown before the commit below, so this call does not commit its update.
                throw new SQLException("More than one record with the same user identifier found");
            }
            
            // Commits explicitly, after whichever path succeeded.
            connection.commit();
        }  
    }

    int doInsert(Connection connection, Identifier userId, String text, Date date) throws SQLException {
        try (PreparedStatement ps = connection.prepareStatement(
               " INSERT INTO PRESENCE (USER_ID, STATUS_TEXT, LAST_CHANGE) " +
             "             VALUES (?, ?, ?)")) {
            Integer index = 1;
            ps.setString(index++, userId.toString());
            ps.setString(index++, text);
            // The date is converted through epoch milliseconds; a null date throws
            // NullPointerException here.
            ps.setTimestamp(index++, new Timestamp(date.getTime()));

            return ps.executeUpdate();
        }
    }

    int doUpdate(Connection connection, Identifier userId, String text, Date date) throws SQLException {
        try (PreparedStatement ps = connection.prepareStatement(
             "   UPDATE PRESENCE SET " +
             "     STATUS_TEXT = ?, "   +
             "     LAST_CHANGE = ? " +
             "          WHERE USER_ID = ?")) {

            Integer index = 1;
            ps.setString(index++, text);
            ps.setTimestamp(index++, new Timestamp(date.getTime()));
            // USER_ID holds the identifier's toString form, which doGetAll parses back with
            // Identifier.of.
            ps.setString(index++, userId.toString());

            return ps.executeUpdate();
        }
    }

    void doGetAll(Connection connection, Identifier domain, Map<Identifier, Presence> result) throws SQLException {
        try (PreparedStatement ps = connection.prepareStatement(
                "  SELECT USER_ID, STATUS_TEXT, LAST_CHANGE " +
                " FROM PRESENCE " +
                " WHERE USER_ID LIKE '%@' || ?"
        )) {

            ps.setString(1, domain.toString());

            try(ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    final Identifier dbUser = Identifier.of(rs.getString(1));
                    final String text = rs.getString(2);
                    final Date date = rs.getTimestamp(3);
                    // With no stored status, each loaded user is offline until a setPresence
                    // arrives.
                    final Presence presence = new Presence(dbUser, Status.offline, text, date);
                    result.put(dbUser, presence);
                }
            }
        }
    }

    boolean doGet(Connection connection, Presence presence) throws SQLException {
        try (PreparedStatement ps = connection.prepareStatement(
                "  SELECT STATUS_TEXT, LAST_CHANGE " +
                " FROM PRESENCE " +
                " WHERE USER_ID = ?"
        )) {

            ps.setString(1, presence.getContactId().toString());

            try(ResultSet rs = ps.executeQuery()) {
                // Only the first row is read; if there is no row, presence stays untouched and
                // false is returned.
                if(rs.next()) {
                    presence.setText(rs.getString(1));
                    presence.setDate(rs.getTimestamp(2));
                    
                    return true;
                }
            }
        }
        return false;
    }
    
}
