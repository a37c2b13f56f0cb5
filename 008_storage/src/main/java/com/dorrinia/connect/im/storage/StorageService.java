package com.dorrinia.connect.im.storage;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;

/**
 *
 * Provides access to embedded Derby for using modules
 *
 *
 */
public interface StorageService {

    /**
     * Creates a pooled data source for each requesting module and passes it the store.
     *
     * @throws Exception exception
     */
    public void start() throws Exception;

    /**
     * Stops storage provider.
     *
     * @throws java.sql.SQLException If shutdown fails
     */
    public void stop() throws SQLException;

    /**
     * Perform full database backup
     *
     * @param path Backup path
     * @throws SQLException
     */
    public void backup(String path) throws SQLException;

    /**
     * Archive selected data to the specified file
     * @param dateFrom
     * @param dateTo
     * @param zipFileName
     * @throws SQLException
     * @throws IOException
     */
    public void archive(Date dateFrom, Date dateTo, String zipFileName) throws SQLException, IOException;

}
