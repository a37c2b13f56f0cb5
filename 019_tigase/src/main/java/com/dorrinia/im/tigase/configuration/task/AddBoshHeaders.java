/*
 * Makes sure a BOSH extra-headers file exists in the data directory's etc folder, writing default
 * CORS header lines into it on first use, and passes its absolute path to the property processor.
 * run resolves the data directory, creates etc, and creates the file if it is absent. It then puts
 * the path under --bosh-extra-headers-file. If either helper fails, it throws XmppException before
 * anything is put. An existing file is never overwritten, so edits to it survive restarts.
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

public class AddBoshHeaders implements Task<PropertyProcessor> {
  private static final Logger LOG = Logger.getLogger(AddBoshHeaders.class.getName());
  /**
   * Written exactly as it is, and only when the file does not yet exist; later changes to this
   * constant never reach an existing file.
   */
  private static final String DEFAULT_CONTENT = 
          "Access-Control-Allow-Origin: *\n" +
          "Access-Control-Allow-Methods: GET, POST, OPTIONS\n" +
          "Access-Control-Allow-Headers: Content-Type\n" +
          "Access-Control-Max-Age: 86400\n";
  private final ConfigurationService configuration;

  public AddBoshHeaders(ConfigurationService configuration) {
    this.configuration = configuration;
  }

  @Override
  public void run(PropertyProcessor processor) {
    LOG.log(Level.CONFIG, "Adding bosh headers");
    final File dataDir = (File) this.configuration.get(GlobalKey.DATA_DIR);
    final File etc = this.mkdir(new File(dataDir, "etc"));
    final File extraHeaders = this.mkfile(new File(etc, "bosh-extra-headers.txt"));
    processor.put("--bosh-extra-headers-file", extraHeaders.getAbsolutePath());
  }

  /**
   * Uses File.mkdir, so only the last path level is created; the data directory itself must
   * already exist or this throws.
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
      // Set only after write and flush succeed; while it stays false the finally block deletes the
      // file, so no half-written file is left for the exists() check to accept on the next run.
      boolean written = false;
      try {
        LOG.info("Creating bosh headers file with default content");
        fos = new FileOutputStream(bosh);
        fos.write(DEFAULT_CONTENT.getBytes());
        fos.flush();
        written = true;
      } catch (IOException e) {
        LOG.log(Level.WARNING, "Can not write " + bosh.getAbsolutePath(), e);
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
    // Only returned when the file already existed or was written completely.
    return bosh;
  }

}
