// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server.xmppclient;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.Command;
import tigase.server.ConnectionManager;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.JID;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPIOService;

/**
 * Client connections (c2s). There is no network listener: {@link LocalClient} opens connections
 * on the ports opened here. A connection's id is c2s@host/local-address_port_remote-address_port;
 * its last part is the key getXMPPIOService takes. Stanzas from a client go to sess-man, packets
 * addressed to a connection id go to that client.
 */
public class ClientConnectionManager extends ConnectionManager {

	private static final Logger LOG = Logger.getLogger(ClientConnectionManager.class.getName());

	static final List<ClientConnectionManager> INSTANCES = new CopyOnWriteArrayList<>();

	private final Map<String, LocalClient> clients = new ConcurrentHashMap<>();

	public ClientConnectionManager() {
		INSTANCES.add(this);
	}

	@Override
	public void release() {
		super.release();
		INSTANCES.remove(this);
	}

	/**
	 * The connection with the id (or the last part of it), or null.
	 */
	public XMPPIOService<Object> getXMPPIOService(String connectionId) {
		if (connectionId == null) {
			return null;
		}
		LocalClient client = clients.get(connectionId.substring(connectionId.lastIndexOf('/') + 1));
		return client == null ? null : client.getIOService();
	}

	public void processPacket(Packet packet) {
		JID to = packet.getPacketTo();
		LocalClient client = to == null || to.getResource() == null ? null : clients.get(to.getResource());
		if (client == null) {
			LOG.log(Level.FINE, "No such connection, packet dropped: {0}", packet.toStringFull());
			return;
		}
		Command command = packet.getCommand();
		if (command == Command.CLOSE) {
			client.closedByServer();
		} else if (command == Command.GETFEATURES && packet.getType() == StanzaType.result) {
			Element features = new Element("stream:features");
			Element holder = packet.getElement().getChild("command");
			if (holder != null && holder.getChildren() != null) {
				features.addChildren(holder.getChildren());
			}
			client.deliver(features);
		} else if (command != Command.STREAM_OPENED) {
			// Queues the stanza in the in-process client's inbox, where LocalClient.read picks it
			// up; the Tigase class instead writes it to the client's network connection.
			client.deliver(packet.getElement());
		}
	}

	LocalClient connect(int port, String remoteAddress, int remotePort) throws IOException {
		Map<String, Object> portProps = getPortProperties(port);
		if (portProps == null) {
			throw new ConnectException("Connection refused: port " + port + " is not open");
		}
		Filter filter = (Filter) portProps.get(FILTER_KEY);
		if (filter != null && !filter.accept(InetAddress.getByName(remoteAddress))) {
			throw new ConnectException("Connection refused by the port's filter: " + remoteAddress);
		}
		String key = "127.0.0.1_" + port + "_" + remoteAddress + "_" + remotePort;
		LocalClient client = new LocalClient(this, JID.jidInstanceNS(getName(), getDefHostName().getDomain(), key), portProps,
				remoteAddress, remotePort);
		if (clients.putIfAbsent(key, client) != null) {
			throw new ConnectException("Connection " + key + " exists already");
		}
		if (filter != null) {
			filter.connected(remoteAddress, remotePort);
		}
		return client;
	}

	void fromClient(LocalClient client, Element element) {
		String from = element.getAttribute("from");
		String to = element.getAttribute("to");
		Packet packet = Packet.packetInstance(element, from == null ? null : JID.jidInstanceNS(from), to == null ? null : JID.jidInstanceNS(to));
		packet.setPacketFrom(client.getConnectionId());
		packet.setPacketTo(sessionManager());
		addOutPacket(packet);
	}

	void command(LocalClient client, Command command, Element extra) {
		Packet packet = command.getPacket(client.getConnectionId(), sessionManager(), client.nextId());
		if (extra != null) {
			packet.getElement().getChild("command").addChild(extra);
		}
		addOutPacket(packet);
	}

	void closed(LocalClient client) {
		if (clients.remove(client.getKey(), client)) {
			Filter filter = (Filter) client.getIOService().getSessionData().get(FILTER_KEY);
			if (filter != null) {
				filter.disconnected(client.getIOService().getRemoteAddress(), client.getIOService().getRemotePort());
			}
			command(client, Command.STREAM_CLOSED, null);
		}
	}

	private JID sessionManager() {
		return JID.jidInstanceNS("sess-man", getDefHostName().getDomain(), null);
	}
}
