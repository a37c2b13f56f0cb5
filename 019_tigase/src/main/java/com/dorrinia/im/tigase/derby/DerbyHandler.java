/*
 * Manages one embedded Derby database stored in the folder dbRoot/dbName. It can create the
 * database with all its tables, procedures and default data, back it up, delete its files, and
 * upgrade its schema step by step from a found version. Each SQL operation opens its own
 * connection through EmbeddedDataSource40 pointed at the absolute dbPath, turns auto-commit off,
 * and closes statements and connections through the quiet helpers at the bottom. SQL failures in
 * create and upgradeSchema become XmppException with Code.RESOURCE_ERROR, while backup only logs
 * the failure and reports false.
 */
package com.dorrinia.im.tigase.derby;

import com.dorrinia.im.common.FileUtil;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.tigase.derby.version.Version;
import com.dorrinia.im.xmpp.api.XmppException;

import java.io.File;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.derby.jdbc.EmbeddedDataSource40;

public class DerbyHandler
{
	/**
	 * Removes every app.tig_pairs row whose node is named 'msgoffline'; it runs once, in the 5.3
	 * to 5.4 upgrade step.
	 */
	private static final String LEGACY_OFFLINE_DELETE = "delete from app.tig_pairs p where p.nid in "
						+ "(select n.nid from app.tig_nodes n where n.node = 'msgoffline')";
	/**
	 * Looked up in the database metadata before AMP_OFFLINE_DELETE runs, because that table may
	 * not exist yet; Derby stores unquoted identifiers in upper case, so the pattern is given in
	 * capitals.
	 */
	private static final String AMP_TABLE = "MSG_HISTORY";
	private static final String AMP_OFFLINE_DELETE = "delete from app.msg_history h";
	private static final Logger LOG = Logger.getLogger(DerbyHandler.class.getName());
	/**
	 * Value for Derby's createDatabase attribute; with "create", the first connection creates the
	 * database if it is absent.
	 */
	private static final String CREATE = "create";


	private final String dbPath;
	private final String dbName;

	public DerbyHandler(File dbRoot, String dbName)
	{
		// Stored as an absolute path so that Derby resolves the database independently of the
		// process working directory.
		dbPath = new File(dbRoot, dbName).getAbsolutePath();
		this.dbName = dbName;
	}

	public String getDbPath()
	{
		return dbPath;
	}

	/**
	 * Builds a new database at dbPath; any SQLException is rethrown as XmppException naming that
	 * path.
	 */
	public void create() 
	{
		try
		{
			createDatabase();
		}
		catch (SQLException ex)
		{
			throw new XmppException("Creating new database {0} failed", 
					ex, Code.RESOURCE_ERROR, dbPath);
		}
	}

	/**
	 * Returns true when the backup completed. On SQLException it returns false after logging the
	 * domain at SEVERE and the domain with the target path at INFO, so callers must check the
	 * result instead of catching an exception.
	 */
	public boolean backup(String path) 
	{
		try
		{
			backupDatabase(path);
			return true;
		}
		catch (SQLException ex)
		{	
			Object[] params = { dbName, path };
			LOG.log(Level.SEVERE, "BACKUP: XMPP database backup failed for domain '{0}'", dbName);
			LOG.log(Level.INFO, "Database backup failed for domain '{0}'; backup path '{1}'", 
				params);
			return false;
		}
	}

	/**
	 * Deletes Derby's known on-disk entries (seg0, tmp, log, service.properties, BACKUP.HISTORY
	 * and the two lock files) before the folder itself. It returns true when the folder did not
	 * exist; otherwise the result comes only from the final folder deletion. An IOException
	 * becomes XmppException.
	 */
	public boolean remove()
	{
		boolean result = true;
		try
		{
			File derbyFolder = new File(dbPath);
			if (derbyFolder.exists())
			{
				FileUtil.deleteFolderWithFiles(new File(derbyFolder, "seg0"));
				FileUtil.deleteFolderWithFiles(new File(derbyFolder, "tmp"));
				FileUtil.deleteFolderWithFiles(new File(derbyFolder, "log"));
				FileUtil.deleteFile(derbyFolder, "service.properties");
				FileUtil.deleteFile(derbyFolder, "BACKUP.HISTORY");
				FileUtil.deleteFile(derbyFolder, "dbex.lck");
				FileUtil.deleteFile(derbyFolder, "db.lck");
				result = FileUtil.deleteFolder(derbyFolder);
			}
			return result;
		}
		catch (IOException ex)
		{
			throw new XmppException("Failed to remove domain database", ex, Code.RESOURCE_ERROR);
		}
	}

