// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

import java.util.*;

public class UserRepositoryMDImpl implements UserRepository {

  public UserRepository getRepoNoDef(String domain) { throw new UnsupportedOperationException(); }
  public void addRepo(String domain, UserRepository repo) { throw new UnsupportedOperationException(); }
  public UserRepository removeRepo(String domain) { throw new UnsupportedOperationException(); }
}
