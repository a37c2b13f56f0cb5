/*
 * Checks the Derby database for the configured domain under DATA_DIR/database, and creates or
 * upgrades it as needed. A missing database is created without a second check. An obsolete schema
 * is upgraded from the version found and then checked again, so a failed upgrade surfaces from
 * that second check. Any exception, including one from the recheck, is wrapped in a single
 * XmppException naming the domain.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.tigase.derby.DerbyChecker;
import com.dorrinia.im.tigase.derby.DerbyHandler;
import com.dorrinia.im.tigase.derby.version.Version;
import com.dorrinia.im.xmpp.api.XmppException;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Task for initializing and upgrading database
 */
public class CheckDatabase implements Task<Object> {

  private static final Logger LOG = Logger.getLogger(CheckDatabase.class.getName());

  final private String domain;
  final private File databaseRoot;

  /**
   * Domain and database root are read once here, so later configuration changes never reach this
   * task; the root is the same folder AddDatabaseRoot prepares.
   */
  public CheckDatabase(ConfigurationService service) {
    this.domain = (String) service.get(GlobalKey.SERVICE_REMOTE_DOMAIN);
    this.databaseRoot = new File((File) service.get(GlobalKey.DATA_DIR), "database");
  }

  @Override
  public void run(Object nothing) {
    try {
      LOG.log(Level.CONFIG, "Checking database for domain {0}", this.domain);
      final DerbyChecker checker = new DerbyChecker(this.databaseRoot, this.domain);
      try {
        checker.check();
      } catch (DerbyChecker.NotExistException e) {
        LOG.log(Level.CONFIG, "Database for domain {0} not found, creating new one", this.domain);
        DerbyHandler handler = new DerbyHandler(this.databaseRoot, domain);
        handler.create();
      } catch (DerbyChecker.ObsoleteSchemaException e) {
        // The Object array supplies two format arguments: {0} is the schema version found and {1}
        // is the current one.
        LOG.log(Level.CONFIG, "Database schema {0} is obsolete. Current is {1}.", new Object[]{e.getFound(), Version.CURRENT});
        DerbyHandler handler = new DerbyHandler(this.databaseRoot, this.domain);
        handler.upgradeSchema(e.getFound());
        checker.check();
      }
    } catch (Exception e) {
      throw new XmppException(
              "Checking database for domain {0} failed",
              e,
              Code.RESOURCE_ERROR,
              this.domain);
    }
  }
}
