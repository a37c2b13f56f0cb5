/*
 * Supplies pooled data sources that all point at one embedded Derby database under the configured
 * home folder, and shuts the Derby engine down. Each createDatasource call builds a new
 * independent DBCP pool over that same database, so modules share one database while each gets its
 * own connection limits.
 */
package com.dorrinia.connect.im.storage.db;

import com.google.common.base.Strings;
import com.google.inject.Inject;
import com.dorrinia.connect.im.storage.Config;
import com.dorrinia.connect.im.storage.impl.DatasourceProvider;

import java.io.File;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.commons.dbcp2.BasicDataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Embedded Derby connection pool, all communications with Java DB Engine is
 * performed through the pooled database connections.
 *
 *
 */
public class EmbeddedDerbyPool implements DatasourceProvider {

    private static final Logger LOG = LoggerFactory.getLogger(EmbeddedDerbyPool.class);

    private static final String VALIDATION_QUERY = "values 1";

    private static final String DB_URI = "jdbc:derby:%1$s";

    /**
     * Resolves to <home>/databases/im-all; for home /data the URL becomes
     * jdbc:derby:/data/databases/im-all, always built from the absolute path.
     */
    private final File singleDestination;

    @Inject
    public EmbeddedDerbyPool(Config configuration) {
        // Construction fails early when no home folder is configured.
        if (Strings.isNullOrEmpty(configuration.databasesHomeFolder())) {
            throw new IllegalArgumentException("Database home folder is null or empty");
        }
        File parent = new File(configuration.databasesHomeFolder(), "databases");
        singleDestination = new File(parent, "im-all");
    }

    @Override
    public BasicDataSource createDatasource(int size) {
        BasicDataSource dataSource = new BasicDataSource();
        // Auto-commit off and rollback on return: callers must commit explicitly, and uncommitted
        // work is discarded when a connection goes back to the pool.
        dataSource.setDefaultAutoCommit(false);
        dataSource.setUrl(getConnectionURL());
        // create=true makes Derby create the database on first connection if it does not exist
        // yet.
        dataSource.setConnectionProperties("create=true;");
        dataSource.setRollbackOnReturn(true);

        // pool sizes
        dataSource.setMaxTotal(size + 1);
        // Up to size + 1 connections open but only size kept idle; for size 5, six can be borrowed
        // at once, and a borrower waits at most 10 seconds before failing.
        dataSource.setMaxIdle(size);
        dataSource.setMaxWaitMillis(10_000);

        // keeps the connection alive
        dataSource.setValidationQuery(VALIDATION_QUERY);
        return dataSource;
    }

    /**
     * @return JDBC connection string
     */
    public String getConnectionURL() {
        return String.format(DB_URI, singleDestination.getAbsolutePath());
    }

    @Override
    public void shutdown() throws SQLException {

        try {
            DriverManager.getConnection("jdbc:derby:;shutdown=true");
            // Database should not return successfully!
            throw new SQLException("Database shutdown failed");
        }
        catch (SQLException ex) {
            // 08006 is normal shutdown code for Derby
            String engineShutdownSuccess = "XJ015";
            String databaseShutdownSuccess = "08006";
            // Derby reports a successful shutdown by throwing: XJ015 for the whole engine, 08006
            // for a single database; only those states are logged as success, any other
            // SQLException propagates.
            if (engineShutdownSuccess.equals(ex.getSQLState()) || databaseShutdownSuccess.equals(ex.getSQLState())) {
                LOG.info("Database closed succesfully");
            }
            else {
                throw ex;
            }

        }
        catch (Exception ex) {
            // Non-SQL failures are wrapped so callers only handle SQLException.
            throw new SQLException("Database shutdown failed", ex);
        }
    }
}
