/*
 * Sets up process-wide java.util.logging: install(Map) applies a settings map to the shared
 * LoggingConfiguration, loads the built-in handler and level text into the LogManager, then routes
 * System.out and System.err into loggers. An instance subscribes to the service bus so a "log"
 * command can change the debug flag and reload the configuration without touching the streams
 * again.
 */
package com.dorrinia.im.core.logging;

import com.dorrinia.im.common.CustomLevel;
import com.dorrinia.im.common.PrintWriterToLogger;
import com.dorrinia.im.common.TypedProperties;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.common.error.ServiceException;
import com.dorrinia.im.core.api.CoreLogging;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;

import java.io.ByteArrayInputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * Helper logging class
 */
public class LoggingManager implements CoreLogging {

  private static final Logger LOG = Logger.getLogger(LoggingManager.class.getName());
  /**
   * Custom levels one step above INFO and SEVERE, so stdout lines rank just over INFO and stderr
   * lines pass even a SEVERE threshold.
   */
  private static final Level STDOUT_LEVEL = new CustomLevel("STDOUT", Level.INFO.intValue() + 1);
  private static final Level STDERR_LEVEL = new CustomLevel("STDERR", Level.SEVERE.intValue() + 1);
  private static final LoggingConfiguration CONFIGURATION;
  /**
   * Captured before redirectStandardStreams replaces System.err, and declared above the static
   * block so it is already set when defaults reads it.
   */
  static final PrintStream STDERR_STREAM = System.err;

  // Initialization
  static {
    CONFIGURATION = new LoggingConfiguration(new TypedProperties());
  }

  static TypedProperties getProperties() {
    return CONFIGURATION.getProperties();
  }

  /**
   * Read settings out of the built-in Java Util Logging configuration.
   *
   * @throws ServiceException if any error occurs
   */
  private static void install() {
    try {
      // readConfiguration resets the LogManager and creates the handlers named in the text; both
      // callers run configure first so the properties are current.
      LogManager.getLogManager().readConfiguration(
              new ByteArrayInputStream(LoggingConfiguration.CONFIGURATION));
    } catch (Exception e) {
      throw new ServiceException("Parsing log configuration failed", e, Code.INTERNAL_SERVER_ERROR);
    }
  }

  /**
   * Handling default logger which go to standard files
   */
  private static void redirectStandardStreams() {
    // The flag keeps a second install call from wrapping the already redirected streams.
    if (!CONFIGURATION.isStdRedirected()) {
      Logger errLog = Logger.getLogger("std.err");
      PrintStream errStream = new PrintWriterToLogger(errLog, STDERR_LEVEL);
      System.setErr(errStream);

      Logger outLog = Logger.getLogger("std.out");
      PrintStream outStream = new PrintWriterToLogger(outLog, STDOUT_LEVEL);
      System.setOut(outStream);
      CONFIGURATION.stdRedirected();
    }
  }

  /**
   * Handling all configuration settings
   * @param cmdProperties setting for logging system
   */
  public static void install(Map<String, String> cmdProperties) {
    CONFIGURATION.configure(cmdProperties);
    install();
    redirectStandardStreams();
  }

  public LoggingManager(ServiceBus bus) {
    bus.subscribe(CommandEvent.class, new CommandsListener());
  }

  /**
   * Reconfigures logging when a "log" command event arrives.
   */
  protected class CommandsListener implements ServiceBus.EventListener<CommandEvent> {

    private static final String TYPE = "log";

    @Override
    public void event(CommandEvent event) {
      if (!event.interested(TYPE))
        return;

      LOG.log(Level.FINE, "Configuring logging service");

      try {
        Map<String, String> properties = new HashMap<>();
        // Only the debug flag is forwarded; event.get throws IllegalArgumentException when it is
        // absent, which the catch turns into a failed event carrying that message.
        properties.put(LogKeys.DEBUG.key, event.get(LogKeys.DEBUG.key));
        CONFIGURATION.configure(properties);
        install();

        LOG.log(Level.INFO, "Configuring logging service successful");
      } catch (Exception e) {
        LOG.log(Level.WARNING, "Configuring logging service event failed", e);
        event.fail(e.getMessage());
      }
    }
  }
}
