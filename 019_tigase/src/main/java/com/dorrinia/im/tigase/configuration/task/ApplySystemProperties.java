/*
 * Fills in five JVM system properties from SystemKey defaults and leaves any that are already set,
 * for example on the command line, untouched.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.tigase.configuration.SystemKey;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Applies default system properties
 */
public class ApplySystemProperties implements Task<Properties> {
  private static final Logger LOG = Logger.getLogger(ApplySystemProperties.class.getName());

  @Override
  public void run(Properties properties) {
    LOG.log(Level.CONFIG, "Applying default system properties");
    apply(SystemKey.DERBY_LOG);
    apply(SystemKey.FILE_ENCODING);
    apply(SystemKey.JDBC_DRIVERS);
    apply(SystemKey.SUN_ENCODING);
    apply(SystemKey.TIGASE_CONFIGURATOR);
  }

  /**
   * A value that is already present always wins. With no parameters the default is used as it is,
   * so a % in it is never read as a format sign; run passes no parameters.
   */
  protected void apply(SystemKey property, Object... parameters) {
    String value = System.getProperty(property.key);
    if (value == null) {
      value = (parameters == null || parameters.length == 0 ? property.value : String.format(property.value, parameters));
      System.setProperty(property.key, value);
    }
  }

}