	/**
	 * Applies every upgrade step from the found version onward by falling through the switch
	 * cases, then records the reached version, all in one transaction. Example: found V_5_2
	 * creates PERSONAL_ROSTER, then falls into the V_5_3 case, which clears both offline message
	 * stores, so latestSchema ends as V_5_4.
	 */
	public void upgradeSchema(Version found) 
	{
		// Starts as UNDEFINED so the failure message can report how far the upgrade got; each case
		// raises it before its own statements run.
		Version latestSchema = Version.UNDEFINED;
		try
		{
			EmbeddedDataSource40 ds = new EmbeddedDataSource40();
			ds.setDatabaseName(dbPath);
			Connection connection = ds.getConnection();
			try
			{
				Statement statement = connection.createStatement();
				try
				{
					// With auto-commit off, the table creation, the deletions and the schema
					// record change commit together below or are rolled back together.
					connection.setAutoCommit(false);
					switch (found)
					{
						// There is no break between cases, so each case falls into the next and an
						// older version runs every later step in order.
						case V_5_2:
							latestSchema = Version.V_5_3;
							LOG.log(Level.INFO, "Upgrading schema from 5.2 to 5.3");
							LOG.log(Level.INFO, "Creating personalized contact table");
							statement.execute(DerbyDatabase.TABLE.PERSONAL_ROSTER.create);
						case V_5_3:
							latestSchema = Version.V_5_4;
							LOG.log(Level.INFO, "Upgrading schema from 5.3 to 5.4");
							LOG.log(Level.INFO, "Cleaning legacy offline message storage");
							int legacyDeleted = statement.executeUpdate(LEGACY_OFFLINE_DELETE);
							LOG.log(Level.INFO, "Cleaning legacy offline message storage"
								+ " successful, deleted {0} records", legacyDeleted);
							LOG.log(Level.INFO, "Cleaning amp offline message storage");
							// The delete runs only when the table exists, because deleting from a
							// missing table would raise SQLException and abort the whole upgrade.
							ResultSet tables = connection.getMetaData()
									.getTables(null, null, AMP_TABLE, null);
							try
							{
								if (tables.next())
								{
									int ampDeleted = statement.executeUpdate(AMP_OFFLINE_DELETE);
									LOG.log(Level.INFO, "Cleaning amp offline message storage"
											+ " successful, deleted {0} records", ampDeleted);
								}
								else
								{
									LOG.log(Level.INFO, "Cleaning amp offline message storage"
											+ " skipped, amp table not created yet");
								}
							}
							finally
							{
								close(tables);
							}
						case V_5_4:
							break;
						// Versions without an upgrade path, such as UNDEFINED or V_5_1, throw
						// here. This is not an SQLException, so it bypasses the catch below, but
						// the rollback in the finally block still runs.
						default:
							throw new XmppException("Upgrading {0} database schema from {1} to {2}"
								+ " failed, upgrade not implemented.", Code.RESOURCE_ERROR, dbPath, 
								found, Version.CURRENT);
					}

					LOG.log(Level.INFO, "Finalizing schema upgrade to {0}", latestSchema);
					// Writes latestSchema, as text such as "5.4", through the statement built by
					// UPDATE_DB_SCHEMA.create.
					statement.execute(DerbyDatabase.SCHEMA.UPDATE_DB_SCHEMA
						.create(latestSchema.toString()));
				}
				finally
				{
					close(statement);
				}
				connection.commit();
				LOG.log(Level.INFO, "Upgrading schema record from {0} to {1} successful", 
						new Object[] { found, latestSchema });
			}
			finally
			{
				// Also runs after a commit, where nothing is left to undo; on any failure it
				// discards the partial changes before the connection closes.
				rollback(connection);
				close(connection);
			}
		}
		catch (SQLException ex)
		{
			throw new XmppException ("Upgrading {0} database schema from {1} to {2} failed",
				ex, Code.RESOURCE_ERROR, dbPath, found, latestSchema);
		}
	}

