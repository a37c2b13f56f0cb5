// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

import java.util.*;

public class RepositoryFactory {

  public static tigase.db.UserRepository getUserRepository(String class_name, String resource, Map<String, String> params) throws Exception { throw new UnsupportedOperationException(); }
}
