package com.dorrinia.im.core.conversation;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.derby.jdbc.EmbeddedDataSource40;

/**
 * Connection factory for apache derby java database
 */
public class DerbyConnectionFactory {
    
    /** class logger */
    private final static Logger LOG = Logger.getLogger(DerbyConnectionFactory.class.getName());
    
    /**
     * Passed to setCreateDatabase, so connecting creates the database when it is missing instead
     * of failing.
     */
    private final static String CREATE = "create";
    
    
    /**
     * Create database connection factory for selected destination
     * 
     * @param destination   destination
     * @return  database connection factory
     */
    public static DerbyConnectionFactory create(DerbyDestination destination) {
        // Uses the real Derby implementation. The public constructor accepts a substitute for
        // tests.
        return new DerbyConnectionFactory(destination, new DerbyConnectionFactoryImpl());
    }
    
    
    /**
     * Close result set, mute any error
     * 
     * @param resultSet 
     */
    public static void close(ResultSet resultSet) {
        // These helpers skip null and only log errors. They can run in finally blocks on partly
        // built resources without hiding the exception already in flight.
        if (resultSet != null) {
            try {
                resultSet.close();
            }
            catch (SQLException e) {
                LOG.log(Level.INFO, "Can not close result set", e);
            }
        }
    }
    
    
    /**
     * Close statement
     * 
     * @param statement 
     */
    public static void close(Statement statement) {
        if (statement != null) {
            try {
                statement.close();
            }
            catch (SQLException e) {
                LOG.log(Level.INFO, "Can not close statement", e);
            }
        }
    }
    
    
    /**
     * Close connection
     * 
     * @param connection 
     */
    public static void close(Connection connection) {
        if (connection != null) {
            try {
                connection.close();
            }
            catch (SQLException e) {
                LOG.log(Level.INFO, "Can not close connection", e);
            }
        }
    }
    
    
    /**
     * Rollback transaction if possible
     * 
     * @param connection 
     */
    public static void rollback(Connection connection) {
        if (connection != null) {
            try {
                connection.rollback();
            }
            catch (SQLException e) {
                LOG.log(Level.INFO, "Can not rollback connection", e);
            }
        }
    }
    
    
    /**
     * Wrapper for derby code so that instance can be mocked to test only the
     * connection factory logic
     */
    public static class DerbyConnectionFactoryImpl {
        
        // create new derby connection, if database exist it is used, if not it is created
        public Connection newConnection(String path) throws SQLException {
            final EmbeddedDataSource40 ds = new EmbeddedDataSource40();
            ds.setDatabaseName(path);
            ds.setCreateDatabase(CREATE);
            
            final Connection result = ds.getConnection();
            // Every connection starts with autocommit off, so callers must commit or roll back
            // themselves.
            result.setAutoCommit(false);
            return result;
        }
        
        // shutdown derby here
        public Connection shutdownConnection (String path) throws SQLException {
            final EmbeddedDataSource40 ds = new EmbeddedDataSource40();
            ds.setDatabaseName(path);
            // Derby reports a finished shutdown by throwing SQLException, so this call is not
            // expected to return a connection.
            ds.setShutdownDatabase("shutdown");
            return ds.getConnection();
        }
        
    }
    
    
    /** database destination */
    private final DerbyDestination destination;
    
    /** connection factory implementation */
    private final DerbyConnectionFactoryImpl derbyConnectioFactory;
    
    
    /**
     * Constructor
     * 
     * @param destination               database destination
     * @param derbyConnectionFactory    derby connection factory
     */
    public DerbyConnectionFactory(DerbyDestination destination, DerbyConnectionFactoryImpl derbyConnectionFactory) {
        this.destination = destination;
        this.derbyConnectioFactory = derbyConnectionFactory;
    }
    
    
    /**
     * Open(create) database, true if new database has been created
     * 
     * @throws SQLException
     * @throws IOException
     * @return true if new database has been created
     */
    public boolean open() throws SQLException, IOException {
        // exists() throws IOException unless the destination was opened first.
        boolean create = !this.destination.exists();
        
        Connection testConnection = null;
        // try to create connection so we make sure database is complete
        try {
            LOG.log(Level.FINE, "Openning database {0}, {1}", new Object[]{this.destination.toPath(), (create) ? "creating new one" : "using existing"});
            // Connecting creates a missing database, so a failure here means files exist that
            // Derby cannot open.
            testConnection = this.derbyConnectioFactory.newConnection(this.destination.toPath());
        }
        catch (SQLException e) {
            LOG.log(Level.FINE, "Openning database {0} failed, database is probably incomplete ({1}:{2})", new Object[]{this.destination.toPath(), e.getErrorCode(), e.getSQLState()});
            // Repair deletes or moves the folder aside, so the second attempt creates a fresh
            // database. If that attempt also fails, its SQLException propagates.
            this.destination.repair();
            create = true;
            LOG.log(Level.FINE, "Openning database {0}, {1}", new Object[]{this.destination.toPath(), (create) ? "creating new one" : "using existing"});
            testConnection = this.derbyConnectioFactory.newConnection(this.destination.toPath());
        }
        finally {
            // The test connection only proves the database opens, and it is closed right away.
            close(testConnection);
        }
        
        // all ok we can open connections
        LOG.log(Level.FINE, "Openning database {0} successful", this.destination.toPath());
        // A true result tells the caller to apply the schema.
        return create;
    }
    
    
    /**
     * Create new connection to database
     * 
     * @return
     * @throws SQLException 
     */
    public Connection newConnection() throws SQLException {
        return this.derbyConnectioFactory.newConnection(this.destination.toPath());
    }
    
    
    /**
     * Shutdown derby database
     */
    public void shutdown() {
        
        try {
            this.derbyConnectioFactory.shutdownConnection(this.destination.toPath());
            
            // Reaching this line means no shutdown signal was thrown.
            LOG.log(Level.FINE, "Shutdown database {0} failed", this.destination.toPath());
        }
        catch (SQLException ex) {
            // this is what we expect
            final String engineShutdownSucc = "XJ015";
            // XJ015 is Derby's system shutdown state and 08006 its single-database shutdown state.
            // Either one counts as success.
            final String databaseShutdownSucc = "08006";
            if (!engineShutdownSucc.equals(ex.getSQLState()) && !databaseShutdownSucc.equals(ex.getSQLState())){
                LOG.log(Level.FINE, "Shutdown database {0} failed", this.destination.toPath());
            }
        }
        catch (Exception ex) {
            LOG.log(Level.FINE, "Shutdown database {0} failed", ex);
        }
        
    }
    
}
