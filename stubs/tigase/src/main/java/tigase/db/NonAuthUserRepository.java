// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

import tigase.xmpp.BareJID;

/**
 * The repository handed to plug-ins for data of users other than the session's own.
 */
public interface NonAuthUserRepository {

	/**
	 * The value stored for the user under the key in the node (the root node for null), or def.
	 */
	String getPublicData(BareJID user, String subnode, String key, String def);
}
