/*
 * Returns the one-to-one conversation between an owner and one other participant. It reads through
 * GetTask and, if nothing is found, inserts through CreateTask. A duplicate-key failure on insert
 * is answered with a second read.
 */
package com.dorrinia.connect.im.conversations.impl.db;

import com.dorrinia.connect.im.api.conversations.Conversation;
import com.dorrinia.connect.im.api.conversations.ConversationEvent;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.storage.task.DerbyDuplicateErrorTask;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Set;

public class GetOrCreateTask {

    private final Identifier owner;
    private final GetTask readTask;
    private final CreateTask createTask;

    public GetOrCreateTask(Identifier owner) {
        this(owner, new GetTask(owner), new CreateTask(owner));
    }

    public GetOrCreateTask(
            Identifier owner,
            GetTask readTask,
            CreateTask createTask) {

        this.owner = owner;
        this.readTask = readTask;
        this.createTask = createTask;
    }

    /**
     * A new conversation carries the Created event and the given recipients as contacts, while one
     * read back through GetTask has a null event, so callers can tell the two apart. Any
     * SQLException that is not a duplicate is rethrown.
     */
    public Conversation doGetOrCreate(Connection con, Set<Identifier> recipients) throws SQLException {
        Conversation conv = readTask.doGet(con, recipients);
        if (conv == null) {
            try {
                conv = new Conversation();
                conv.setContacts(recipients);
                conv.setId(createTask.doCreate(con, recipients));
                conv.setEvent(ConversationEvent.Created);

            } catch (SQLException e) {
                DerbyDuplicateErrorTask dupeTask = new DerbyDuplicateErrorTask();
                if (dupeTask.isDuplicate(e)) {
                    conv = readTask.doGet(con, recipients);
                } else {
                    throw e;
                }
            }
        }
        return conv;
    }
}
