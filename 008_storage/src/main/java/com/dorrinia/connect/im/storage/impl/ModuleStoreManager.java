/*
 * Implements the storage service over a data source provider: start gives each registered
 * StorageRequest its own pooled ModuleStoreImpl, stop shuts the provider down, backup runs Derby's
 * online backup through a temporary one-connection pool, and archive writes each opted-in module's
 * data into one zip file. Requests come from an optional injected set, so with none bound start
 * does nothing and archive writes a zip with no entries.
 */
package com.dorrinia.connect.im.storage.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.common.Identifiers;
import com.dorrinia.connect.im.storage.StorageRequest;
import com.dorrinia.connect.im.storage.StorageService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Provides access to embedded Derby for using modules. Has to have access to
 * all implementations of StorageRequest interface and is responsible for
 * creating all requested data sources by basing the pool size on request.
 *
 *
 */
public class ModuleStoreManager implements StorageService {

    private static final Logger LOG = LoggerFactory.getLogger(ModuleStoreManager.class);

    /**
     * Field and line separators handed to each module's archive method; the line separator follows
     * the running platform.
     */
    public static final String DATA_DELIMITER = "|";

    public static final String LINE_DELIMITER = System.lineSeparator();

    public static class OptionalStorageRequests {

        /**
         * Optional injection: when no Set<StorageRequest> is bound, Guice leaves the field at the
         * empty set instead of failing.
         */
        @Inject(optional = true)
        Set<StorageRequest> requests = Collections.emptySet();
    }

    private final Set<StorageRequest> storageRequests;

    private final DatasourceProvider destinationProvider;

    @Inject
    public ModuleStoreManager(OptionalStorageRequests optionalStorageRequests, DatasourceProvider datasourceProvider) {
        this.storageRequests = optionalStorageRequests.requests;
        this.destinationProvider = datasourceProvider;
    }

    @Override
    public void start() throws Exception {
        Set<Identifier> loadedModules = new HashSet<>();
        for (StorageRequest request : storageRequests) {
            // Checked per request: a null or empty module name, or a pool size outside 1..100 such
            // as 0 or 101, aborts start with IllegalArgumentException, while stores already handed
            // to earlier requests stay in place.
            if (Identifiers.isNullOrEmpty(request.getModuleName()) || request.getPoolSize() < 1 || request.getPoolSize() > 100) {
                throw new IllegalArgumentException("Requesting storage failed, module name (" + request.getModuleName() + ") is empty or pool size (" + request.getPoolSize() + ") out of <1;100> range");
            }
            else {
                // Module names must be unique, compared through Identifier equality; a second
                // request with the same name aborts start.
                if (loadedModules.contains(request.getModuleName())) {
                    throw new IllegalArgumentException("Requesting storage failed, duplicate request for " + request.getModuleName() + " module");
                }
                else {
                    // Each module gets a pool sized by its own request, and the store reaches the
                    // module through setStore only after it is created and started.
                    ModuleStoreImpl pool = new ModuleStoreImpl(destinationProvider.createDatasource(request.getPoolSize()), request.getModuleName());
                    loadedModules.add(request.getModuleName());
                    pool.start();
                    request.setStore(pool);
                }
            }
        }
    }

    /**
     * @return number of request from different modules
     */
    public int getNumberofPools() {
        // Counts registered requests, whether or not start has run or succeeded.
        return storageRequests.size();
    }

    @Override
    public void stop() throws SQLException {
        destinationProvider.shutdown();
    }

    @Override
    public void backup(String destination) throws SQLException {
        LOG.info("Database backup started; backup path '{}'", destination);
        // Builds a separate pool of one connection and closes it at the end, leaving module pools
        // untouched.
        DataSource ds = destinationProvider.createDatasource(1);
        Connection con;
        try {
            con = ds.getConnection();
        }
        catch (SQLException ex) {
            // If no connection can be obtained, the temporary pool is still closed before the
            // error propagates.
            closeDatasource(ds);
            throw ex;
        }
        try {
            con.setAutoCommit(false);
            // SYSCS_UTIL.SYSCS_BACKUP_DATABASE is Derby's online backup procedure; it copies the
            // database into the given directory.
            CallableStatement statement = con.prepareCall("CALL SYSCS_UTIL.SYSCS_BACKUP_DATABASE(?)");
            try {
                statement.setString(1, destination);
                statement.execute();
                LOG.info("Database backup finished succesfully");
            }
            finally {
                try {
                    statement.close();
                }
                catch (SQLException ex) {
                    LOG.warn("Failed to close statement: '{}'", ex.getMessage());
                }
            }
        }
        finally {
            // Close failures of statement, connection and pool are only logged, so they never
            // replace a backup error or a successful result.
            try {
                con.close();
            }
            catch (SQLException ex) {
                LOG.warn("Failed to close connection: '{}'", ex.getMessage());
            }
            closeDatasource(ds);
        }
    }

    private static void closeDatasource(DataSource ds) {
        // Closes the pool only when its type supports closing; errors are logged and swallowed.
        if (ds instanceof AutoCloseable) {
            try {
                ((AutoCloseable) ds).close();
            }
            catch (Exception ex) {
                LOG.warn("Failed to close data source: '{}'", ex.getMessage());
            }
        }
    }

    @Override
    public void archive(Date from, Date to, String filename) throws SQLException, IOException {
        LOG.info("Archive request: from '{}' to '{}', filename '{}'", from, to, filename);
        File destination = new File(filename);
        File destinationParent = destination.getAbsoluteFile().getParentFile();
        // The parent of the absolute path must be an existing writable directory and the target
        // file must not exist; either failure raises IOException before anything is written.
        if (destinationParent.exists() && destinationParent.isDirectory() && destinationParent.canWrite()) {
            if (destination.exists()) {
                throw new IOException("Archiving failed, destination file " + destination.getAbsolutePath() + " already exists");
            }
            else {
                try (ZipOutputStream output = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(new File(filename))), Charset.forName("utf-8"))) {
                    storageRequests.forEach((req) -> {
                        if (req.doArchive()) {
                            try {
                                // One entry per opted-in module, named from the module
                                // identifier's string form plus .txt; the module writes into the
                                // shared zip stream and must not close it, or later entries fail.
                                ZipEntry zipEntry = new ZipEntry(req.getModuleName() + ".txt");
                                output.putNextEntry(zipEntry);
                                req.archive(from, to, output, DATA_DELIMITER, LINE_DELIMITER);
                            }
                            catch (SQLException | IOException ex) {
                                // A module's SQL or IO failure is logged and the loop continues,
                                // so that module keeps a possibly partial entry and the others are
                                // still archived.
                                LOG.warn("Creating archive for module {} failed with message", req.getModuleName(), ex.getLocalizedMessage(), ex);
                            }
                            finally {
                                try {
                                    // The entry is closed even after a failure so the next
                                    // putNextEntry starts cleanly.
                                    output.closeEntry();
                                }
                                catch (IOException ex2) {
                                    LOG.warn("Creating archive for module {} failed with message", req.getModuleName(), ex2.getLocalizedMessage(), ex2);
                                }
                            }
                        }
                    });
                }
            }
        }
        else {
            throw new IOException("Archiving failed, destination folder " + destinationParent.getAbsolutePath() + " is not a folder or is not writable");
        }
    }

}
