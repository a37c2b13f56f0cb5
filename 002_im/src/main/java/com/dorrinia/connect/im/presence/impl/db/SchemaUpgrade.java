/*
 * Brings the presence database schema up to version 1.0. Only a database with an undefined version
 * is changed: the presence table is created and the version is then recorded as 1.0. Any other
 * starting version is left untouched.
 */
package com.dorrinia.connect.im.presence.impl.db;

import com.dorrinia.connect.im.storage.Table;
import com.dorrinia.connect.im.storage.UpgradeTask;
import com.dorrinia.connect.im.storage.Version;
import com.dorrinia.connect.im.storage.task.TablesCreateTask;
import com.dorrinia.connect.im.storage.task.VersionUpdateTask;

import java.sql.Connection;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SchemaUpgrade implements UpgradeTask {

  private final static Logger LOG = LoggerFactory.getLogger(SchemaUpgrade.class);

  @Override
  public void upgrade(Connection connection, Version original) throws SQLException {
    LOG.debug("Performing upgrade from database from {} to {} version", original, SchemaVersions.V_1_0);

    // Any defined version, including 1.0 itself, falls through with no change, so running the
    // upgrade again is a no-op.
    if (original.equals(Version.UNDEFINED)) {
      LOG.debug("Creating tables {}", Tables.PRESENCE);
      new TablesCreateTask().createTables(connection, new Table[]{Tables.PRESENCE});
      LOG.debug("Setting schema to {}", SchemaVersions.V_1_0);
      // The version is written only after table creation, so an exception from table creation
      // skips the version update.
      new VersionUpdateTask().updateVersion(connection, SchemaVersions.V_1_0);
    }
  }
}
