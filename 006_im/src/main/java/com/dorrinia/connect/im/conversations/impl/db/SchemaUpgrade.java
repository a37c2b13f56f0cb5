/*
 * Brings the conversations schema up to version 1.0. From an undefined version it creates the
 * CONVERSATION and CONVERSATION_DETAIL tables and then records the new version; any other old
 * version is left unchanged.
 */
package com.dorrinia.connect.im.conversations.impl.db;

import com.dorrinia.connect.im.storage.Table;
import com.dorrinia.connect.im.storage.UpgradeTask;
import com.dorrinia.connect.im.storage.Version;
import com.dorrinia.connect.im.storage.task.TablesCreateTask;
import com.dorrinia.connect.im.storage.task.VersionUpdateTask;

import java.sql.Connection;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Conversations database schema upgrade.
 */
public class SchemaUpgrade implements UpgradeTask {
    private static final Logger LOG = LoggerFactory.getLogger(SchemaUpgrade.class);
    
    @Override
    public void upgrade(Connection con, Version oldVersion) throws SQLException {
        LOG.debug("Performing upgrade from database from {} to {} version", oldVersion, SchemaVersions.V_1_0);
        // Tables are created before the version is written, so a failure during creation throws
        // before the schema is marked as 1.0.
        if (oldVersion.equals(Version.UNDEFINED)) {
            LOG.debug("Creating tables {}, {}", Tables.CONVERSATION, Tables.CONVERSATION_DETAIL);
            new TablesCreateTask().createTables(con, new Table[]{Tables.CONVERSATION, Tables.CONVERSATION_DETAIL});
            LOG.debug("Setting schema to {}", SchemaVersions.V_1_0);
            new VersionUpdateTask().updateVersion(con, SchemaVersions.V_1_0);
        }
    }
}
