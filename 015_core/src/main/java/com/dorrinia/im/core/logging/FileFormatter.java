/*
 * Formats each log record as one line: bracketed millisecond timestamp, level, bracketed thread
 * id, message, then the source class and method in parentheses. A stack trace, if any, follows on
 * the next lines.
 */
package com.dorrinia.im.core.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * A formatter for file log: one line per record, the stack trace after it.
 */
public class FileFormatter extends Formatter {

  private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
  private final StanzaAnonymizer stanzaAnonymizer = new StanzaAnonymizer();

  /**
   * Synchronized because the shared SimpleDateFormat is not thread-safe.
   */
  @Override
  public synchronized String format(LogRecord record) {
    StringBuilder builder = new StringBuilder();
    builder.append("[").append(this.sdf.format(record.getMillis())).append("] ");
    builder.append(record.getLevel().getName());
    builder.append(" [").append(record.getThreadID()).append("] ");
    // The message is formatted with its parameters, then passed with the logger name through the
    // anonymizer before being written.
    builder.append(this.stanzaAnonymizer.anonymize(record.getLoggerName(), this.formatMessage(record)));
    builder.append(" (").append(record.getSourceClassName()).append(".").append(record.getSourceMethodName()).append(")");
    builder.append(System.lineSeparator());

    if (record.getThrown() != null) {
      StringWriter trace = new StringWriter();
      record.getThrown().printStackTrace(new PrintWriter(trace));
      builder.append(trace);
    }
    return builder.toString();
  }
}
