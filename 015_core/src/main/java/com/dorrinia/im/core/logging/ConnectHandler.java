package com.dorrinia.im.core.logging;

import com.dorrinia.im.common.TypedProperties;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * A handler for connect log.
 */
public class ConnectHandler extends Handler {

  private static final int MAX_ONE_LINE_LOG_PARAM_LENGTH = 400;
  private static final int MAX_ONE_LINE_LOG_LENGTH = 1000;
  private static final byte[] NEW_LINE = "\n".getBytes();
  private OutputStream out;
  private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
  private boolean simple;
  private ConnectFilter connectFilter;
  private StanzaAnonymizer stanzaAnonymizer;

  /**
   * Creates itself from the logging manager's properties.
   */
  public ConnectHandler() {
    this(LoggingManager.getProperties());
  }

  /**
   * Creates itself from given properties.
   * 
   * @param properties
   *          properties
   */
  protected ConnectHandler(TypedProperties properties) {
    this(properties, new ConnectFilter(properties), new StanzaAnonymizer());
  }

  /**
   * Instantiates from properties and given filters.
   */
  protected ConnectHandler(TypedProperties properties, ConnectFilter filter, StanzaAnonymizer stanzaFilter) {
    this.connectFilter = filter;
    this.stanzaAnonymizer = stanzaFilter;
    // Set as the handler's filter, so isLoggable in publish applies the debug and level rules. The
    // same instance also decides the type letter.
    this.setFilter(filter);
    this.simple = properties.get(LogKeys.ENGINE_SIMPLE);
    this.out = properties.get(LogKeys.ENGINE_OUTPUT);
  }

  @Override
  public void publish(LogRecord record) {

    try {
      if (this.isLoggable(record)) {
        this.publishImpl(record);
      }
    } catch (Exception e) {
      // Any failure while formatting or writing goes to stderr only, so logging never throws into
      // the caller.
      LoggingManager.STDERR_STREAM.println(e.getMessage());
    }
  }

  /**
   * @throws IOException
   */
  private synchronized void publishImpl(LogRecord record) throws IOException {
    StringBuilder builder = new StringBuilder(MAX_ONE_LINE_LOG_PARAM_LENGTH);
    boolean limitLength;

    this.addType(record, builder);
    this.addThreadId(record, builder);
    this.addTime(record, builder);
    // Length limits apply only in simple mode and never to SEVERE records, so errors keep their
    // full text and trace.
    limitLength = this.simple && (record.getLevel() != Level.SEVERE);
    this.addMessage(record, builder, limitLength);
    this.addSource(record, builder);
    this.addThrown(record, builder, this.simple);

    String message = builder.toString();
    // Compacting runs on the whole line, the stack trace included.
    message = this.compactMessage(message, limitLength);

    this.out.write(message.getBytes());
    this.out.write(NEW_LINE);
    this.out.flush();
  }

  /**
   * Adds thread ID.
   */
  private void addThreadId(LogRecord record, StringBuilder builder) {
    builder.append("[");
    builder.append(record.getThreadID());
    builder.append("] ");
  }

  /**
   * Adds a log type into the string.
   */
  private void addType(LogRecord record, StringBuilder builder) {

    // Foreign loggers always get D, even for SEVERE records.
    if (this.connectFilter.isForeign(record.getLoggerName())) {
      builder.append("D"); // foreign logs are of D type
    }
    else {

      if (record.getLevel().intValue() >= Level.SEVERE.intValue()) {
        builder.append("E");
      }
      else if (record.getLevel().intValue() >= Level.WARNING.intValue()) {
        builder.append("W");
      }
      else {
        builder.append("D");
      }
    }
  }

  /**
   * Adds time info into the string.
   */
  private void addTime(LogRecord record, StringBuilder builder) {

    if (!this.simple) {
      builder.append("[");
      builder.append(this.sdf.format(record.getMillis()));
      builder.append("] ");
    }
  }

