// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

import tigase.db.TigaseDBException;
import tigase.db.UserNotFoundException;
import tigase.db.UserRepository;
import tigase.xmpp.BareJID;

/**
 * User data in the tig_users, tig_nodes and tig_pairs tables of a JDBC database: each user has a
 * root node (parent_nid NULL) and may have named nodes below it; a node holds key/value pairs.
 */
public class JDBCRepository implements UserRepository {

	private static final String USER_UID = "select uid from tig_users where user_id = ?";
	private static final String ROOT_NODE = "select nid from tig_nodes where uid = ? and parent_nid is null";
	private static final String CHILD_NODE = "select nid from tig_nodes where uid = ? and parent_nid = ? and node = ?";
	private static final String ADD_NODE = "insert into tig_nodes (parent_nid, uid, node) values (?, ?, ?)";
	private static final String GET_PAIR = "select pval from tig_pairs where nid = ? and pkey = ?";
	private static final String UPDATE_PAIR = "update tig_pairs set pval = ? where nid = ? and pkey = ?";
	private static final String INSERT_PAIR = "insert into tig_pairs (nid, uid, pkey, pval) values (?, ?, ?, ?)";

	private String uri;
	private Connection connection;

	/**
	 * The query for a user's node: the root node for a null path. It returns the nid in column 1.
	 */
	public static String buildNodeQuery(long uid, String node_path) {
		if (node_path != null && !node_path.isEmpty() && !node_path.equals("/")) {
			throw new IllegalArgumentException("Only the root node query is built: " + node_path);
		}
		return "select nid from tig_nodes where uid = " + uid + " and parent_nid is null";
	}

	public void initRepository(String resource_uri, Map<String, String> params) {
		this.uri = resource_uri;
	}

	public String getResourceUri() {
		return uri;
	}

	/**
	 * The value under the key in the user's node (the root node for a null subnode), or null when
	 * the user, the node or the key does not exist.
	 */
	public synchronized String getData(BareJID user, String subnode, String key) throws TigaseDBException {
		try {
			long uid = uid(user);
			long nid = uid < 0 ? -1 : node(uid, subnode, false);
			if (nid < 0) {
				return null;
			}
			try (PreparedStatement get = connection().prepareStatement(GET_PAIR)) {
				get.setLong(1, nid);
				get.setString(2, key);
				try (ResultSet rs = get.executeQuery()) {
					return rs.next() ? rs.getString(1) : null;
				}
			}
		} catch (SQLException e) {
			throw new TigaseDBException("Reading " + key + " of " + user + " failed", e);
		}
	}

	/**
	 * Stores the value under the key in the user's node, creating the node when needed.
	 *
	 * @throws UserNotFoundException if the user does not exist
	 */
	public synchronized void setData(BareJID user, String subnode, String key, String value) throws TigaseDBException {
		try {
			long uid = uid(user);
			if (uid < 0) {
				throw new UserNotFoundException("No such user: " + user);
			}
			long nid = node(uid, subnode, true);
			try (PreparedStatement update = connection().prepareStatement(UPDATE_PAIR)) {
				update.setString(1, value);
				update.setLong(2, nid);
				update.setString(3, key);
				if (update.executeUpdate() > 0) {
					return;
				}
			}
			try (PreparedStatement insert = connection().prepareStatement(INSERT_PAIR)) {
				insert.setLong(1, nid);
				insert.setLong(2, uid);
				insert.setString(3, key);
				insert.setString(4, value);
				insert.executeUpdate();
			}
		} catch (SQLException e) {
			throw new TigaseDBException("Writing " + key + " of " + user + " failed", e);
		}
	}

	public synchronized void release() {
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				// already unusable
			}
			connection = null;
		}
	}

	private long uid(BareJID user) throws SQLException {
		try (PreparedStatement select = connection().prepareStatement(USER_UID)) {
			select.setString(1, user.toString());
			try (ResultSet rs = select.executeQuery()) {
				return rs.next() ? rs.getLong(1) : -1;
			}
		}
	}

	private long node(long uid, String subnode, boolean create) throws SQLException {
		long root;
		try (PreparedStatement select = connection().prepareStatement(ROOT_NODE)) {
			select.setLong(1, uid);
			try (ResultSet rs = select.executeQuery()) {
				root = rs.next() ? rs.getLong(1) : -1;
			}
		}
		if (root < 0 && create) {
			root = addNode(null, uid, "root");
		}
		if (subnode == null || root < 0) {
			return root;
		}
		try (PreparedStatement select = connection().prepareStatement(CHILD_NODE)) {
			select.setLong(1, uid);
			select.setLong(2, root);
			select.setString(3, subnode);
			try (ResultSet rs = select.executeQuery()) {
				if (rs.next()) {
					return rs.getLong(1);
				}
			}
		}
		return create ? addNode(root, uid, subnode) : -1;
	}

	private long addNode(Long parent, long uid, String name) throws SQLException {
		try (PreparedStatement insert = connection().prepareStatement(ADD_NODE, new String[] {"NID"})) {
			if (parent == null) {
				insert.setNull(1, Types.BIGINT);
			} else {
				insert.setLong(1, parent);
			}
			insert.setLong(2, uid);
			insert.setString(3, name);
			insert.executeUpdate();
			try (ResultSet keys = insert.getGeneratedKeys()) {
				keys.next();
				return keys.getLong(1);
			}
		}
	}

	private Connection connection() throws SQLException {
		if (connection == null || connection.isClosed()) {
			connection = DriverManager.getConnection(uri);
			connection.setAutoCommit(true);
		}
		return connection;
	}
}
