/*
 * Gives the rest of the server a view of user sessions held by the session manager component,
 * looked up by bare JID. getParentSession is the single lookup. The other methods read that
 * session's active resource connections to list them, test presence or log them out, and wrap them
 * in the small UserResource and UserData interfaces. Disconnecting also notifies the auth service
 * once for each resource.
 */
package com.dorrinia.im.tigase;

import com.dorrinia.im.core.api.service.AuthService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.xmppsession.SessionManager;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;
import tigase.xmpp.NoConnectionIdException;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.XMPPSession;

public class SessionProvider {

	private static final Logger LOG = Logger.getLogger(SessionProvider.class.getName());
	/**
	 * Credentials built during disconnect carry no password.
	 */
	private static final byte[] NO_PASS = null;

	private final SessionManager sessionManagerComponent;
	private final AuthService authService;

	public SessionProvider(SessionManager sessionManagerComponent, AuthService authService) {
		this.sessionManagerComponent = sessionManagerComponent;
		this.authService = authService;
	}

	/**
	 * Returns one wrapper per active resource, in the order the session reports them; an unknown
	 * user gives an empty list.
	 */
	public List<UserResource> getUserResources(final BareJID jid) throws NotAuthorizedException {
		List<XMPPResourceConnection> activeResources = getActiveResources(jid);
		List<UserResource> result = new ArrayList<UserResource>();
		for (XMPPResourceConnection con : activeResources) {
			result.add(new UserResourceImpl(con));
		}
		return result;
	}

	/**
	 * Wraps whatever session the lookup returns; every call on the result is forwarded to that
	 * session.
	 */
	public UserData getUserData(final BareJID jid) {
		return new UserDataImpl(getParentSession(jid));
	}

	/**
	 * Falls back to an empty immutable list when the user has no session, so callers can loop
	 * without a null test.
	 */
	private List<XMPPResourceConnection> getActiveResources(BareJID jid) throws NotAuthorizedException {
		XMPPSession connection = getParentSession(jid);
		if (connection != null) {
			List<XMPPResourceConnection> result = connection.getActiveResources();
			return result;
		}
		LOG.log(Level.FINEST, "No session for {0} found", jid);
		return Collections.emptyList();
	}

	/**
	 * For each active resource the auth service is told of the disconnect before the connection is
	 * logged out, so a user with two resources yields two disconnected calls and two logouts.
	 */
	public void disconnect(BareJID jid) throws NotAuthorizedException {
		List<XMPPResourceConnection> activeResources = getActiveResources(jid);
		for (XMPPResourceConnection connection : activeResources) {
			try {
				// The finally makes logout run even if the auth service call throws.
				try {
					AuthService.Credentials credentials = new AuthService.Credentials(jid.getLocalpart(), jid.getDomain(), NO_PASS);
					authService.disconnected(credentials);
				} finally {
					LOG.log(Level.FINEST, "Disconnecting {0}, session {1}", new Object [] {jid, connection.getSessionId()});
					connection.logout();
				}
			} catch (NotAuthorizedException e) {
				LOG.log(Level.INFO, "Disconnecting " + jid.toString() + " failed, user not authorized yet", e);
			}
		}
	}

	/**
	 * True only when a session exists and reports at least one active resource; a null or empty
	 * resource list counts as offline.
	 */
	public boolean isOnline(BareJID jid) throws NotAuthorizedException {
		boolean result = false;
		XMPPSession connection = getParentSession(jid);
		if (connection != null) {
			List<XMPPResourceConnection> activeSessions = connection.getActiveResources();
			if (activeSessions != null && activeSessions.size() > 0) {
				LOG.log(Level.FINEST, "User {0} is online", jid);
				result = true;
			} else {
				LOG.log(Level.FINEST, "User {0} is NOT online", jid);
			}
		} else {
			LOG.log(Level.FINEST, "User {0} is NOT online", jid);
		}
		return result;
	}

	public XMPPSession getParentSession(BareJID jid) {
		XMPPSession connection = sessionManagerComponent.getSession(jid);
		return connection;
	}

	/**
	 * Key-value data stored on the user's session object rather than on a single resource
	 * connection.
	 */
	public static interface UserData {

		Object getCommonSessionData(String key);

		void putCommonSessionData(String key, Object value);

		Object removeCommonSessionData(String key);

	}

	public class UserDataImpl implements UserData {

		private final XMPPSession session;

		public UserDataImpl(XMPPSession session) {
			this.session = session;
		}

		@Override
		public Object getCommonSessionData(String key) {
			return session.getCommonSessionData(key);
		}

		@Override
		public void putCommonSessionData(String key, Object value) {
			session.putCommonSessionData(key, value);
		}

		@Override
		public Object removeCommonSessionData(String key) {
			return session.removeCommonSessionData(key);
		}

	}

	/**
	 * Read-only view of one resource connection; raw() exposes the underlying connection for calls
	 * the view lacks.
	 */
	public static interface UserResource {

		boolean isAuthorized();

		String nextStanzaId();

		BareJID getBareJID() throws NotAuthorizedException;

		JID getJID() throws NotAuthorizedException;

		JID getConnectionId() throws NoConnectionIdException;

		XMPPResourceConnection raw();

	}

	public class UserResourceImpl implements UserResource {

		private final XMPPResourceConnection connection;

		public UserResourceImpl(XMPPResourceConnection connection) {
			this.connection = connection;
		}

		@Override
		public boolean isAuthorized() {
			return connection.isAuthorized();
		}

		@Override
		public String nextStanzaId() {
			return connection.nextStanzaId();
		}

		@Override
		public BareJID getBareJID() throws NotAuthorizedException {
			return connection.getBareJID();
		}

		@Override
		public JID getJID() throws NotAuthorizedException {
			return connection.getJID();
		}

		@Override
		public JID getConnectionId() throws NoConnectionIdException {
			return connection.getConnectionId();
		}

		@Override
		public XMPPResourceConnection raw() {
			return connection;
		}

	}

}
