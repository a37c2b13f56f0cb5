/*
 * Hands out connections from one module's pool with that module's schema set as the default. On
 * each getConnection the schema name is derived from the module identifier, the schema is created
 * at most once per instance through a separate connection, and the borrowed connection is switched
 * to it; a failure in either step closes the borrowed connection before rethrowing.
 */
package com.dorrinia.connect.im.storage.impl;

import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.storage.ModuleStore;
import com.dorrinia.connect.im.storage.task.SchemaBuildNameTask;
import com.dorrinia.connect.im.storage.task.SchemaCreateTask;
import com.dorrinia.connect.im.storage.task.SchemaSetDefaultTask;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores connection pool dedicated to specific module
 *
 * Module associated pool is optimized so that a schema for a module is created
 * lazily. There is verification in each connection request of the existence of
 * schema and if not found, the schema is created.
 *
 */
public class ModuleStoreImpl implements ModuleStore {

    private static final Logger LOG = LoggerFactory.getLogger(ModuleStoreImpl.class);

    private final DataSource dataSource;

    private final Identifier module;

    /**
     * Schema names created through this instance; read and written only inside the synchronized
     * createSchemaIfMissing.
     */
    private final Set<String> alreadyCreatedSchemas = new HashSet<>();

    public ModuleStoreImpl(DataSource dataSource, Identifier module) {
        this.module = module;
        this.dataSource = dataSource;
    }

    @Override
    public String getSchema() {
        return new SchemaBuildNameTask().buildSchemaName(module);
    }

    public void start() throws SQLException {
        // do nothing...
    }

    @Override
    public Connection getConnection() throws SQLException {
        String defaultSchema = getSchema();
        Connection connection = dataSource.getConnection();
        try {
            createSchemaIfMissing(defaultSchema);
            updateDefaultSchema(connection, defaultSchema);
        } catch (SQLException | RuntimeException e) {
            try {
                connection.close();
            } catch (SQLException closeFailure) {
                e.addSuppressed(closeFailure);
            }
            throw e;
        }
        return connection;
    }

    private synchronized void createSchemaIfMissing(String schema) throws SQLException {
        if (!alreadyCreatedSchemas.contains(schema)) {
            // Uses a second pooled connection while the caller's is still borrowed, so the pool
            // must allow one more than the caller holds; it commits explicitly because the
            // connection may not auto-commit.
            try (Connection connection = dataSource.getConnection()) {
                new SchemaCreateTask().createSchemaIfMissing(connection, schema);
                connection.commit();
                // Recorded only after the commit succeeds, so a failed creation is retried on the
                // next request.
                alreadyCreatedSchemas.add(schema);
            }
            LOG.debug("Creating schema {} successful", schema);
        }
    }

    public void updateDefaultSchema(Connection connection, String schema) throws SQLException {
        new SchemaSetDefaultTask().setDefault(connection, schema);
        LOG.debug("Changing schema {} successful", schema);
    }

}
