// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

import java.util.*;

public interface AuthRepository {

  void initRepository(String resource_uri, Map<String, String> params) throws DBInitException;
  String getResourceUri();
  long getUsersCount();
  long getUsersCount(String domain);
  boolean plainAuth(tigase.xmpp.BareJID user, String password) throws UserNotFoundException, TigaseDBException, AuthorizationException;
  boolean digestAuth(tigase.xmpp.BareJID user, String digest, String id, String alg) throws UserNotFoundException, TigaseDBException, AuthorizationException;
  boolean otherAuth(Map<String, Object> authProps) throws UserNotFoundException, TigaseDBException, AuthorizationException;
  void queryAuth(Map<String, Object> authProps);
  void logout(tigase.xmpp.BareJID user) throws UserNotFoundException, TigaseDBException;
  void addUser(tigase.xmpp.BareJID user, String password) throws UserExistsException, TigaseDBException;
  void removeUser(tigase.xmpp.BareJID user) throws UserNotFoundException, TigaseDBException;
  void updatePassword(tigase.xmpp.BareJID user, String password) throws UserNotFoundException, TigaseDBException;
}
