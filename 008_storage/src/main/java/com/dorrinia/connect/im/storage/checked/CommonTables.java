/*
 * Defines the framework's key/value table COMMON (ID up to 64 characters, VAL up to 256) and the
 * parameterised statements that read, update and insert a value by ID; SCHEMA_ID is the key of the
 * row holding the schema version.
 */
package com.dorrinia.connect.im.storage.checked;

import com.dorrinia.connect.im.storage.Table;

/**
 * Common tables required by storage framework
 */
public class CommonTables {

    /**
     * Tables for Version store
     */
    public static final Table COMMON = Table.create("COMMON",
            "CREATE TABLE COMMON ("
            + "               ID VARCHAR(64) PRIMARY KEY,"
            + "              VAL VARCHAR(256))");

    public static final String COMMON_GET
            = "             SELECT VAL"
            + "              FROM COMMON WHERE ID = ?";

    /**
     * Parameter order is VAL then ID, the reverse of COMMON_INSERT.
     */
    public static final String COMMON_UPDATE
            = "             UPDATE COMMON "
            + "              SET VAL = ?"
            + "            WHERE ID = ?";

    public static final String COMMON_INSERT
            = "        INSERT INTO COMMON (ID, VAL) "
            + "           VALUES (?,?)";

    /**
     * Schema identification in common table
     */
    public static final String SCHEMA_ID = "schema_version";
}
