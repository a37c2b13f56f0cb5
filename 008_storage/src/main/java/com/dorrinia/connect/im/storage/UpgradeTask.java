package com.dorrinia.connect.im.storage;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * CheckedModuleStore passes the stored version and commits after this returns.
 */
public interface UpgradeTask {


    /**
     *
     * @param connection Connection to use for upgrade
     * @param UPGRADE_FROM Version to upgrade from
     * @throws SQLException
     */
    public void upgrade(Connection connection, Version UPGRADE_FROM) throws SQLException;
}
