/*
 * Reads the stored version for the named schema. It checks that COMMON exists there, then reads
 * the VAL stored under the schema_version id and parses it with Version.create. A missing table or
 * a missing row both give Version.UNDEFINED.
 */
package com.dorrinia.connect.im.storage.task;

import com.dorrinia.connect.im.storage.Version;
import com.dorrinia.connect.im.storage.checked.CommonTables;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class VersionGetTask {

    private final TablesExistTask tablesExistTask;

    public VersionGetTask() {
        tablesExistTask = new TablesExistTask();
    }

    /*package*/ VersionGetTask(TablesExistTask tablesExistTask) {
        // Lets package code supply its own existence check.
        this.tablesExistTask = tablesExistTask;
    }

    public Version getVersion(Connection connection, String name) throws SQLException {
        Version version = Version.UNDEFINED;
        if (tablesExistTask.tableExist(connection, name, CommonTables.COMMON)) {
            // COMMON is not schema-qualified, so this reads from the connection's current schema,
            // which may differ from the name checked above.
            try (PreparedStatement preparedStatement = connection.prepareStatement(
                    "             SELECT VAL "
                    + "             FROM COMMON WHERE ID = ?")) {
                preparedStatement.setString(1, "schema_version");
                try (ResultSet rs = preparedStatement.executeQuery()) {
                    if (rs.next()) {
                        version = Version.create(rs.getString("VAL"));
                    }
                }
            }
        }
        return version;
    }
}
