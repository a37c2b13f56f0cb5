/*
 * Wraps another module store so that, before the first connection is handed out, the schema's
 * stored version is read and the upgrade chain runs on one connection, which is then committed.
 * The given upgrade task is wrapped in CheckedUpgradeTask, so a schema with no recorded version
 * gets the COMMON table before the caller's upgrade runs. After one successful check, later calls
 * go straight to the wrapped store.
 */
package com.dorrinia.connect.im.storage.checked;

import com.dorrinia.connect.im.storage.ModuleStore;
import com.dorrinia.connect.im.storage.UpgradeTask;
import com.dorrinia.connect.im.storage.Version;
import com.dorrinia.connect.im.storage.task.VersionGetTask;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Checking wrapper over {@link ModuleStore} that checks schema version before
 * new connection is give.
 */
public class CheckedModuleStore implements ModuleStore {

    private final ModuleStore moduleStore;

    private final UpgradeTask schemaUpgradeTask;

    private final VersionGetTask versionGetTask;

    /**
     * Set true as soon as a check starts; reset when the check fails with an SQLException so the
     * next getConnection retries it.
     */
    private AtomicBoolean checked;

    public CheckedModuleStore(ModuleStore moduleStore, UpgradeTask upgradeTask) {
        this(moduleStore, upgradeTask, new VersionGetTask());
    }

    CheckedModuleStore(ModuleStore moduleStore, UpgradeTask upgradeTask, VersionGetTask versionGetTask) {
        this.moduleStore = moduleStore;
        this.schemaUpgradeTask = new CheckedUpgradeTask(upgradeTask);
        this.versionGetTask = versionGetTask;
        this.checked = new AtomicBoolean(false);
    }

    @Override
    public String getSchema() {
        return moduleStore.getSchema();
    }

    /**
     * Perform schema version check
     * @throws SQLException
     */
    private synchronized void checkSchema() throws SQLException {
        // getAndSet flips the flag before the work and the method is synchronized, so concurrent
        // callers wait for the first check and then skip it.
        if (!checked.getAndSet(true)) {
            try {
                try (Connection connection = moduleStore.getConnection()) {
                    String schema = moduleStore.getSchema();
                    Version currentVersion = versionGetTask.getVersion(connection, schema);
                    schemaUpgradeTask.upgrade(connection, currentVersion);
                    connection.commit();
                }
            }
            catch (SQLException ex) {
                checked.set(false);
                throw ex;
            }
        }
    }

    @Override
    public Connection getConnection() throws SQLException {
        checkSchema();
        return moduleStore.getConnection();
    }

}
