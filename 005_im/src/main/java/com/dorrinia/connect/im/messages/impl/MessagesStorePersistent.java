/*
 * Storage module for messages that opens connections from a CheckedModuleStore, built in setStore
 * around the schema upgrade. It runs create and read tasks for MessagesStore and also handles
 * archive exports. Each data method opens its own connection in try-with-resources, so setStore
 * must be called before any of them. Archiving writes one delimited text line per message through
 * ArchiveSerializer, which finds the other participant of each conversation in the map from
 * ConversationsService.getAll().
 */
package com.dorrinia.connect.im.messages.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.api.messages.Message;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.conversations.ConversationsService;
import com.dorrinia.connect.im.conversations.ConversationsService.ConversationInfo;
import com.dorrinia.connect.im.messages.impl.db.ArchiveTask;
import com.dorrinia.connect.im.messages.impl.db.CreateTask;
import com.dorrinia.connect.im.messages.impl.db.ReadTask;
import com.dorrinia.connect.im.messages.impl.db.SchemaUpgrade;
import com.dorrinia.connect.im.storage.ModuleStore;
import com.dorrinia.connect.im.storage.StorageRequest;
import com.dorrinia.connect.im.storage.checked.CheckedModuleStore;
import com.dorrinia.connect.rpc.common.DateSerializer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagesStorePersistent implements StorageRequest
{

  private static final Logger LOG = LoggerFactory.getLogger(MessagesStorePersistent.class);


  /**
   * Turns each archived message into one line of sender, other participant, formatted date and
   * text. The fields are joined by the data delimiter, ended by the line delimiter, and written as
   * UTF-8 bytes.
   */
  static class ArchiveSerializer implements ArchiveTask.MessageSerializer
  {
    private static final Identifier UNKNOWN = Identifier.of("<unknown>");

    private final OutputStream out;
    private final MessageFormat format;
    private final Charset charset;
    private final Map<Integer, ConversationInfo> conversationsInfo;
    private final SimpleDateFormat dateFormat;


    public ArchiveSerializer(OutputStream out, String dataDelimiter, String lineDelimiter, Map<Integer, ConversationInfo> conversationsInfo)
    {
      this.out = out;
      // The delimiters go literally into a MessageFormat pattern, so braces or single quotes in
      // them are read as pattern syntax. For example, delimiters ";" and a newline give the
      // pattern {0};{1};{2};{3} followed by a newline.
      this.format = new MessageFormat("{0}" + dataDelimiter + "{1}" + dataDelimiter + "{2}" + dataDelimiter + "{3}" + lineDelimiter);
      this.charset = Charset.forName("UTF-8");

      this.conversationsInfo = conversationsInfo;
      this.dateFormat = DateSerializer.newSimpleDateFormat();
    }


    @Override
    public void serialize(Integer conversation, Identifier sender, Date when, String message) throws IOException
    {
      // the data row -> sender, recipient, formatted date and message, separated by the data delimiter and ended by the line delimiter
      this.out.write(this.format.format(new Object[]{sender, getRecipient(conversation, sender), this.dateFormat.format(when), message}).getBytes(this.charset));
    }


    /**
     * Returns whichever participant is not the sender. If the conversation is missing from the
     * map, or the sender matches neither participant, the placeholder <unknown> is returned. For
     * example, with recipientA u1, recipientB u2 and sender u2, the result is u1.
     */
    private Identifier getRecipient(Integer conversation, Identifier sender)
    {
      ConversationInfo info = this.conversationsInfo.get(conversation);
      Identifier result;
      if (info == null)
      {
        result = UNKNOWN;
      }
      else if (info.getRecipientA().equals(sender))
      {
        result = info.getRecipientB();
      }
      else if (info.getRecipientB().equals(sender))
      {
        result = info.getRecipientA();
      }
      else
      {
        result = UNKNOWN;
      }

      return result;
    }
  }


  /**
   * Assigned only in setStore, not in the constructor, so it is null until setStore is called.
   */
  private CheckedModuleStore store;

  private final SchemaUpgrade schemaUpgrade;
  private final ConversationsService conversations;


  @Inject
  public MessagesStorePersistent(ConversationsService conversations)
  {
    // The injected constructor creates a new SchemaUpgrade; the package-private constructor lets a
    // different upgrade be supplied.
    this(conversations, new SchemaUpgrade());
  }


  MessagesStorePersistent(ConversationsService conversations, SchemaUpgrade schemaUpgrade)
  {
    this.schemaUpgrade = schemaUpgrade;
    this.conversations = conversations;
  }


  /** Override number of threads executing tasks.
   *  @return Number of threads used for task queues execution.
   */
  @Override
  public int getPoolSize()
  {
    return 16;
  }


  /** Unique module identifier.
   * @return name of the module
   */
  @Override
  public Identifier getModuleName()
  {
    return Identifier.of("messages");
  }

  @Override
  public boolean doArchive()
  {
    return true;
  }

  @Override
  public void archive(Date from, Date to, OutputStream out, String dataDelimiter, String lineDelimiter) throws SQLException, IOException
  {
    // The conversation map is fetched once per archive run and shared by all lines; a conversation
    // missing from it gets <unknown> as the recipient.
    ArchiveSerializer serializer = new ArchiveSerializer(out, dataDelimiter, lineDelimiter, this.conversations.getAll());
    try (Connection connection = this.store.getConnection())
    {
      ArchiveTask archiveTask = new ArchiveTask();
      archiveTask.doArchive(connection, from, to, serializer);
    }
  }


  /** Sets store this request would be executed on.
   * @param store This application store
   * @see ModuleStore
   */
  @Override
  public void setStore(ModuleStore store)
  {
    // Wraps the given store together with the schema upgrade; every later connection comes from
    // this wrapper.
    this.store = new CheckedModuleStore(store, this.schemaUpgrade);
  }

  public long addMessage(Message message) throws SQLException
  {
    try (Connection connection = this.store.getConnection())
    {
      long result = new CreateTask(message.getConversationId()).doCreate(connection, message.getFrom(), message.getTime(), message.getText());
      // The commit happens before the connection is closed, and the generated id is returned only
      // after the commit succeeds.
      connection.commit();

      return result;
    }
  }

  public List<Message> getSubscribedMessages(long conversationId, long currentMessageId, long count) throws SQLException
  {
    try (Connection connection = this.store.getConnection())
    {
      // Reads messages newer than currentMessageId together with history for the first batch of a
      // subscription, passing count through unchanged.
      List<Message> archive = new ReadTask(conversationId).readAllNewerWithHistory(connection, currentMessageId, count);
      return archive;
    }
  }

  public List<Message> getMessages(long conversationId, long currentMessageId, int count) throws SQLException
  {
    try (Connection connection = this.store.getConnection())
    {
      // Reads history relative to currentMessageId for a plain fetch, passing the int count from
      // GetMessagesRequest through unchanged.
      List<Message> archive = new ReadTask(conversationId).readHistory(connection, currentMessageId, count);
      return archive;
    }
  }
}
