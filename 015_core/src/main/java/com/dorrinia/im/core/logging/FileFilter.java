/*
 * Passes a record when its level is at least the configured file level while debug is on, or at
 * least WARNING while debug is off; setDebug switches between the two at runtime.
 */
package com.dorrinia.im.core.logging;

import com.dorrinia.im.common.TypedProperties;

import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * A filter for file log.
 */
public class FileFilter implements Filter {

  private static final Level DEBUG_OFF = Level.WARNING;
  private final Level level;
  private boolean debug;

  protected FileFilter(TypedProperties properties) {
    this.debug = properties.get(LogKeys.DEBUG);
    this.level = properties.get(LogKeys.FILE_LEVEL);
  }

  @Override
  public boolean isLoggable(LogRecord lr) {
    // For example, with debug off an INFO record (800) is dropped because WARNING is 900.
    Level filterLevel = this.debug ? this.level : DEBUG_OFF;
    boolean result = lr.getLevel().intValue() >= filterLevel.intValue();
    return result;
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }
}
