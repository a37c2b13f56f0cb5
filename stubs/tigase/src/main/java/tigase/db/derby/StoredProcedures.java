// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db.derby;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The Java procedures that Derby runs by name for the user tables (tig_users, tig_nodes,
 * tig_pairs). Database properties are pairs of the root node of the user 'db-properties'.
 */
public class StoredProcedures {

	private static final String DB_PROPERTIES = "db-properties";

	private static Connection connection() throws SQLException {
		return DriverManager.getConnection("jdbc:default:connection");
	}

	private static PreparedStatement prepare(String sql, Object... values) throws SQLException {
		PreparedStatement statement = connection().prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			if (values[i] == null) {
				statement.setNull(i + 1, statement.getParameterMetaData().getParameterType(i + 1));
			} else {
				statement.setObject(i + 1, values[i]);
			}
		}
		return statement;
	}

	private static void update(String sql, Object... values) throws SQLException {
		try (PreparedStatement statement = prepare(sql, values)) {
			statement.executeUpdate();
		}
	}

	private static long uid(String userId) throws SQLException {
		try (PreparedStatement statement = prepare("select uid from tig_users where user_id = ?", userId);
				ResultSet rs = statement.executeQuery()) {
			return rs.next() ? rs.getLong(1) : -1;
		}
	}

	private static long rootNode(long uid) throws SQLException {
		try (PreparedStatement statement = prepare("select nid from tig_nodes where uid = ? and parent_nid is null", uid);
				ResultSet rs = statement.executeQuery()) {
			return rs.next() ? rs.getLong(1) : -1;
		}
	}

	public static String tigGetDBProperty(String tkey) throws SQLException {
		try (PreparedStatement statement = prepare("select p.pval from tig_pairs p, tig_users u, tig_nodes n"
				+ " where u.user_id = ? and n.uid = u.uid and n.parent_nid is null and p.nid = n.nid and p.pkey = ?",
				DB_PROPERTIES, tkey); ResultSet rs = statement.executeQuery()) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	public static void tigPutDBProperty(String tkey, String tval) throws SQLException {
		long uid = uid(DB_PROPERTIES);
		if (uid < 0) {
			uid = addUser(DB_PROPERTIES, null);
		}
		long nid = rootNode(uid);
		try (PreparedStatement statement = prepare("update tig_pairs set pval = ? where nid = ? and pkey = ?", tval, nid, tkey)) {
			if (statement.executeUpdate() > 0) {
				return;
			}
		}
		update("insert into tig_pairs (nid, uid, pkey, pval) values (?, ?, ?, ?)", nid, uid, tkey, tval);
	}

	public static void tigInitdb() throws SQLException {
		update("update tig_users set online_status = 0");
	}

	private static long addUser(String userId, String userPw) throws SQLException {
		update("insert into tig_users (user_id, user_pw) values (?, ?)", userId, userPw);
		long uid = uid(userId);
		update("insert into tig_nodes (parent_nid, uid, node) values (NULL, ?, 'root')", uid);
		return uid;
	}

	private static ResultSet query(String sql, Object... values) throws SQLException {
		return prepare(sql, values).executeQuery();
	}

	public static void tigAddUser(String userId, String userPw, ResultSet[] data) throws SQLException {
		long uid = addUser(userId, userPw);
		data[0] = query("select uid from tig_users where uid = ?", uid);
	}

	public static void tigAddUserPlainPw(String userId, String userPw, ResultSet[] data) throws SQLException {
		tigAddUser(userId, userPw, data);
	}

	public static void tigGetUserDBUid(String userId, ResultSet[] data) throws SQLException {
		data[0] = query("select uid from tig_users where user_id = ?", userId);
	}

	public static void tigRemoveUser(String userId) throws SQLException {
		long uid = uid(userId);
		update("delete from tig_pairs where uid = ?", uid);
		update("delete from tig_nodes where uid = ?", uid);
		update("delete from tig_users where uid = ?", uid);
	}

	public static void tigGetPassword(String userId, ResultSet[] data) throws SQLException {
		data[0] = query("select user_pw from tig_users where user_id = ?", userId);
	}

	public static void tigUpdatePasswordPlainPwRev(String userId, String userPw) throws SQLException {
		update("update tig_users set user_pw = ? where user_id = ?", userPw, userId);
	}

	public static void tigUpdatePasswordPlainPw(String userId, String userPw) throws SQLException {
		tigUpdatePasswordPlainPwRev(userId, userPw);
	}

	public static void tigUpdatePassword(String userId, String userPw) throws SQLException {
		tigUpdatePasswordPlainPwRev(userId, userPw);
	}

	public static void tigOnlineUsers(ResultSet[] data) throws SQLException {
		data[0] = query("select user_id, last_login, last_logout, online_status, failed_logins, account_status"
				+ " from tig_users where online_status > 0");
	}

	public static void tigOfflineUsers(ResultSet[] data) throws SQLException {
		data[0] = query("select user_id, last_login, last_logout, online_status, failed_logins, account_status"
				+ " from tig_users where online_status = 0");
	}

	public static void tigAllUsers(ResultSet[] data) throws SQLException {
		data[0] = query("select user_id, last_login, last_logout, online_status, failed_logins, account_status from tig_users");
	}

	public static void tigAllUsersCount(ResultSet[] data) throws SQLException {
		data[0] = query("select count(*) from tig_users");
	}

	public static void tigUserLoginPlainPw(String userId, String userPw, ResultSet[] data) throws SQLException {
		tigUserLogin(userId, userPw, data);
	}

	/**
	 * Returns the user id when the password matches and the account is active; a failed attempt
	 * is counted.
	 */
	public static void tigUserLogin(String userId, String userPw, ResultSet[] data) throws SQLException {
		int matched;
		try (PreparedStatement statement = prepare("update tig_users set online_status = online_status + 1,"
				+ " last_login = current_timestamp where user_id = ? and user_pw = ? and account_status > 0", userId, userPw)) {
			matched = statement.executeUpdate();
		}
		if (matched == 0) {
			update("update tig_users set failed_logins = failed_logins + 1 where user_id = ?", userId);
		}
		data[0] = query("select user_id from tig_users where user_id = ? and user_pw = ? and account_status > 0", userId, userPw);
	}

	public static void tigUserLogout(String userId) throws SQLException {
		update("update tig_users set online_status = case when online_status > 0 then online_status - 1 else 0 end,"
				+ " last_logout = current_timestamp where user_id = ?", userId);
	}

	public static void tigDisableAccount(String userId) throws SQLException {
		update("update tig_users set account_status = 0 where user_id = ?", userId);
	}

	public static void tigEnableAccount(String userId) throws SQLException {
		update("update tig_users set account_status = 1 where user_id = ?", userId);
	}

	public static void tigActiveAccounts(ResultSet[] data) throws SQLException {
		data[0] = query("select user_id, last_login, last_logout, online_status, failed_logins, account_status"
				+ " from tig_users where account_status > 0");
	}

	public static void tigDisabledAccounts(ResultSet[] data) throws SQLException {
		data[0] = query("select user_id, last_login, last_logout, online_status, failed_logins, account_status"
				+ " from tig_users where account_status = 0");
	}

	public static void tigAddNode(Long parentNid, long uid, String node, ResultSet[] data) throws SQLException {
		update("insert into tig_nodes (parent_nid, uid, node) values (?, ?, ?)", parentNid, uid, node);
		data[0] = parentNid == null
				? query("select nid from tig_nodes where uid = ? and parent_nid is null and node = ?", uid, node)
				: query("select nid from tig_nodes where uid = ? and parent_nid = ? and node = ?", uid, parentNid, node);
	}

	public static void tigUpdatePairs(long nid, long uid, String tkey, Clob tval) throws SQLException {
		String value = tval == null ? null : tval.length() == 0 ? "" : tval.getSubString(1, (int) tval.length());
		int updated;
		try (PreparedStatement statement = prepare("update tig_pairs set pval = ? where nid = ? and uid = ? and pkey = ?",
				value, nid, uid, tkey)) {
			updated = statement.executeUpdate();
		}
		if (updated == 0) {
			update("insert into tig_pairs (nid, uid, pkey, pval) values (?, ?, ?, ?)", nid, uid, tkey, value);
		}
	}
}
