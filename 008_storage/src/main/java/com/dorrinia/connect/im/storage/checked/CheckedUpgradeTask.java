/*
 * Decorates an upgrade task: when the stored version is undefined, the COMMON version table is
 * created first, then the wrapped task runs with the original version.
 */
package com.dorrinia.connect.im.storage.checked;

import com.dorrinia.connect.im.storage.UpgradeTask;
import com.dorrinia.connect.im.storage.Version;
import com.dorrinia.connect.im.storage.task.TablesCreateTask;

import java.sql.Connection;
import java.sql.SQLException;

public class CheckedUpgradeTask implements UpgradeTask {

    private final UpgradeTask wrapped;
    private final TablesCreateTask tablesCreateTask;

    public CheckedUpgradeTask(UpgradeTask wrapped) {
        this(wrapped, new TablesCreateTask());
    }

    public CheckedUpgradeTask(UpgradeTask wrapped, TablesCreateTask tablesCreateTask) {
        this.wrapped = wrapped;
        this.tablesCreateTask = tablesCreateTask;
    }

    @Override
    public void upgrade(Connection connection, Version original) throws SQLException {
        // An undefined version means nothing was recorded, which is taken as an empty schema; the
        // wrapped task still receives UNDEFINED and must handle a fresh install.
        if (original.equals(Version.UNDEFINED)) {
            // No version in database indicates no schema
            tablesCreateTask.createTables(connection, CommonTables.COMMON);
        }
        wrapped.upgrade(connection, original);
    }

}
