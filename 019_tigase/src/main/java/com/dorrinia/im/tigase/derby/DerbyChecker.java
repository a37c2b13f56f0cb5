package com.dorrinia.im.tigase.derby;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.tigase.derby.version.Version;
import com.dorrinia.im.xmpp.api.XmppException;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.derby.jdbc.EmbeddedDataSource40;

/** Derby database checker */
public class DerbyChecker {

  /**
   * Every check either returns normally or throws, so problems are reported by exception rather
   * than by a false result.
   */
  private static final Logger LOG = Logger.getLogger(DerbyChecker.class.getName());

  private static final String PROCEDURE_EXISTS = "X0Y68";
  public static final String SELECT_TABLE = "select count(TABLEID) from SYS.SYSTABLES where TABLENAME = UPPER(?)";
  public static final String TIGASE_CONF_USER_EXIST = "{call TigGetUserDBUid('db-properties') }";
  public static final String SCHEMA_RECORD_EXIST = "values TigGetDBProperty('schema-version') ";
  
  /** Database folder path */
  private final String dbPath;
  private final EmbeddedDataSource40 derbyDataSource;
  

  /**
   * Construct DerbyChecker on specified folder {dbRoot}/{dbPath}
   *
   * @param dbRoot folder with database
   * @param dbName name of database
   */
  public DerbyChecker(File dbRoot, String dbName) {
    // dbRoot/dbName is turned into an absolute path, so Derby does not resolve the name against
    // its own system home.
    this(new File(dbRoot, dbName).getAbsolutePath());
  }

  /**
   * Construct DerbyChecker on specified path dbPath
   * @param dbName path to database folder
   */
  DerbyChecker(final String dbName) {
    this.dbPath = dbName;
    this.derbyDataSource = new EmbeddedDataSource40();
    // No create attribute is set on the data source, so getConnection only boots an existing
    // database and never creates a new one.
    derbyDataSource.setDatabaseName(dbPath);
  }

  /**
   * Check database
   *
   * @return true if no issue was found
   */
  public boolean check() {
    LOG.log(Level.FINE, "Checking database on location {0}", dbPath);

    // result becomes true only after every step passes, and any failing step throws, so this
    // method never returns false.
    boolean result = false;
    try {
      // Order matters: the folder is checked before booting, so a missing database gives
      // NotExistException instead of a Derby connection error. The schema version is read before
      // tables and procedures are probed.
      checkIfExists();
      Connection connection = checkIfBootable();
      try {
        checkSchemaVersion(connection);
        checkAllTablesExist(connection);
        checkAllProceduresExist(connection);
        checkDataExists(connection);
        result = true;
        LOG.log(Level.INFO, "Checking database on location {0} successful", dbPath);
      }
      finally {
        // The connection is closed on every path, including when a check throws.
        close(connection);
      }
    }
    catch (SQLException e) {
      // Only SQLException is wrapped here. XmppException subclasses thrown by the checks pass
      // through unchanged, so callers can still catch NotExistException or
      // ObsoleteSchemaException.
      throw new XmppException("Failed to check database {0}",
                              e,
                              Code.RESOURCE_ERROR,
                              dbPath);
    }
    return result;
  }

  /**
   * Check if Derby database can be found
   */
  protected void checkIfExists() {
    LOG.finer("Checking if database folder exists and is accessible");
    File dbDirectory = new File(dbPath);
    // A missing folder has its own exception type, so callers can tell an absent database from one
    // that exists but cannot be used.
    if (!dbDirectory.exists()) {
      throw new NotExistException(dbPath);
    }
    // A plain file, or a folder without both read and write access, is rejected here rather than
    // left to fail during boot.
    if (!dbDirectory.isDirectory() || !dbDirectory.canRead() || !dbDirectory.canWrite()) {
      throw new XmppException("Database folder {0} not accessible"
                              , Code.RESOURCE_ERROR
                              , dbPath);
    }
  }

