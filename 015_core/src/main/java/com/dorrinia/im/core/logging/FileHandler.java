/*
 * Wraps the JDK rotating FileHandler: when a log file is configured, it writes through a delegate
 * that appends and rotates among five files of about 10 MB each, in UTF-8, using FileFormatter and
 * a FileFilter. With no file configured, the delegate stays null and publish, flush and close do
 * nothing.
 */
package com.dorrinia.im.core.logging;

import com.dorrinia.im.common.FileUtil;
import com.dorrinia.im.common.TypedProperties;

import java.io.File;
import java.io.IOException;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * A rotating file handler.
 */
public class FileHandler extends Handler {

  private static final int LIMIT = 10000000;
  private static final int COUNT = 5;
  private static final boolean APPEND = true;
  private static final String ENCODING = "UTF-8";
  private final java.util.logging.FileHandler handlerImpl;

  public FileHandler() throws IOException {
    this(LoggingManager.getProperties());
  }

  protected FileHandler(TypedProperties properties) throws IOException {
    File file = properties.get(LogKeys.FILE);

    if (file != null) {
      file = FileUtil.createParent(properties.get(LogKeys.FILE));
      this.handlerImpl = new java.util.logging.FileHandler(file.getAbsolutePath(), LIMIT, COUNT, APPEND);
      // The delegate accepts all levels, so the FileFilter set below alone decides which records
      // are written.
      this.handlerImpl.setLevel(Level.ALL);
      this.handlerImpl.setFormatter(new FileFormatter());
      this.handlerImpl.setEncoding(ENCODING);
      this.handlerImpl.setFilter(new FileFilter(properties));
    }
    else {
      this.handlerImpl = null;
    }
  }

  @Override
  public void publish(LogRecord record) {

    if (this.handlerImpl != null) {

      try {
        // This applies the outer handler's own level and filter; the delegate then applies its
        // FileFilter as well.
        if (this.isLoggable(record)) {
          this.handlerImpl.publish(record);
        }
      }
      catch (Exception e) {
        // Failures are printed to standard error rather than logged, which keeps logging from
        // calling back into itself.
        LoggingManager.STDERR_STREAM.println(e.getMessage());
      }
    }
  }

  @Override
  public void close() throws SecurityException {

    if (this.handlerImpl != null) {
      this.handlerImpl.close();
    }
  }

  @Override
  public void flush() {

    if (this.handlerImpl != null) {
      this.handlerImpl.flush();
    }
  }
}
