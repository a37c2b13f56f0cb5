package com.dorrinia.im.tigase;

import com.dorrinia.im.bean.Port;
import com.dorrinia.im.core.api.service.AuthService;
import com.dorrinia.im.tigase.bridge.xmpp.IAuthServiceProvider;
import com.dorrinia.im.tigase.bridge.xmpp.IMBridge;

import tigase.net.SocketType;
import tigase.server.xmppclient.ClientConnectionManager;
import tigase.xmpp.XMPPIOService;

/**
 * Resolves client connection. It searches connection manager for matching
 * connection by its unique identifier.
 */
public class ClientResolver {

	/**
	 * Packets from client had defined its type. It is part of packet conditions.
	 */
	public static final String CLIENT_TYPE  = "client.type";

	private final ComponentLookup lookup;

	/**
	 * Defines client types. Concrete implementation should lead to this enum.
	 */
	public static enum ClientType {

		/**
		 * Dorrinia Client.
		 */
		ichat,
		/**
		 * Unknown or not supported client.
		 */
		unknown;

		public static ClientType resolve(String id){
			// Case-insensitive prefix test, so "IChat 2" resolves to ichat and any other id,
			// including an empty one, to unknown. A null id throws.
			return id.toLowerCase().startsWith("ichat") ? ichat : unknown;
		}
	}

	/**
	 * Creates resolver with predefined lookup.
	 *
	 * @param lookup lookup collection
	 */
	public ClientResolver(ComponentLookup lookup) {
		this.lookup = lookup;
	}

	/**
	 * Resolves connection by known identification.
	 *
	 * @param identifier connection identification
	 * @return resolved connection if available; {@code null} otherwise
	 */
	public AuthService.Connection resolve(String identifier) {
		// A ClientConnectionManager must be registered in the lookup, or this call throws a
		// NullPointerException.
		XMPPIOService<Object> ioService = lookup.lookup(ClientConnectionManager.class).getXMPPIOService(identifier);
		if (ioService != null) {
			return new AuthService.Connection(getLocalPort(ioService), isSecure(ioService), ioService.getRemoteAddress(), ioService.getRemotePort(), tlsRequired(ioService));
		} else {
			// Used only when no real socket has this identifier; the IMBridge connection manager
			// may also return null.
			IAuthServiceProvider fakeConnectionsManager = lookup.lookup(IMBridge.class).getConnectionManager();
			if (fakeConnectionsManager != null) {
				return fakeConnectionsManager.getAuthServiceForConnection(identifier);
			}
		}
		return null;
	}

	/**
	 * Resolves if connection is secure (underlying TLS).
	 *
	 * @param identifier connection identifier
	 * @return {@code true} if connection is secured; {@code false} otherwise
	 */
	public boolean isSecure(String identifier) {
		XMPPIOService<Object> ioService = lookup.lookup(ClientConnectionManager.class).getXMPPIOService(identifier);
		return ioService != null && isSecure(ioService);
	}

	private boolean isSecure(XMPPIOService<Object> ioService) {
		// The "socket" session entry must be present and must name a SocketType constant,
		// otherwise valueOf throws.
		SocketType socketType = SocketType.valueOf(ioService.getSessionData().get("socket").toString());
		return socketType==SocketType.ssl;
	}

	private int getLocalPort(XMPPIOService<Object> ioService) {
		Object portObject = ioService.getSessionData().get("port-no");

		// A missing "port-no" entry yields port 0.
		int result = 0;
		if (portObject != null ) {
			result = (Integer) portObject;
		}

		return result;
	}

	private boolean tlsRequired(XMPPIOService<Object> ioService) {
		Object securityObject = ioService.getSessionData().get("security");

		// With no "security" entry, TLS counts as required.
		return securityObject != null
			? ((Port.Security) securityObject).requireTls(ioService.getSocketChannel().socket().getInetAddress())
			: true;
	}

	public ComponentLookup getLookup() {
		return lookup;
	}
}
