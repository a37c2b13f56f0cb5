/*
 * Classifies an SQLException as a duplicate-key error by its SQL state.
 */
package com.dorrinia.connect.im.storage.task;

import java.sql.SQLException;

public class DerbyDuplicateErrorTask {

    public static final String DUPLICATE_KEY_SQLSTATE = "23505";

    public boolean isDuplicate(SQLException e) {
        // The comparison ignores case, and a null SQL state gives false.
        return DUPLICATE_KEY_SQLSTATE.equalsIgnoreCase(e.getSQLState());
    }

}
