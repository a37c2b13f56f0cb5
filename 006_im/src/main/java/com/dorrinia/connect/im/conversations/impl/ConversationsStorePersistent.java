/*
 * Stores and reads per-user conversation state through a module store. Each public data method
 * opens a connection from the wrapped store, hands it to a task object from the db package
 * (get-or-create, get, update or info), and closes the connection through try-with-resources.
 * Methods that write call commit after the task returns, while read methods never commit. setStore
 * must run before any data method, because the store field stays null until then. Every method
 * opens its own connection and commits on its own, so two separate calls are never applied as one
 * unit.
 */
package com.dorrinia.connect.im.conversations.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.conversations.Conversation;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.conversations.ConversationsService;
import com.dorrinia.connect.im.conversations.impl.db.GetInfoTask;
import com.dorrinia.connect.im.conversations.impl.db.GetOrCreateTask;
import com.dorrinia.connect.im.conversations.impl.db.GetTask;
import com.dorrinia.connect.im.conversations.impl.db.SchemaUpgrade;
import com.dorrinia.connect.im.conversations.impl.db.UpdateTask;
import com.dorrinia.connect.im.storage.ModuleStore;
import com.dorrinia.connect.im.storage.StorageRequest;
import com.dorrinia.connect.im.storage.checked.CheckedModuleStore;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConversationsStorePersistent implements StorageRequest {

    private static final Logger LOG = LoggerFactory.getLogger(ConversationsStorePersistent.class);
    /**
     * Null until setStore is called, so any data method called earlier throws
     * NullPointerException.
     */
    private CheckedModuleStore store;
    private final SchemaUpgrade schemaUpgrade;

    /**
     * The injected constructor uses a default SchemaUpgrade; the package-private one below lets
     * another instance be passed in.
     */
    @Inject
    public ConversationsStorePersistent() {
        this(new SchemaUpgrade());
    }

    ConversationsStorePersistent(SchemaUpgrade schemaUpgrade) {
        this.schemaUpgrade = schemaUpgrade;
    }

    @Override
    public int getPoolSize() {
        // Fixed value handed back to the storage layer through StorageRequest.
        return 16;
    }

    @Override
    public Identifier getModuleName() {
        // Name under which this store is known to the storage layer.
        return Identifier.of("conversation");
    }

    @Override
    public void setStore(ModuleStore store) {
        // Wraps the given store together with the schema upgrade; a second call replaces the
        // earlier wrapper.
        this.store = new CheckedModuleStore(store, schemaUpgrade);
    }

    /**
     * Returns the conversation that GetOrCreateTask finds or creates for the user and recipient
     * set. The commit runs only if the task returns without throwing.
     */
    public Conversation create(Identifier user, Set<Identifier> recipient) throws SQLException {
        try (Connection connection = store.getConnection()) {
            GetOrCreateTask task = new GetOrCreateTask(user);
            Conversation result = task.doGetOrCreate(connection, recipient);
            connection.commit();
            return result;
        }
    }

    /**
     * Read only, so the connection is closed without a commit.
     */
    public Conversation get(Identifier user, long conversationId) throws SQLException {
        try (Connection connection = store.getConnection()) {
            GetTask task = new GetTask(user);
            return task.doGet(connection, conversationId);
        }
    }

    public List<Conversation> getAll(Identifier user) throws SQLException {
        try (Connection connection = store.getConnection()) {
            GetTask reader = new GetTask(user);
            return reader.doGetAll(connection);
        }
    }

    /**
     * Same as getAll(user), but the task also receives the domain.
     */
    public List<Conversation> getAll(Identifier domain, Identifier user) throws SQLException {
        try (Connection connection = store.getConnection()) {
            GetTask reader = new GetTask(user);
            return reader.doGetAll(connection, domain);
        }
    }

    /**
     * Like every update method below, it builds an UpdateTask keyed by conversation id and user
     * and commits once that single update has run.
     */
    public void setMute(Identifier user, long conversationId, boolean mute) throws SQLException {
        try (Connection connection = store.getConnection()) {
            UpdateTask updater = new UpdateTask(conversationId, user);
            updater.doUpdateMuted(connection, mute);
            connection.commit();
        }
    }

    public void setLastReadMessageId(Identifier user, long conversationId, long lastReadId) throws SQLException {
        try (Connection connection = store.getConnection()) {
            UpdateTask updater = new UpdateTask(conversationId, user);
            updater.doUpdateLastRead(connection, lastReadId);
            connection.commit();
        }
    }

    public void actualizeLastDeliveredMessageId(Identifier user, long conversationId, long lastDeliveredId) throws SQLException {
        try (Connection connection = store.getConnection()) {
            UpdateTask updater = new UpdateTask(conversationId, user);
            updater.doUpdateLastDelivered(connection, lastDeliveredId);
            connection.commit();
        }
    }

    /**
     * The value from incrementUnread is returned only after the commit succeeds.
     */
    public long incrementUnreadCount(Identifier user, long conversationId) throws SQLException {
        try (Connection connection = store.getConnection()) {
            UpdateTask updater = new UpdateTask(conversationId, user);
            long result = updater.incrementUnread(connection);
            connection.commit();
            return result;
        }
    }

    public void resetUnreadCount(Identifier user, long conversationId) throws SQLException {
        try (Connection connection = store.getConnection()) {
            UpdateTask updater = new UpdateTask(conversationId, user);
            updater.resetUnread(connection);
            connection.commit();
        }
    }

    public void updateLastActivity(Identifier user, long conversationId, Date date) throws SQLException {
        try (Connection connection = store.getConnection()) {
            UpdateTask updater = new UpdateTask(conversationId, user);
            updater.doUpdatLastActivity(connection, date);
            connection.commit();
        }
    }

    /**
     * Takes no user, so GetInfoTask reads without a user filter and returns its results keyed by
     * Integer.
     */
    public Map<Integer, ConversationsService.ConversationInfo> getAll() throws SQLException {
        try (Connection connection = store.getConnection()) {
            GetInfoTask infoTask = new GetInfoTask();
            return infoTask.doGetAll(connection);
        }
    }
}
