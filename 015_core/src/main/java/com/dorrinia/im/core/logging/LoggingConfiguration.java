/*
 * Holds the logging settings as a typed property set. The constructor fills fixed defaults, and
 * configure overlays only the keys present in a string map. CONFIGURATION supplies the
 * java.util.logging handler and per-logger level text. LoggingManager owns one instance, calls
 * configure before loading that text, and checks the redirect flag so the standard streams are
 * swapped once.
 */
package com.dorrinia.im.core.logging;

import com.dorrinia.im.common.TypedProperties;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.xmpp.api.XmppException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.logging.Level;

/**
 * Defaults values and assign configuration.
 */
public class LoggingConfiguration {

  /**
   * Properties text in java.util.logging format; getBytes uses the platform default charset, and
   * every character is ASCII. The root level FINEST lets records reach the handlers unless a
   * listed logger caps them, e.g. jetty output below INFO is dropped.
   */
  public static final byte[] CONFIGURATION =
          (
                  "handlers=com.dorrinia.im.core.logging.ConnectHandler, com.dorrinia.im.core.logging.FileHandler\n" +
                  ".level=FINEST\n" +
                  "sun.net.www.protocol.http.HttpURLConnection.level=INFO\n" +
                  "com.dorrinia.lib.json.api.client.KJsonRpcClient.level=INFO\n" +
                  "org.jabsorb.level=WARNING\n" +

                  "sun.net.www.level=WARNING\n" +
                  "tigase.xml.level=INFO\n" +
                  "tigase.io.level=INFO\n" +
                  "org.eclipse.jetty.level=INFO\n" +
                  "tigase.server.xmppsession.SessionManager.level=INFO\n" +
                  "tigase.xmpp.impl.Presence.level=INFO\n" +
                  "tigase.util.DNSResolver.level=SEVERE\n" +
                  "com.dorrinia.im.tigase.bridge.IMBridgePlugin.level=INFO\n" +
                  "javax.management.level=SEVERE\n" +

                  "com.dorrinia.im.tigase.bridge.level=FINE\n" +
                  "tigase.muc.level=FINER\n"
          ).getBytes();

  private final TypedProperties properties;
  private boolean stdRedirected;

  /**
   * Constructor
   * @param properties properties instance
   */
  protected LoggingConfiguration(TypedProperties properties) {
    this.properties = properties;
    defaults();
  }

  /**
   * Apply default properties
   */
  private void defaults() {
    properties.put(LogKeys.DEBUG, false);
    properties.put(LogKeys.ENGINE_LEVEL, Level.FINER);
    properties.put(LogKeys.ENGINE_SIMPLE, true);
    // This reads LoggingManager.STDERR_STREAM, the System.err captured before redirection, so
    // engine output does not loop back into the logger.
    properties.put(LogKeys.ENGINE_OUTPUT, LoggingManager.STDERR_STREAM);
    properties.put(LogKeys.FILE_LEVEL, Level.FINER);
    properties.put(LogKeys.STANZA_ENABLED, true);
    properties.put(LogKeys.STANZA_LEVEL, Level.INFO);
    stdRedirected = false;
  }

  /**
   * Get from category logging values
   * @return properties
   */
  public TypedProperties getProperties() {
    return properties;
  }

  /**
   * Assign configuration
   * @param configuration settings
   */
  public void configure(Map<String, String> configuration) {
    // A key is overridden only when present, so an absent key keeps its default or an earlier
    // value; a map holding only DEBUG changes DEBUG alone.
    if (configuration.containsKey(LogKeys.DEBUG.key))
      properties.put(
              LogKeys.DEBUG,
              TypedProperties.bool(LogKeys.DEBUG, configuration));
    if (configuration.containsKey(LogKeys.ENGINE_SIMPLE.key))
      properties.put(
              LogKeys.ENGINE_SIMPLE,
              TypedProperties.bool(LogKeys.ENGINE_SIMPLE, configuration));
    if (configuration.containsKey(LogKeys.STANZA_ENABLED.key))
      properties.put(
              LogKeys.STANZA_ENABLED,
              TypedProperties.bool(LogKeys.STANZA_ENABLED, configuration));
    // Level.parse accepts a name such as FINE or an integer string and otherwise throws
    // IllegalArgumentException, after the keys above are already changed.
    if (configuration.containsKey(LogKeys.ENGINE_LEVEL.key))
      properties.put(LogKeys.ENGINE_LEVEL, Level.parse(configuration.get(LogKeys.ENGINE_LEVEL.key)));
    // File paths are set only when a data directory is given: /srv/im yields /srv/im/logs/im.log
    // and /srv/im/logs/stanza.log.
    if (configuration.containsKey(GlobalKey.DATA_DIR.key)) {
      File data = TypedProperties.file(GlobalKey.DATA_DIR, configuration);
      properties.put(LogKeys.FILE, new File(data, "logs/im.log"));
      properties.put(LogKeys.STANZA, new File(data, "logs/stanza.log"));
    }
    // Handled last, so a failing pipe throws after the other keys are applied.
    if (configuration.containsKey(LogKeys.ENGINE_PIPE.key))
      properties.put(
              LogKeys.ENGINE_OUTPUT,
              openPipe(configuration.get(LogKeys.ENGINE_PIPE.key)));
  }

  /**
   * Open an output stream to a Windows pipe.
   * @param name the windows pipe name
   * @return a output stream
   */
  private OutputStream openPipe(String name) {
    OutputStream result = null;
    // Only names with the Windows named-pipe prefix are opened; null or any other name throws, so
    // null is never returned.
    if (null != name && name.startsWith("\\\\.\\pipe\\")) {
      try {
        result = new FileOutputStream(name);
      } catch (IOException e) {
        throw new XmppException("Failed to open pipe {0}", e, Code.INTERNAL_SERVER_ERROR, name);
      }
    } else {
      throw new XmppException("Failed to open pipe {0}", Code.INTERNAL_SERVER_ERROR, name);
    }
    return result;
  }

  /**
   * Get status of standard files
   * @return true/false
   */
  public boolean isStdRedirected() {
    return stdRedirected;
  }

  /**
   * Mark system files as redirected to logging subsystem.
   */
  public void stdRedirected() {
    this.stdRedirected = true;
  }
}
