/*
 * Ensures that DATA_DIR/database exists and is a readable, writable directory, throwing
 * XmppException with the path when it is not.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.xmpp.api.XmppException;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AddDatabaseRoot implements Task<ConfigurationService> {
  private static final Logger LOG = Logger.getLogger(AddDatabaseRoot.class.getName());

  @Override
  public void run(ConfigurationService configuration) {
    File dbRoot = new File((File) configuration.get(GlobalKey.DATA_DIR), "database");
    LOG.log(Level.CONFIG, "Checking database root folder {0}", dbRoot.getAbsolutePath());
    // mkdir creates one level only, so a missing data directory makes this check fail.
    if (!dbRoot.exists() && !dbRoot.mkdir()) {
      throw new XmppException("Checking database root folder failed, can not create folder {0}", Code.RESOURCE_ERROR, dbRoot.getAbsoluteFile());
    }
    // Also rejects a path that already existed but is a plain file or lacks permissions, which the
    // creation step above lets through.
    if (!dbRoot.isDirectory() || !dbRoot.canRead() || !dbRoot.canWrite()) {
      throw new XmppException("Checking database root folder failed, folder {0} is not accessible", Code.RESOURCE_ERROR, dbRoot.getAbsoluteFile());
    }
  }
}