  /**
   * Check whatever database is bootable
   * @return valid connection or exception
   * 
   * @throws SQLException Fail to connect to database
   */
  protected Connection checkIfBootable() throws SQLException {
    LOG.finer("Checking if database is bootable");
    // The caller owns the returned connection and must close it.
    Connection result = derbyDataSource.getConnection();
    return result;
  }

  /**
   * Check if database schema is compatible with current
   * @param connection to derby database
   * @throws SQLException fail to get version from database
   */
  protected void checkSchemaVersion(Connection connection) throws SQLException {
    Version version = checkSchema(connection);
    // Only CURRENT is accepted. UNDEFINED means no schema-version value was read, and every other
    // version is reported as obsolete with the found value attached.
    switch (version) {
      case UNDEFINED:
        throw new XmppException("Failed to check database {0}, database has uknown schema ",
                                Code.RESOURCE_ERROR,
                                dbPath);

      case CURRENT:
        LOG.log(Level.FINE, "Database schema version {0} is correct", version);
        break;
      default:
        throw new ObsoleteSchemaException(version);
    }
  }

  /**
   * Check if all tables in database exists
   *
   * @param connection to derby database.
   * @throws SQLException for sql issues
   */
  protected void checkAllTablesExist(Connection connection) throws SQLException {
    LOG.finer("Checking if all default tables exists");

    PreparedStatement statement = null;
    try {
      // One prepared statement is reused for every table, with the name parameter bound again on
      // each call.
      statement = connection.prepareStatement(SELECT_TABLE);
      for (DerbyDatabase.TABLE table : DerbyDatabase.TABLE.values()) {
        if (!checkTableExists(table.name, statement)) {
          throw new XmppException("Table {0} in database {1} not found",
                                  Code.RESOURCE_ERROR,
                                  table.name,
                                  dbPath);
        }
      }
    }
    finally {
      close(statement);
    }
  }

  /**
   * 
   * @param table name of table
   * @param statement preparepared statement for check table
   * @return true if tableName exists - false otherwise
   * @throws SQLException for sql issues
   */
  protected boolean checkTableExists(String table, PreparedStatement statement) throws
          SQLException {
    boolean result = false;
    // The query compares against UPPER(?) because Derby stores unquoted identifiers in upper case,
    // so "tig_users" is matched as TIG_USERS.
    statement.setString(1, table);
    ResultSet resultSet = null;
    try {
      resultSet = statement.executeQuery();
      if (resultSet.next()) {
        int count = resultSet.getInt(1);
        // Exactly one match counts as present. No row, a count of 0, or a count of 2 or more (for
        // example the same table name in two schemas) all give false.
        if (count == 1) {
          result = true;
        }
      }
    }
    finally {
      close(resultSet);
    }
    return result;
  }

  /**
   * Check if all procedures in database exists
   *
   * @param connection to derby database
   * @throws SQLException for sql issues
   */
  protected void checkAllProceduresExist(Connection connection) throws SQLException {
    LOG.finer("Checking if all default procedures exists");
    for (DerbyDatabase.PROCEDURE procedure : DerbyDatabase.PROCEDURE.values()) {
      // The error names the enum constant, e.g. GET_USER_UID, not the SQL routine name.
      if (!checkProcedureExists(procedure.create, connection)) {
        throw new XmppException("Procedure {0} in database {1} not found",
                                Code.RESOURCE_ERROR,
                                procedure.name(),
                                dbPath);
      }
    }
  }

