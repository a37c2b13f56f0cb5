package com.dorrinia.connect.im.storage;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Controls database access dedicated for one module
 */
public interface ModuleStore {

    /**
     * Provides connection from connection pool
     * @return connection to appropriate database
     * @throws SQLException Connection acquiring failed
     */
    public Connection getConnection() throws SQLException;

    /**
     * Provides used schema name
     * @return Name of schema
     */
    public String getSchema();
}
