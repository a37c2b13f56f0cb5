package com.dorrinia.im.core.logging;

import com.dorrinia.im.common.Key;

import java.io.File;
import java.io.OutputStream;
import java.util.logging.Level;

/**
 * Holds keys for this package's properties.
 */
public class LogKeys {
  /**
   * Flag for debug logging. That is, if debug/info level is used above the configured one.
   */
  public static final Key<Boolean> DEBUG = Key.with("log.debug");
  
  /**
   * Information for engine log.
   */
  public static final Key<String> ENGINE_PIPE = Key.with("log.engine.pipe");
  /**
   * The threshold for both this project's and foreign loggers in the connect log when DEBUG is
   * true.
   */
  public static final Key<Level> ENGINE_LEVEL = Key.with("log.engine.level");
  /**
   * Simple mode drops the time, compacts package names and stack traces, and limits line length
   * for records below SEVERE.
   */
  public static final Key<Boolean> ENGINE_SIMPLE = Key.with("log.engine.simple");
  /**
   * ConnectHandler writes every line to this stream and flushes it after each line.
   */
  public static final Key<OutputStream> ENGINE_OUTPUT = Key.with("log.engine.output");
  
  /**
   * Information for file log.
   */
  public static final Key<File> FILE = Key.with("log.file.name");
  /**
   * Used by FileFilter only when DEBUG is true; otherwise WARNING applies.
   */
  public static final Key<Level> FILE_LEVEL = Key.with("log.file.level");
  
  /**
   * Logging of important stanzas, that is, inner details of conversation are traced down to a separate log.
   */
  public static final Key<Boolean> STANZA_ENABLED = Key.with("log.stanza");
  public static final Key<File> STANZA = Key.with("log.stanza.file");
  public static final Key<Level> STANZA_LEVEL = Key.with("log.stanza.level");
}