	/**
	 * Calls Derby's SYSCS_UTIL.SYSCS_BACKUP_DATABASE procedure, which writes a copy of the
	 * database under the directory given by path; SQLException propagates to backup.
	 */
	protected void backupDatabase(String path) throws SQLException 
	{
		Object[] params = { dbName, path };
		LOG.log(Level.INFO, "Database backup started for domain '{0}'; backup path '{1}'", params);
		EmbeddedDataSource40 ds = new EmbeddedDataSource40();
		ds.setDatabaseName(dbPath);
		Connection connection = ds.getConnection();
		try
		{
			connection.setAutoCommit(false);
			CallableStatement statement = connection.prepareCall(
				"CALL SYSCS_UTIL.SYSCS_BACKUP_DATABASE(?)");
			try
			{
				statement.setString(1, path);
				statement.execute();
				LOG.log(Level.INFO, "Database backup finished succesfully for domain '{0}'", dbName);
			}
			finally
			{
				close(statement);
			}
		}
		finally
		{
			close(connection);
		}
	}

	/**
	 * Creates the database through the create attribute and fills it in one transaction: each
	 * TABLE in declaration order with its indexes right after it, then each PROCEDURE, then each
	 * DATA insert. Tables come first because indexes and inserts refer to them, and the commit
	 * happens only after every statement has succeeded.
	 */
	protected void createDatabase() throws SQLException 
	{
		LOG.log(Level.FINE, "Creating new database on path {0}", dbPath);
		// create xmpp database
		EmbeddedDataSource40 ds = new EmbeddedDataSource40();
		ds.setDatabaseName(dbPath);
		ds.setCreateDatabase(CREATE);

		Connection connection = ds.getConnection();
		try
		{
			connection.setAutoCommit(false);
			Statement statement = connection.createStatement();
			try
			{
				// create tables
				LOG.finer("Creating tables");
				for (DerbyDatabase.TABLE table: DerbyDatabase.TABLE.values())
				{
					statement.execute(table.create);
					for (String index: table.indexes)
					{
						statement.execute(index);
					}
				}
				// create stored procedures
				LOG.finer("Creating procedures");
				for (DerbyDatabase.PROCEDURE procedure: DerbyDatabase.PROCEDURE.values())
				{
					statement.execute(procedure.create);
				}
				// insert default data
				LOG.finer("Inserting default data");
				for (DerbyDatabase.DATA data: DerbyDatabase.DATA.values())
				{
					statement.execute(data.insert);
				}
				statement.close();
				connection.commit();
				LOG.log(Level.FINE, "Creating new database on path {0} successful", dbPath);
			}
			finally
			{
				close(statement);
			}
		}
		finally
		{
			close(connection);
		}
	}

	/**
	 * Null-safe quiet close helper. It logs and swallows errors so that a cleanup failure in a
	 * finally block does not replace the exception that caused it; the Statement and Connection
	 * overloads below follow the same pattern.
	 */
	private void close(ResultSet resultSet)
	{
		if (resultSet != null)
		{
			try
			{
				resultSet.close();
			}
			catch (Exception ex)
			{
				LOG.warning("Can not close ResultSet");
			}
		}
	}

	private void close(Statement statement)
	{
		if (statement != null)
		{
			try
			{
				statement.close();
			}
			catch (Exception ex)
			{
				LOG.warning("Can not close Statement");
			}
		}
	}

	/**
	 * Same quiet pattern for rollback, which upgradeSchema calls on every exit path.
	 */
	private void rollback(Connection connection)
	{
		if (connection != null)
		{
			try
			{
				connection.rollback();
			}
			catch (Exception ex)
			{
				LOG.warning("Can not rollback Connection");
			}
		}
	}

	private void close(Connection connection)
	{
		if (connection != null)
		{
			try
			{
				connection.close();
			}
			catch (Exception ex)
			{
				LOG.warning("Can not close Connection");
			}
		}
	}

}
