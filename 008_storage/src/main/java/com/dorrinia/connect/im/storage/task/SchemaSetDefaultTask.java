/*
 * Makes the named schema the connection's current schema, so later unqualified table names, such
 * as COMMON in the version tasks, resolve inside it.
 */
package com.dorrinia.connect.im.storage.task;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class SchemaSetDefaultTask {

    public static final String SET_SCHEMA_QUERY = "SET SCHEMA ";

    public void setDefault(Connection connection, String name) throws SQLException {
        try (Statement statement = connection.createStatement()) {
            // Quoting keeps the name's case as given.
            statement.executeUpdate(SET_SCHEMA_QUERY + "\"" + name + "\"");
        }
    }

}
