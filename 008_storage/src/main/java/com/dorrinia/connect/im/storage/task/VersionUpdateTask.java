/*
 * Stores a version as the schema_version entry of COMMON by updating the existing row, inserting
 * one only when the update matched no row.
 */
package com.dorrinia.connect.im.storage.task;

import com.dorrinia.connect.im.storage.Version;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class VersionUpdateTask {

    public void updateVersion(Connection connection, Version version) throws SQLException {
        try (PreparedStatement preparedStatement = connection.prepareStatement(
                "             UPDATE COMMON "
                + "              SET VAL = ?"
                + "            WHERE ID = ?")) {
            // This toString text is what VersionGetTask later parses with Version.create.
            preparedStatement.setString(1, version.toString());
            preparedStatement.setString(2, "schema_version");
            int updatedRows = preparedStatement.executeUpdate();
            // On a fresh COMMON table the update affects 0 rows, so the row is inserted. Later
            // calls affect 1 row and skip the insert.
            if (updatedRows < 1) {
                try (PreparedStatement newStatement = connection.prepareStatement(
                        "        INSERT INTO COMMON (ID, VAL)"
                        + "           VALUES (?,?)")) {
                    newStatement.setString(1, "schema_version");
                    newStatement.setString(2, version.toString());
                    newStatement.executeUpdate();
                }
            }
        }
    }
}
