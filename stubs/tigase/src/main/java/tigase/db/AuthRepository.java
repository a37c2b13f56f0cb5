// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

import java.util.Map;

import tigase.xmpp.BareJID;

/**
 * Authenticates users; the session manager's SASL plug-in goes through otherAuth and queryAuth.
 */
public interface AuthRepository {

	void initRepository(String resource_uri, Map<String, String> params) throws DBInitException;

	String getResourceUri();

	long getUsersCount();

	long getUsersCount(String domain);

	boolean plainAuth(BareJID user, String password) throws UserNotFoundException, TigaseDBException, AuthorizationException;

	boolean digestAuth(BareJID user, String digest, String id, String alg)
			throws UserNotFoundException, TigaseDBException, AuthorizationException;

	boolean otherAuth(Map<String, Object> authProps) throws UserNotFoundException, TigaseDBException, AuthorizationException;

	void queryAuth(Map<String, Object> authProps);

	void logout(BareJID user) throws UserNotFoundException, TigaseDBException;

	void addUser(BareJID user, String password) throws UserExistsException, TigaseDBException;

	void removeUser(BareJID user) throws UserNotFoundException, TigaseDBException;

	void updatePassword(BareJID user, String password) throws UserNotFoundException, TigaseDBException;
}
