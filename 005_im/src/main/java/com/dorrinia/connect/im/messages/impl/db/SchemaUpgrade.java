/*
 * Brings the message storage schema up to version 1.0. Only an UNDEFINED starting version triggers
 * work: the MESSAGE table is created, then the stored version is set to V_1_0. Any other version
 * returns without changes.
 */
package com.dorrinia.connect.im.messages.impl.db;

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

    private static final Logger LOG = LoggerFactory.getLogger(SchemaUpgrade.class);

    @Override
    public void upgrade(Connection connection, Version original) throws SQLException {
        LOG.debug("Performing upgrade from database from {} to {} version", original, SchemaVersions.V_1_0);

        if (original.equals(Version.UNDEFINED)) {
            LOG.debug("Creating tables {}", Tables.MESSAGE);
            new TablesCreateTask().createTables(connection, new Table[]{Tables.MESSAGE});

            LOG.debug("Setting schema to {}", SchemaVersions.V_1_0);

            // The version is written only after table creation has returned, so a failed creation
            // throws before the schema is marked as 1.0.
            VersionUpdateTask versionUpdateTask = new VersionUpdateTask();
            versionUpdateTask.updateVersion(connection, SchemaVersions.V_1_0);
        }
    }
}
