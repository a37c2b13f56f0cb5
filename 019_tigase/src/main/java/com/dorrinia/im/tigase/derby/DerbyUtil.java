package com.dorrinia.im.tigase.derby;

import com.dorrinia.im.core.conversation.DerbyConnectionFactory;

import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Null-safe closing of Derby resources; failures are logged and swallowed.
 */
public final class DerbyUtil {

    public static void close(ResultSet resultSet) {
        DerbyConnectionFactory.close(resultSet);
    }

    public static void close(Statement statement) {
        DerbyConnectionFactory.close(statement);
    }

    private DerbyUtil() {
    }
}
