/*
 * Makes sure a cross-domain policy XML file exists in the data directory's etc folder and
 * registers its absolute path under --cross-domain-policy-file. The etc folder is created first
 * because the file helper writes into it. The file gets default content only when it is absent, so
 * an edited policy is kept. Any creation failure surfaces as XmppException, and the processor
 * entry is then never put.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.tigase.configuration.PropertyProcessor;
import com.dorrinia.im.xmpp.api.XmppException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AddCrossDomainPolicy implements Task<PropertyProcessor> {
  private static final Logger LOG = Logger.getLogger(AddCrossDomainPolicy.class.getName());
  /**
   * The default policy allows any domain on ports 80, 8080, 5222 and 5223; it is written only
   * once, when no file exists yet.
   */
  private static final String DEFAULT_CONTENT =
          "<!DOCTYPE cross-domain-policy SYSTEM \"http://www.macromedia.com/xml/dtds/cross-domain-policy.dtd\">\n"
          + "<cross-domain-policy>\n"
          + "<allow-access-from domain=\"*\" to-ports=\"80,8080,5222,5223\"/>\n"
          + "<site-control permitted-cross-domain-policies=\"all\"/>\n"
          + "</cross-domain-policy>\n";
  private final ConfigurationService configuration;

  public AddCrossDomainPolicy(ConfigurationService configuration) {
    this.configuration = configuration;
  }

  @Override
  public void run(PropertyProcessor processor) {
    LOG.log(Level.CONFIG, "Adding cross domain policy file");
    final File dataDir = (File) this.configuration.get(GlobalKey.DATA_DIR);
    final File etc = this.mkdir(new File(dataDir, "etc"));
    final File extraHeaders = this.mkfile(new File(etc, "cross-domain-policy.xml"));
    processor.put("--cross-domain-policy-file", extraHeaders.getAbsolutePath());
  }

  /**
   * Creates only the last path level with File.mkdir, so a missing data directory makes this
   * throw; the same etc folder also holds the BOSH headers file.
   */
  protected File mkdir(File folder) {
    if (!folder.exists() && !folder.mkdir()) {
      throw new XmppException("Failed to create {0}", Code.RESOURCE_ERROR, folder.getAbsolutePath());
    }
    return folder;
  }

  protected File mkfile(File bosh) {
    if (!bosh.exists()) {
      FileOutputStream fos = null;
      // Becomes true only after write and flush; otherwise the finally block removes the file,
      // including when the stream could not even be opened.
      boolean written = false;
      try {
        LOG.info("Creating cross domain policy file with default content");
        fos = new FileOutputStream(bosh);
        fos.write(DEFAULT_CONTENT.getBytes());
        fos.flush();
        written = true;
      } catch (IOException e) {
        // write errors are reported and the incomplete file is removed so it is recreated next time
        LOG.log(Level.SEVERE, "Failed to write " + bosh.getAbsolutePath(), e);
        throw new XmppException("Failed to create {0}", Code.RESOURCE_ERROR, bosh.getAbsolutePath());
      } finally {
        if (fos != null) {
          try {
            fos.close();
          } catch (IOException e) {
            LOG.log(Level.WARNING, "Can not close {0} file output", bosh.getAbsolutePath());
          }
        }
        if (!written) {
          bosh.delete();
        }
      }
    }
    return bosh;
  }
}
