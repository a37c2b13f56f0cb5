/*
 * Checks connection metadata for a base table with the given table's name in the named schema.
 */
package com.dorrinia.connect.im.storage.task;

import com.dorrinia.connect.im.storage.Table;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TablesExistTask {

    public boolean tableExist(Connection connection, String name, Table table) throws SQLException {
        // The TABLE type filter leaves out views and other kinds.
        try (ResultSet rs = connection.getMetaData().getTables(null, name, table.getName(), new String[] {"TABLE"})) {
            // Any matching row means the table exists.
            return rs.next();
        }
    }
}
