package com.dorrinia.connect.im.storage.impl;

import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * Provider of pooled data source for specific module
 */
public interface DatasourceProvider {

    /**
     * Creates pooled data source ready to be used
     *
     * @param size count of connections in pool
     * @return pooled data source
     */
    public DataSource createDatasource(int size);

    /**
     * Shutdown the storage instance, all newly generated connections from
     * DataSource are invalidated
     *
     * @throws SQLException If shutdown cannot be performed properly
     */
    public void shutdown() throws SQLException;
}
