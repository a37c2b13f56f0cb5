/*
 * Runs each table's create statement and then its index statements, in the order the tables are
 * given, through one Statement shared by the whole batch. An empty table list creates no Statement
 * and logs nothing. The first failing statement throws and stops the rest, and statements already
 * run are not undone here.
 */
package com.dorrinia.connect.im.storage.task;

import com.google.common.base.Strings;
import com.dorrinia.connect.im.storage.Table;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TablesCreateTask {

    private static final Logger LOG = LoggerFactory.getLogger(TablesCreateTask.class);

    public void createTables(Connection connection, Table ... tables) throws SQLException {
        if (tables.length > 0) {
            try (Statement statement = connection.createStatement()) {
                for (Table table : tables) {
                    // A table must exist before its indexes can be built, so these two calls
                    // cannot swap.
                    createTable(statement, table);
                    createIndexes(statement, table);
                }
            }
            LOG.debug("Creating tables finished successfuly");
        }
    }

    private void createTable(Statement statement, Table table) throws SQLException {
        LOG.debug("Creating {} table with: {}", table.getName(), table.getCreateSQL());
        statement.execute(table.getCreateSQL());
    }

    private void createIndexes(Statement statement, Table table) throws SQLException {
        for (String index : table.getIndexesSQL()) {
            // Null or empty index entries are skipped rather than executed.
            if (!Strings.isNullOrEmpty(index)) {
                LOG.debug("Creating {} table index with: {}", table.getName(), index);
                statement.execute(index);
            }
        }
    }
}
