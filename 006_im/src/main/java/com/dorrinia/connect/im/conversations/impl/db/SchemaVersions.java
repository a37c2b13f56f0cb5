package com.dorrinia.connect.im.conversations.impl.db;

import com.dorrinia.connect.im.storage.Version;

/**
 * Schema versions of the conversation tables, which SchemaUpgrade records after creating them.
 */
public class SchemaVersions {

    /**
     * Initial version of the schema.
     */
    public static final Version V_1_0 = Version.create(1, 0);

}
