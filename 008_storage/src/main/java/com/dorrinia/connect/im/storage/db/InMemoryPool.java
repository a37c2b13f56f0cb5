package com.dorrinia.connect.im.storage.db;

import com.dorrinia.connect.im.storage.impl.DatasourceProvider;

import java.sql.SQLException;

import javax.sql.DataSource;

import org.apache.commons.dbcp2.BasicDataSource;
import org.apache.derby.jdbc.EmbeddedDataSource;

/**
 * Work around for unit tests. For inner functionality checks yes, but is not
 * appliable to check environment like archive or backup.
 *
 *
 */
public class InMemoryPool implements DatasourceProvider, AutoCloseable {

    /**
     * Statement used to validate the connection before it is accessed
     */
    private static final String VALIDATION_QUERY = "values 1";

    public final String getConnectionURL() {
        // "jdbc:derby:memory:im-all-memory". Every instance uses the same name, so all instances
        // share one in-memory database until it is dropped.
        return "jdbc:derby:memory:" + getDatabaseName();
    }

    public String getDatabaseName() {
        return "im-all-memory";
    }

    @Override
    public DataSource createDatasource(int size) {
        BasicDataSource dataSource = new BasicDataSource();
        dataSource.setDefaultAutoCommit(false);
        dataSource.setUrl(getConnectionURL());
        dataSource.setConnectionProperties("create=true;");
        dataSource.setRollbackOnReturn(true);

        // pool sizes
        dataSource.setMaxTotal(size + 1);
        dataSource.setMaxIdle(size + 1);
        dataSource.setMaxWaitMillis(10_000);

        // keeps the connection alive
        dataSource.setValidationQuery(VALIDATION_QUERY);
        return dataSource;
    }

    @Override
    public void close() throws SQLException {
        // Derby drops an in-memory database only through a connection attempt with drop=true.
        EmbeddedDataSource ds = new EmbeddedDataSource();
        ds.setDatabaseName("memory:" + getDatabaseName());
        ds.setConnectionAttributes("drop=true");
        try {
            // Getting a connection back means the drop did not happen; a successful drop is
            // signalled by an exception.
            ds.getConnection();
            System.err.println("Can not destroy test database: " + ds.toString());
        }
        catch (SQLException ex) {
            String engineShutdownSucc = "XJ015";
            String databaseShutdownSucc = "08006";
            if (engineShutdownSucc.equals(ex.getSQLState()) || databaseShutdownSucc.equals(ex.getSQLState())) {
                //DERBY throws here the 08006 in the correct case when the embedded db is dropped and this is the only way how to drop it, simply test the ex.SQLState :-(
            }
            else {
                System.err.println("Can not destroy test database: " + ex.getMessage());
            }

        }
        catch (Exception ex) {
            // Failures are only printed, so close does not fail a test teardown.
            System.err.println("Can not destroy test database: " + ex.getMessage());
        }
    }

    @Override
    public void shutdown() throws SQLException {
        // Empty intentionally
    }

}
