/*
 * Creates a certs folder under the data directory and points Tigase's SSL certificate location
 * there. It also points the TLS key and trust store settings of the s2s, c2s and bosh connections
 * at it. All three connection types share one rsa-keystore path and one truststore path, so
 * changing either path here changes it for all of them. Only the folder is created; the store
 * files themselves are neither created nor checked.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.tigase.configuration.PropertyProcessor;
import com.dorrinia.im.xmpp.api.XmppException;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AddCertificatePaths implements Task<PropertyProcessor> {
  private static final Logger LOG = Logger.getLogger(AddCertificatePaths.class.getName());
  final private ConfigurationService configuration;

  public AddCertificatePaths(ConfigurationService configuration) {
    this.configuration = configuration;
  }

  @Override
  public void run(PropertyProcessor processor) {
    LOG.log(Level.CONFIG, "Adding certificate paths");
    final File dataDir = (File) this.configuration.get(GlobalKey.DATA_DIR);
    final File certificates = this.mkdir(new File(dataDir, "certs"));
    final String rsaKeystore = new File(certificates, "rsa-keystore").getAbsolutePath();
    final String truststore = new File(certificates, "truststore").getAbsolutePath();
    processor.put("--ssl-certs-location", certificates.getAbsolutePath());
    processor.put("s2s/connections/tls/keys-store", rsaKeystore);
    processor.put("s2s/connections/tls/trusts-store", truststore);
    processor.put("c2s/connections/tls/keys-store", rsaKeystore);
    processor.put("c2s/connections/tls/trusts-store", truststore);
    processor.put("bosh/connections/tls/keys-store", rsaKeystore);
    processor.put("bosh/connections/tls/trusts-store", truststore);
  }

  /**
   * Creates just one level with File.mkdir, so the data directory must already exist; otherwise an
   * XmppException carrying the folder path is thrown.
   */
  protected File mkdir(File folder) {
    if (!folder.exists() && !folder.mkdir()) {
      throw new XmppException("Failed to create {0}", Code.RESOURCE_ERROR, folder.getAbsolutePath());
    }
    return folder;
  }

}
