// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import tigase.db.AuthRepository;
import tigase.db.TigaseDBException;
import tigase.server.xmppsession.SessionManager;
import tigase.xml.Element;

/**
 * The session manager's side of one connection: its connection id, the user once authorized,
 * the bound resource, the last presence and per-connection data. The session manager's own
 * server session has no connection id.
 */
public class XMPPResourceConnection {

	private static final AtomicLong STANZA_IDS = new AtomicLong();

	private final SessionManager sessionManager;
	private final JID connectionId;
	private final String sessionId = UUID.randomUUID().toString();
	private final Map<String, Object> sessionData = new ConcurrentHashMap<>();
	private volatile String domain;
	private volatile BareJID userId;
	private volatile String resource;
	private volatile Element presence;
	private volatile int priority;
	private volatile XMPPSession parentSession;

	public XMPPResourceConnection(JID connectionId, String domain, SessionManager sessionManager) {
		this.connectionId = connectionId;
		this.domain = domain;
		this.sessionManager = sessionManager;
	}

	public BareJID getBareJID() throws NotAuthorizedException {
		if (userId == null) {
			throw new NotAuthorizedException("Session is not authorized yet");
		}
		return userId;
	}

	public JID getJID() throws NotAuthorizedException {
		return JID.jidInstanceNS(getBareJID(), resource);
	}

	public JID getConnectionId() throws NoConnectionIdException {
		if (connectionId == null) {
			throw new NoConnectionIdException("The server session has no connection");
		}
		return connectionId;
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Ends the session and tells the connection's owner to close the connection.
	 */
	public void logout() throws NotAuthorizedException {
		sessionManager.closeConnection(this, true);
	}

	public boolean isAuthorized() {
		return userId != null;
	}

	public boolean isServerSession() {
		return connectionId == null;
	}

	public String nextStanzaId() {
		return "tig" + STANZA_IDS.incrementAndGet();
	}

	public int getPriority() {
		return priority;
	}

	public Element getPresence() {
		return presence;
	}

	/**
	 * Keeps the last presence sent by the connection and the priority it carries.
	 */
	public void setPresence(Element presence) {
		this.presence = presence;
		String value = presence == null ? null : presence.getCData("presence/priority");
		try {
			priority = value == null ? 0 : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			priority = 0;
		}
	}

	public Object getSessionData(String key) {
		return sessionData.get(key);
	}

	public void putSessionData(String key, Object value) {
		sessionData.put(key, value);
	}

	public Object removeSessionData(String key) {
		return sessionData.remove(key);
	}

	public Object getCommonSessionData(String key) {
		XMPPSession session = parentSession;
		return session == null ? null : session.getCommonSessionData(key);
	}

	public void putCommonSessionData(String key, Object value) {
		XMPPSession session = parentSession;
		if (session != null) {
			session.putCommonSessionData(key, value);
		}
	}

	public JID getSMComponentId() {
		return sessionManager.getComponentId();
	}

	public boolean isLocalDomain(String domain, boolean includeComponents) {
		return sessionManager.isLocalDomain(domain, includeComponents);
	}

	public boolean isUserId(BareJID bareJID) throws NotAuthorizedException {
		return getBareJID().equals(bareJID);
	}

	public String getDomain() {
		return domain;
	}

	public String getResource() {
		return resource;
	}

	public XMPPSession getParentSession() {
		return parentSession;
	}

	public AuthRepository getAuthRepository() {
		return sessionManager.getAuthRepository();
	}

	/**
	 * Marks the connection as the user's and joins it to the user's session.
	 */
	public void authorizeJID(BareJID user) {
		userId = user;
		domain = user.getDomain();
		parentSession = sessionManager.joinSession(this);
	}

	/**
	 * Binds the resource; the connection then counts among the user's active resources.
	 */
	public void setResource(String resource) {
		this.resource = resource;
	}

	/**
	 * The value stored for the user under the key in the node (the root node for null), or def.
	 */
	public String getData(String subnode, String key, String def) throws NotAuthorizedException, TigaseDBException {
		String value = sessionManager.getUserData(getBareJID(), subnode, key);
		return value == null ? def : value;
	}

	public void setData(String subnode, String key, String value) throws NotAuthorizedException, TigaseDBException {
		sessionManager.setUserData(getBareJID(), subnode, key, value);
	}

	@Override
	public String toString() {
		return "session " + connectionId + " of " + userId + "/" + resource;
	}
}
