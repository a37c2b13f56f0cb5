package com.dorrinia.im.tigase.configuration;

import com.dorrinia.im.tigase.DerbyHandler;

/**
 * Collection of java system properties used by tigase.
 *
 */
public enum SystemKey {
    /** Encoding used by jvm */
    FILE_ENCODING("file.encoding", "UTF-8"),
    /** Encoding used by system commands */
    SUN_ENCODING("sun.jnu.encoding", "UTF-8"),
    /** JDBC drivers list */
    JDBC_DRIVERS("jdbc.drivers", "org.apache.derby.jdbc.EmbeddedDriver"),
    /** Global configuration of tigase server */
    TIGASE_CONFIGURATOR("tigase-configurator", ConnectConfigurator.class.getName()),
    /** Logger used by derby */
    DERBY_LOG("derby.stream.error.method", DerbyHandler.DERBY_OUTPUT);

    /** key of property */
    public final String key;
    /** value of property */
    public final String value;

    /**
     * Create system key.
     *
     * @param key name
     * @param value assigned value 
     */
    SystemKey(final String key, final String value)
    {
        // key is the Java system property name and value is its fixed setting. JDBC_DRIVERS names
        // the embedded Derby driver that matches TigaseKey.USER_DB, and TIGASE_CONFIGURATOR names
        // this configurator.
        this.key = key;
        this.value = value;
    }
}
