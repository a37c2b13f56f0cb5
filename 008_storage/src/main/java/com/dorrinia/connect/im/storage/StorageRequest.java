package com.dorrinia.connect.im.storage;

import com.dorrinia.connect.im.common.Identifier;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Date;

/**
 * Modules requiring database access for data storing purposes are required to implement
 * this interface in its module itself.
 */
public interface StorageRequest {

    /**
     *
     * @return Size of connection pool
     */
    public int getPoolSize();

    /**
     *
     * @return Name of module used as database name
     */
    public Identifier getModuleName();

    /**
     * Callback method for passing the module store to interested module.
     * This method is called by the storage service.
     *
     * @param store Store to be used by users
     */
    public void setStore(ModuleStore store);

    /**
     *
     * @return If the archive method should be called on this request
     */
    public default boolean doArchive() {
        // Requests that keep this default get no entry in the archive zip, and their archive
        // method is never called by the storage service.
        return false;
    }

    /**
     * Writes the module data of the given period to the stream
     *
     * @param dateFrom
     * @param dateTo
     * @param stream
     * @param dataDelimiter
     * @param lineDelimiter
     * @throws SQLException
     * @throws IOException
     */
    public default void archive(Date dateFrom, Date dateTo, OutputStream stream, String dataDelimiter,
            String lineDelimiter) throws SQLException, IOException {
    }
}
