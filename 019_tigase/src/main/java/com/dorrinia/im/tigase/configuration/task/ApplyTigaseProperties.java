/*
 * Writes Tigase defaults from TigaseKey into the property processor. Some values are filled with
 * settings read from the configuration service: the remote domain, the service and data
 * directories, and an admin address. Each apply call removes its key from a set of all TigaseKey
 * constants. Whatever remains at the end is logged as a warning, so a constant added to TigaseKey
 * without an apply call here shows up in the log.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.tigase.configuration.PropertyProcessor;
import com.dorrinia.im.tigase.configuration.TigaseKey;

import java.io.File;
import java.util.EnumSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Applies default tigase properties
 */
public class ApplyTigaseProperties implements Task<PropertyProcessor> {
  private static final Logger LOG = Logger.getLogger(ApplyTigaseProperties.class.getName());
  private final ConfigurationService configuration;
  /**
   * Filled afresh at the start of each run; an apply call made before any run finds it null.
   */
  private Set<TigaseKey> unprocessed;

  public ApplyTigaseProperties(ConfigurationService configuration) {
    this.configuration = configuration;
  }

  @Override
  public void run(PropertyProcessor processor) {
    LOG.log(Level.CONFIG, "Applying default Tigase configuration values: {0}", TigaseKey.values());
    this.unprocessed = EnumSet.allOf(TigaseKey.class);
    final String domain = (String) this.configuration.get(GlobalKey.SERVICE_REMOTE_DOMAIN);
    final String serviceDir = ((File) this.configuration.get(GlobalKey.SERVICE_DIR)).getAbsolutePath();
    final String dataDir = ((File) this.configuration.get(GlobalKey.DATA_DIR)).getAbsolutePath();
    final String admins = (String) this.configuration.get(GlobalKey.SERVICE_REMOTE_LOGIN) + '@' + domain;
    // Formatted into the S2S component state value like any other value parameter.
    final Boolean s2s = Boolean.TRUE;
    apply(processor, TigaseKey.CONFIG_TYPE);
    apply(processor, TigaseKey.VIRTUAL_HOST, domain);
    apply(processor, TigaseKey.CLUSTER_MODE);
    apply(processor, TigaseKey.USER_DB);
    apply(processor, TigaseKey.SCRIPTS_FOLDER, dataDir);
    apply(processor, TigaseKey.USER_DB_URI, dataDir, domain);
    apply(processor, TigaseKey.SM_THREADS_POOL);
    apply(processor, TigaseKey.SM_PLUGINS);
    apply(processor, TigaseKey.DERBY_SYSTEM_HOME, serviceDir);
    apply(processor, TigaseKey.SSL_DEF_CERT_DOMAIN, domain);
    apply(processor, TigaseKey.AUTH_DB);
    apply(processor, TigaseKey.ADMINS, admins);

    //Components
    apply(processor, TigaseKey.ENGINE_COMP);
    apply(processor, TigaseKey.ENGINE_COMP_CLASS);
    apply(processor, TigaseKey.MUC_COMP);
    apply(processor, TigaseKey.MUC_COMP_CLASS);
    apply(processor, TigaseKey.MUC_UNLOCKED);
    apply(processor, TigaseKey.IM_BRIDGE_COMP);
    apply(processor, TigaseKey.IM_BRIDGE_COMP_CLASS);
    apply(processor, TigaseKey.BOSH_COMPONENT_STATE);
    apply(processor, TigaseKey.MONITOR_COMPONENT_STATE);
    apply(processor, TigaseKey.S2S_COMPONENT_STATE, s2s);
    apply(processor, TigaseKey.UPDATE_CHECKING);

    for (TigaseKey key : this.unprocessed) {
      LOG.log(Level.WARNING, "Skipped tigase configuration key {0}", key.key);
    }
  }

  /**
   * Only the value is formatted; the key is put as it is.
   */
  protected void apply(PropertyProcessor processor, TigaseKey key, Object... valueParameters) {
    final String value = format(key.value, valueParameters);
    processor.put(key.key, value);
    this.unprocessed.remove(key);
  }

  /**
   * Formats both the key and the value, each with its own argument array; a null or empty array
   * leaves that string unformatted.
   */
  protected void apply(PropertyProcessor processor, TigaseKey key, Object[] keyParameters, Object[] valueParameters) {
    final String keyValue = format(key.key, keyParameters);
    String value = format(key.value, valueParameters);
    processor.put(keyValue, value);
    this.unprocessed.remove(key);
  }

  /**
   * With no parameters the string is returned untouched, so a value such as "50%" never reaches
   * String.format and cannot fail there.
   */
  private String format(String value, Object[] parameters) {
    return parameters == null || parameters.length == 0 ? value : String.format(value, parameters);
  }
}
