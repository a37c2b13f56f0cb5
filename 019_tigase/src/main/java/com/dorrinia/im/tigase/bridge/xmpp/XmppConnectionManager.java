/*
 * Tracks the XMPP connections the bridge opens for users in two concurrent maps, one keyed by
 * connection id and one by full user name. createConnection puts a connection in the id map before
 * opening it, and in the name map only once it has opened, so getAuthServiceForConnection can
 * already answer for it during its login. destroyConnection takes it out of both maps and closes
 * it. Offline delivery connections are built fresh on each call and kept in neither map.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import com.dorrinia.im.core.api.service.AuthService;
import com.dorrinia.im.tigase.bridge.communicator.IMtoXmppChannel;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.util.TigaseStringprepException;
import tigase.xmpp.JID;

/**
 * The XMPP sessions the bridge holds for users who are on the IM side only, by connection id and by
 * full user name.
 */
public class XmppConnectionManager implements IAuthServiceProvider {

	private static final Logger LOGGER = Logger.getLogger(XmppConnectionManager.class.getName());
	private final IMtoXmppChannel communicator;
	private final String sessionManagerId;
	private final Map<String, IXmppConnection> byId = new ConcurrentHashMap<>();
	private final Map<String, IXmppConnection> byUserName = new ConcurrentHashMap<>();

	public XmppConnectionManager(IMtoXmppChannel communicator, String sessionManagerId) {
		this.communicator = communicator;
		this.sessionManagerId = sessionManagerId;
	}

	/**
	 * Answers only for ids in the id map; a null or unknown id gives null.
	 */
	@Override
	public AuthService.Connection getAuthServiceForConnection(String clientId) {
		// An in-process connection: no port, plain, from this machine.
		return getConnectionById(clientId) == null ? null : new AuthService.Connection(0, false, "127.0.0.1", 0, false);
	}

	/**
	 * The connection is known by its id while it opens, so that its login is trusted.
	 */
	public IXmppConnection createConnection(String user, String domain) throws TigaseStringprepException, XMPPConnectionOpenFailed, InterruptedException {
		XmppConnection connection = new XmppConnection(user, domain, sessionManagerId, communicator);
		byId.put(connection.getConnectionID(), connection);
		boolean opened = false;
		try {
			opened = connection.open();
		} finally {
			// Runs whether open returned false or threw, so a failed connection is taken out of
			// the id map and closed; an exception from open still propagates after this cleanup.
			if (!opened) {
				byId.remove(connection.getConnectionID());
				connection.close();
			}
		}
		if (!opened) {
			throw new XMPPConnectionOpenFailed("Opening XMPP connection of " + connection.getFullUserName() + " failed");
		}
		// Registered by name only after open succeeded; a later connection with the same full user
		// name replaces the earlier entry.
		byUserName.put(connection.getFullUserName(), connection);
		LOGGER.log(Level.FINE, "IM Bridge: XMPP connection {0} of {1} opened", new Object[]{connection.getConnectionID(), connection.getUserJID()});
		return connection;
	}

	public IXmppConnection getOfllineDeliveryConnection(String user, String domain) throws TigaseStringprepException {
		return new OfflineDeliveryXmppConnection(JID.jidInstance(user, domain, null), sessionManagerId, communicator);
	}

	public IXmppConnection getConnectionById(String connectionId) {
		return connectionId == null ? null : byId.get(connectionId);
	}

	public IXmppConnection getConnectionByUserName(String fullName) {
		return byUserName.get(fullName);
	}

	public void destroyConnection(IXmppConnection connection) {
		byId.remove(connection.getConnectionID());
		// The two-argument remove drops the name entry only while it still maps to this
		// connection, so a newer connection under that name stays.
		byUserName.remove(connection.getFullUserName(), connection);
		connection.close();
	}

	public void destroyAllConnections() {
		for (IXmppConnection connection : new ArrayList<>(byId.values())) {
			destroyConnection(connection);
		}
	}
}
