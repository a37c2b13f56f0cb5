package com.dorrinia.connect.im.storage;

/**
 * Configuration for {@link StorageModule}
 *
 *
 */
public interface Config {

    /**
     * @return Database home folder
     */
    public String databasesHomeFolder();

    /**
     *
     * @return True is cross domain is enabled
     */
    public boolean isCrossDomain();

    /**
     * Sets the value of crossDomain property
     *
     * @param b New value
     */
    public void setCrossDomain(boolean b);
}
