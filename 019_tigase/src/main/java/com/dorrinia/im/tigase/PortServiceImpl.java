/*
 * Opens and closes listening ports on the server's connection managers. The public start and stop
 * pick the client manager for CLIENT and the server-to-server manager for SERVER, then delegate to
 * the overloads that take a manager. Opening turns a Port into the property map the manager
 * expects and attaches a filter that routes connection checks and connect and disconnect events
 * back to that Port. I/O failures surface as XmppException with an internal-server-error code.
 */
package com.dorrinia.im.tigase;

import com.dorrinia.im.bean.Port;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.xmpp.api.XmppException;
import com.dorrinia.im.xmpp.api.XmppPorts;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import tigase.net.ConnectionType;
import tigase.net.SocketType;
import tigase.server.ConnectionManager;
import tigase.server.xmppclient.ClientConnectionManager;
import tigase.server.xmppserver.S2SConnectionManager;

public class PortServiceImpl implements XmppPorts {

	private static final Logger LOG = Logger.getLogger(PortServiceImpl.class.getName());

	/**
	 * Keys of the property map passed to openPort.
	 */
	public static final String SECURITY = "security";
	public static final String REMOTE_HOST = "remote-host";
	public static final String PORT_NO = "port-no";
	public static final String IFC = "ifc";
	public static final String SOCKET = "socket";
	public static final String TYPE = "type";

	private final ClientConnectionManager connectionManager;
	private final S2SConnectionManager federationManager;

	public PortServiceImpl(ClientConnectionManager clientConnectionManager, S2SConnectionManager federationConnectionManager) {
		this.connectionManager = clientConnectionManager;
		this.federationManager = federationConnectionManager;
	}

	/**
	 * Describes an accept-type listener that is SSL or plain according to port.isSSL() and is
	 * bound to the single interface given in a one-element array.
	 */
	private void start(ConnectionManager manager, Port port) {
		final Map<String, Object> portProps = new HashMap<String, Object>();
		portProps.put(TYPE, ConnectionType.accept);
		portProps.put(SOCKET, port.isSSL() ? SocketType.ssl : SocketType.plain);
		portProps.put(SECURITY, port.getSecurity());
		portProps.put(REMOTE_HOST, port.getHost());
		portProps.put(PORT_NO, port.getPort());
		portProps.put(IFC, new String[] {port.getIfc()});
		portProps.put("connection.filter", new FilterWrapper(port));
		try {
			manager.openPort(portProps);
		} catch (IOException e) {
			throw new XmppException("Starting port failed", e, Code.INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Closes the port by its number on the one interface the Port names, so the Port must report
	 * the same port and interface as when it was started.
	 */
	public void stop(ConnectionManager manager, Port port) {
		try {
			manager.closePort(port.getPort(), new String[] {port.getIfc()});
		} catch (IOException e) {
			throw new XmppException("Stopping port failed", e, Code.INTERNAL_SERVER_ERROR);
		}
	}

	@Override
	public void start(Type type, Port port) {
		switch (type) {
			case CLIENT:
				start(connectionManager, port);
				break;
			case SERVER:
				start(federationManager, port);
				break;
			// Any type other than CLIENT or SERVER fails here, before any manager is touched.
			default:
				throw new XmppException("Starting port failed, unsupported port type {0}", Code.INTERNAL_SERVER_ERROR, type);
		}
	}

	@Override
	public void stop(Type type, Port port) {
		switch (type) {
			case CLIENT:
				stop(connectionManager, port);
				break;
			case SERVER:
				stop(federationManager, port);
				break;
			default:
				throw new XmppException("Stopping port failed, unsupported port type {0}", Code.INTERNAL_SERVER_ERROR, type);
		}
	}

	/**
	 * Adapter that lets the connection manager consult and notify the Port: accept decides for
	 * each client address, and connected and disconnected report the remote address and port.
	 */
	private class FilterWrapper implements ConnectionManager.Filter {

		private final Port port;

		public FilterWrapper(Port port) {
			this.port = port;
		}

		@Override
		public boolean accept(InetAddress client) {
			return port.accept(client);
		}

		@Override
		public void connected(String remoteAddress, int remotePort) {
			port.connected(remoteAddress, remotePort);
		}

		@Override
		public void disconnected(String remoteAddress, int remotePort) {
			port.disconnected(remoteAddress, remotePort);
		}

	}

}
