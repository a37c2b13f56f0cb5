// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All connections of one user, with data they share.
 */
public class XMPPSession {

	private final BareJID userId;
	private final List<XMPPResourceConnection> resources = new CopyOnWriteArrayList<>();
	private final Map<String, Object> commonData = new ConcurrentHashMap<>();

	public XMPPSession(BareJID userId) {
		this.userId = userId;
	}

	public BareJID getUserId() {
		return userId;
	}

	public void addResourceConnection(XMPPResourceConnection connection) {
		if (!resources.contains(connection)) {
			resources.add(connection);
		}
	}

	public void removeResourceConnection(XMPPResourceConnection connection) {
		resources.remove(connection);
	}

	/**
	 * The authorized connections with a bound resource.
	 */
	public List<XMPPResourceConnection> getActiveResources() {
		List<XMPPResourceConnection> result = new ArrayList<>();
		for (XMPPResourceConnection connection : resources) {
			if (connection.isAuthorized() && connection.getResource() != null) {
				result.add(connection);
			}
		}
		return result;
	}

	public boolean hasConnections() {
		return !resources.isEmpty();
	}

	public XMPPResourceConnection getResourceForJID(JID jid) {
		for (XMPPResourceConnection connection : getActiveResources()) {
			if (connection.getResource().equals(jid.getResource())) {
				return connection;
			}
		}
		return null;
	}

	public Object getCommonSessionData(String key) {
		return commonData.get(key);
	}

	public void putCommonSessionData(String key, Object value) {
		commonData.put(key, value);
	}

	public Object removeCommonSessionData(String key) {
		return commonData.remove(key);
	}
}