  /**
   * Adds message into the string.
   */
  private void addMessage(LogRecord record, StringBuilder builder, boolean limitLength) {

    // A record without message text still gets its type, thread, source and thrown parts.
    if (record.getMessage() != null) {
      Object[] params = record.getParameters();
      String message = record.getMessage();

      // sometimes there are some messages with weird messages (like IQ stanza with newlines and spaces), they
      // need to be at least compressed (not to use so many lines - made problems with updates due to limit for
      // line count)
      if (message.contains("\n")) {
        // Newlines in the pattern are flattened in both modes, but in parameters only in simple
        // mode.
        message = message.replaceAll("\n", " ");
      }

      if (params != null) {

        for (int i = 0; i < params.length; i++) {
          String str = (params[i] != null) ? params[i].toString() : "null";

          // messages with newlines could be compressed
          if (this.simple) {

            if (str.contains("\n")) {
              str = str.replaceAll("\n", " ");
            }
            if (limitLength && str.length() > MAX_ONE_LINE_LOG_PARAM_LENGTH) {
              // For example, a 500-character parameter becomes its first 397 characters plus
              // "...", 400 in total.
              str = str.substring(0, (MAX_ONE_LINE_LOG_PARAM_LENGTH - 3)) + "...";
            }
          }
          // A plain text replacement of "{i}", not MessageFormat. Other format elements and quotes
          // stay as written.
          message = message.replace("{" + i + "}", str);
        }
      }

      // The anonymizer sees the message after the parameters have been filled in.
      builder.append(this.stanzaAnonymizer.anonymize(record.getLoggerName(), message));
    }
  }

  /**
   * Adds source info into the string.
   */
  private void addSource(LogRecord record, StringBuilder builder) {
    builder.append(" (");
    
    // omit area parts - there are just my packages -but not short ones
    String className = record.getSourceClassName();
    if (className != null && className.contains(".")) {
      // For example, "com.dorrinia.im.core.Foo" becomes "Foo".
      className = className.substring(className.lastIndexOf('.')+1);
    }

    builder.append(className);
    // A null class name prints as "null" with no dot before the method name.
    if (className != null && !className.isEmpty())  {
      builder.append(".");
    }
    builder.append(record.getSourceMethodName());
    builder.append(")");
  }

  /**
   * Adds exception info into the string.
   */
  private void addThrown(LogRecord record, StringBuilder builder, boolean flatten) {
    Throwable exception = record.getThrown();

    if (exception == null) {

      if (record.getParameters() != null && record.getParameters().length > 0) {

        // last parameter is thrown one (or more)
        Object possiblyException = record.getParameters()[record.getParameters().length - 1];

        if (possiblyException instanceof Throwable) {
          exception = (Throwable) possiblyException;
        }
      }
    }

    if (exception != null) {
      builder.append(": ");
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream output;

      if (flatten) {
        output = new PrintStream(new TraceFilterStream(baos));
      }
      else {
        output = new PrintStream(baos);
      }

      exception.printStackTrace(output);
      builder.append(new String(baos.toByteArray()));
    }
  }

  /**
   * Fixes a stack trace's formatting so it fills fewer characters.
   * 
   * @param message
   *          what is to be shown as the stack trace
   * 
   * @return the message after format change and after exception has been
   *         incorporated. This is why only here is the message valid
   */
  private String compactMessage(String message, boolean limit) {
    String result;
    
    if (this.simple) {
      // Strips ".java" and these prefixes anywhere in the line, message text included. For
      // example, "java.lang.String" becomes "String" and "java.util.List" becomes "util.List".
      result = message.replaceAll("(\\.java)|(com\\.dorrinia\\.im\\.)|(java\\.lang\\.)|(java\\.)", "");
      result = result.replaceAll(" at ", "/");
      result = result.trim();
      
      if (limit && result.length() > MAX_ONE_LINE_LOG_LENGTH) {
        // Cut to 1000 characters after compacting and without an ellipsis, so the end of the trace
        // is lost first.
        result = result.substring(0, MAX_ONE_LINE_LOG_LENGTH);
      }
    }
    else {
      result = message;
    }
    
    return result;
  }

  @Override
  public void close() throws SecurityException {
    // nothing
  }

  @Override
  public void flush() {
    try {
      this.out.flush();
    } catch (IOException e) {
      LoggingManager.STDERR_STREAM.println("Can not flush connect logger");
    }
  }
}
