package com.dorrinia.im.core.logging;

import com.dorrinia.im.common.TypedProperties;

import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * A filter for connect log.
 */
public class ConnectFilter implements Filter {

  /**
   * Root of logging (logger prefix of this project's code).
   */
  private static final String CONNECT_ROOT = "com.dorrinia.im";
  /**
   * With debug off, every logger, this project's or foreign, passes only WARNING and above.
   */
  private static final Level DEBUG_OFF = Level.WARNING;
  private final Level connectLevel;
  private final Level unknownLevel;
  private boolean debug;

  protected ConnectFilter(TypedProperties properties) {
    this.debug = properties.get(LogKeys.DEBUG);
    this.connectLevel = properties.get(LogKeys.ENGINE_LEVEL);
    // Foreign loggers get the same threshold as this project's loggers. isForeign therefore only
    // changes the letter ConnectHandler writes.
    this.unknownLevel = this.connectLevel/*unknown is now declared as debug*/;
  }

  @Override
  public boolean isLoggable(LogRecord lr) {
    String loggerName = lr.getLoggerName();
    Level level;
    
    if (!this.debug) { // logging disabled
      level = DEBUG_OFF;
    }
    else {
      level = this.isForeign(loggerName) ? this.unknownLevel : this.connectLevel;
    }

    // Compared by intValue, so custom levels work. A record exactly at the threshold passes.
    boolean result = lr.getLevel().intValue() >= level.intValue();
    return result;
  }

  /**
   * @param loggerName
   *          the logger name
   * 
   * @return true if logger is a foreign one, that is, one that is not of this
   *         project's import
   */
  protected boolean isForeign(String loggerName) {
    // A plain prefix test, so a name such as "com.dorrinia.imx" also counts as this project's.
    return !loggerName.startsWith(CONNECT_ROOT);
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }
}
