/*
 * Holds the schema version constant, 1.0, that SchemaUpgrade records.
 */
package com.dorrinia.connect.im.messages.impl.db;

import com.dorrinia.connect.im.storage.Version;

public class SchemaVersions {

    public static final Version V_1_0 = Version.create(1, 0);
}
