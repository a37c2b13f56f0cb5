// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db.jdbc;

import java.util.*;

public class JDBCRepository implements tigase.db.UserRepository {

  public static String buildNodeQuery(long uid, String node_path) { throw new UnsupportedOperationException(); }
}