  /**
   * Check if procedure create can be executed on derby database
   * and procedure already exists
   * 
   * @param createProcedure sql.
   * @param connection to database
   * @return true only if procedure already exists - false otherwise
   * @throws SQLException for other sql issues
   */
  protected boolean checkProcedureExists(String createProcedure, Connection connection) throws
          SQLException {
    boolean result = false;
    Statement statement = null;
    try {
      statement = connection.createStatement();
      // The probe runs the real CREATE statement. If it succeeds, the routine did not exist and
      // has now been created, yet false is still returned, so check() fails on this run.
      statement.execute(createProcedure);
    }
    catch (SQLException e) {
      // Only the "already exists" state counts as success; any other SQL error is rethrown.
      if (e.getSQLState().equals(PROCEDURE_EXISTS)) {
        result = true;
      }
      else {
        throw e;
      }
    }
    finally {
      close(statement);
    }
    return result;
  }

  /**
   * Test if all default data exists in derby database.
   *
   * @param connection to database
   * @throws SQLException for sql issues
   */
  protected void checkDataExists(Connection connection) throws SQLException {
    LOG.finer("Checking if all default data exists");
    Statement statement = connection.createStatement();
    try {
      // The db-properties account must exist, so the procedure's result set needs at least one
      // row.
      ResultSet dbPropsUserResult =
              statement.executeQuery(TIGASE_CONF_USER_EXIST);
      try {
        if (dbPropsUserResult.next() == false) {
          throw new XmppException("System user in database {0} not found",
                                  Code.RESOURCE_ERROR,
                                  dbPath);
        }
      }
      finally {
        close(dbPropsUserResult);
      }

      // The same Statement is reused for a second query because the first result set has already
      // been closed.
      ResultSet schemaResult = statement.executeQuery(SCHEMA_RECORD_EXIST);
      try {
        boolean result = false;
        if (schemaResult.next()) {
          String schemaVersion = schemaResult.getString(1);
          // A row alone is not enough; a null or empty value also fails.
          result = (schemaVersion != null && !schemaVersion.isEmpty());
        }
        if (!result) {
          throw new XmppException("Incorrect schema version in database {0}",
                                  Code.RESOURCE_ERROR,
                                  dbPath);
        }
      }
      finally {
        close(schemaResult);
      }
    }
    finally {
      close(statement);
    }

  }

  private Version checkSchema(Connection connection) throws SQLException {
        Version result = Version.UNDEFINED;
    Statement schemaStatement = connection.createStatement();
    try {
      ResultSet schemaResult = schemaStatement.executeQuery("values TigGetDBProperty('schema-version')");
      try {
        if (schemaResult.next()) {
          // When the function yields no row, the result stays UNDEFINED.
          result = Version.fromString(schemaResult.getString(1));
        }
      }
      finally {
        close(schemaResult);
      }
    }
    finally {
      close(schemaStatement);
    }
        return result;
  }
  
  private void close(ResultSet resultset) {
    // Close failures in these helpers are only logged, so cleanup in a finally block never
    // replaces an exception that is already propagating.
    if (resultset != null) {
      try {
        resultset.close();
      }
      catch (Exception e) {
        LOG.warning("Can not close ResultSet");
      }
    }
  }

  private void close(Statement statement) {
    if (statement != null) {
      try {
        statement.close();
      }
      catch (Exception e) {
        LOG.warning("Can not close Statement");
      }
    }
  }

  private void close(Connection connection) {
    if (connection != null) {
      try {
        connection.close();
      }
      catch (Exception e) {
        LOG.warning("Can not close Connection");
      }
    }
  }

  public static class ObsoleteSchemaException extends XmppException {

    private static final String MESSAGE =
            "Obsolete message schema found. Expected {0}, found {1}.";

    private final Version found;

    public ObsoleteSchemaException(Version found) {
      // The message arguments are the expected version (CURRENT) followed by the one found.
      super(MESSAGE, Code.RESOURCE_ERROR, Version.CURRENT, found);
      this.found = found;
    }

    /**
     * @return the found
     */
    public Version getFound() {
      return found;
    }
  }

  public static class NotExistException extends XmppException {

    private static final String MESSAGE = "Database folder {0} not exist";

    public NotExistException(String path) {
      super(MESSAGE,
            Code.RESOURCE_ERROR,
            path);
    }
  }

}
