/*
 * Holds a Derby Java procedure that inserts a user row, then that user's root node, and hands the
 * new uid back as a dynamic result set. All three statements run on Derby's default connection,
 * which is the calling statement's own connection and transaction.
 */
package com.dorrinia.im.tigase.derby;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Java procedures that Derby runs by name (see DerbyDatabase.PROCEDURE).
 */
public final class StoredProcedure {

    /**
     * Adds a user with its status and GAL visibility and the user's root node; the result set holds
     * the new uid.
     */
    public static void kAddUser(String userId, String userPw, int enabled, int visible, ResultSet[] data) throws SQLException {
        Connection connection = DriverManager.getConnection("jdbc:default:connection");
        PreparedStatement user = connection.prepareStatement(
                "insert into tig_users (user_id, user_pw, k_status, k_gal) values (?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS);
        long uid;
        try {
            user.setString(1, userId);
            user.setString(2, userPw);
            user.setInt(3, enabled);
            user.setInt(4, visible);
            user.executeUpdate();
            ResultSet keys = user.getGeneratedKeys();
            try {
                // The generated key is the identity uid that the node row below points to.
                keys.next();
                uid = keys.getLong(1);
            } finally {
                DerbyUtil.close(keys);
            }
        } finally {
            DerbyUtil.close(user);
        }
        PreparedStatement node = connection.prepareStatement("insert into tig_nodes (parent_nid, uid, node) values (NULL, ?, 'root')");
        try {
            node.setLong(1, uid);
            node.executeUpdate();
        } finally {
            DerbyUtil.close(node);
        }
        // This statement stays open: Derby hands data[0] back to the caller only while its result
        // set is open, so closing it here would lose the uid.
        PreparedStatement result = connection.prepareStatement("select uid from tig_users where uid = ?");
        result.setLong(1, uid);
        data[0] = result.executeQuery();
    }

    private StoredProcedure() {
    }
}
