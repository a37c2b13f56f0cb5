/*
 * Derives a schema name as the upper-cased text of a module identifier's toString.
 */
package com.dorrinia.connect.im.storage.task;

import com.dorrinia.connect.im.common.Identifier;

public class SchemaBuildNameTask {

    public String buildSchemaName(Identifier module) {
        return module.toString().toUpperCase();
    }
}
