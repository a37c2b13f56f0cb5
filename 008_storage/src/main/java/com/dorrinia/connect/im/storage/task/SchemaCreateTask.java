/*
 * Creates a named schema only when connection metadata lists no schema matching that name, so
 * repeated calls leave an existing schema alone.
 */
package com.dorrinia.connect.im.storage.task;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SchemaCreateTask {
    
    public static final String CREATE_SCHEMA_QUERY = "CREATE SCHEMA ";

    public void createSchemaIfMissing(Connection connection, String name) throws SQLException {
        // The name is passed as a schema pattern, and any returned row counts as present.
        try (ResultSet rs = connection.getMetaData().getSchemas(null, name)) {
            if (!rs.next()) {
                try (Statement statement = connection.createStatement()) {
                    // Double quotes keep the name's exact case.
                    statement.executeUpdate(CREATE_SCHEMA_QUERY + "\"" + name + "\"");
                }
            }
        }
    }
}
