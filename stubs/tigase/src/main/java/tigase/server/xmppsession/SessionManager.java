// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server.xmppsession;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.AuthRepository;
import tigase.db.NonAuthUserRepository;
import tigase.db.TigaseDBException;
import tigase.db.UserRepository;
import tigase.db.UserRepositoryMDImpl;
import tigase.db.jdbc.JDBCRepository;
import tigase.server.AbstractMessageReceiver;
import tigase.server.Command;
import tigase.server.Packet;
import tigase.server.PacketFilterIfc;
import tigase.server.QueueType;
import tigase.xml.Element;
import tigase.xmpp.Authorization;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;
import tigase.xmpp.NoConnectionIdException;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.PacketErrorTypeException;
import tigase.xmpp.ResourceSelector;
import tigase.xmpp.StanzaType;
import tigase.xmpp.XMPPPacketFilterIfc;
import tigase.xmpp.XMPPPreprocessorIfc;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPProcessorIfc;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.XMPPSession;
import tigase.xmpp.XMPPStopListenerIfc;
import tigase.xmpp.impl.Presence;

/**
 * The sessions of the users and the plug-ins that work on their packets. The plug-ins are the
 * ids of --sm-plugins without a leading '-', each given its "plugins-conf/<id>/..." settings.
 *
 * A packet from a connection (its packetFrom is a known connection id) runs through the
 * preprocessors (one returning true stops it), then the processors it matches; with none it is
 * passed on (without routing addresses) towards its recipient, or refused when it asks the server
 * for something no plug-in serves or the connection is not authorized yet. A packet
 * for a local user or domain runs through the preprocessors, iq get/set to a bare JID through the
 * processors; messages go to the resources the "amp" ResourceSelector picks (or all with a
 * non-negative priority), other stanzas to the addressed or all resources. The packet filters see
 * every packet's results. Connections are opened and closed with the STREAM_OPENED and
 * STREAM_CLOSED commands; GETFEATURES answers with the stream features of the plug-ins.
 */
public class SessionManager extends AbstractMessageReceiver {

	private static final Logger LOG = Logger.getLogger(SessionManager.class.getName());

	private final Map<BareJID, XMPPSession> sessions = new ConcurrentHashMap<>();
	private final Map<JID, XMPPResourceConnection> connections = new ConcurrentHashMap<>();
	private final List<XMPPProcessor> plugins = new CopyOnWriteArrayList<>();
	private final Map<String, Map<String, Object>> pluginSettings = new ConcurrentHashMap<>();
	private final NonAuthUserRepository nonAuthRepo = this::getUserDataNoAuth;
	private XMPPResourceConnection serverSession;
	private AuthRepository authRepository;
	private UserRepositoryMDImpl userRepository;

	@Override
	public void setProperties(Map<String, Object> props) {
		super.setProperties(props);
		if (props.get("shared-auth-repo") instanceof AuthRepository) {
			authRepository = (AuthRepository) props.get("shared-auth-repo");
		}
		if (props.get("shared-user-repo") instanceof UserRepositoryMDImpl) {
			userRepository = (UserRepositoryMDImpl) props.get("shared-user-repo");
		}
		Object list = props.get("--sm-plugins");
		if (list != null && plugins.isEmpty()) {
			loadPlugins(list.toString(), props);
		}
	}

	private void loadPlugins(String list, Map<String, Object> props) {
		PluginFinder finder = new PluginFinder();
		for (String item : list.split(",")) {
			String id = item.trim();
			// In this stub the ids are the whole plug-in set: a '+' is only stripped and a '-'
			// entry is only skipped. In Tigase these signs add to or remove from its default
			// plug-in list, so here a plug-in that is not named is never loaded.
			if (id.isEmpty() || id.startsWith("-")) {
				continue;
			}
			id = id.startsWith("+") ? id.substring(1) : id;
			Map<String, Object> settings = new HashMap<>();
			String prefix = "plugins-conf/" + id + "/";
			for (Map.Entry<String, Object> entry : props.entrySet()) {
				if (entry.getKey().startsWith(prefix)) {
					settings.put(entry.getKey().substring(prefix.length()), entry.getValue());
				}
			}
			pluginSettings.put(id, settings);
			XMPPProcessor plugin = finder.find(id);
			if (plugin == null) {
				LOG.log(Level.INFO, "Plug-in {0} is not available", id);
				continue;
			}
			try {
				plugin.init(settings);
				plugins.add(plugin);
			} catch (TigaseDBException | RuntimeException e) {
				LOG.log(Level.WARNING, "Plug-in " + id + " failed to initialize", e);
			}
		}
		LOG.log(Level.CONFIG, "Session manager plug-ins: {0}", plugins);
	}

	@Override
	public void initializationCompleted() {
		super.initializationCompleted();
		serverSession = new XMPPResourceConnection(null, getDefHostName().getDomain(), this);
	}

	public void putFilter(PacketFilterIfc filter, QueueType type) {
		addFilter(filter, type);
	}

	public XMPPSession getSession(BareJID jid) {
		return sessions.get(jid);
	}

	public AuthRepository getAuthRepository() {
		return authRepository;
	}

	public boolean isLocalDomain(String domain, boolean includeComponents) {
		if (domain == null) {
			return false;
		}
		if (vHostManager != null ? vHostManager.isLocalDomain(domain) : domain.equals(getDefHostName().getDomain())) {
			return true;
		}
		int dot = domain.indexOf('.');
		return includeComponents && dot > 0 && isLocalDomain(domain.substring(dot + 1), false);
	}

	/**
	 * Joins an authorized connection to its user's session.
	 */
	public XMPPSession joinSession(XMPPResourceConnection connection) {
		try {
			XMPPSession session = sessions.computeIfAbsent(connection.getBareJID(), XMPPSession::new);
			session.addResourceConnection(connection);
			return session;
		} catch (NotAuthorizedException e) {
			return null;
		}
	}

	public String getUserData(BareJID user, String subnode, String key) throws TigaseDBException {
		JDBCRepository repo = repository(user.getDomain());
		return repo == null ? null : repo.getData(user, subnode, key);
	}

	public void setUserData(BareJID user, String subnode, String key, String value) throws TigaseDBException {
		JDBCRepository repo = repository(user.getDomain());
		if (repo == null) {
			throw new TigaseDBException("No user repository for " + user.getDomain());
		}
		repo.setData(user, subnode, key, value);
	}

	private String getUserDataNoAuth(BareJID user, String subnode, String key, String def) {
		try {
			String value = getUserData(user, subnode, key);
			return value == null ? def : value;
		} catch (TigaseDBException e) {
			LOG.log(Level.INFO, "Reading data of " + user + " failed", e);
			return def;
		}
	}

	private JDBCRepository repository(String domain) {
		UserRepository repo = userRepository == null ? null : userRepository.getRepo(domain);
		return repo instanceof JDBCRepository ? (JDBCRepository) repo : null;
	}

	/**
	 * The plug-in with the id, or null.
	 */
	public XMPPProcessor getPlugin(String id) {
		for (XMPPProcessor plugin : plugins) {
			if (plugin.id().equals(id)) {
				return plugin;
			}
		}
		return null;
	}

	@Override
	public void processPacket(Packet packet) {
		XMPPResourceConnection connection = packet.getPacketFrom() == null ? null : connections.get(packet.getPacketFrom());
		Command command = packet.getCommand();
		if (command != null && packet.getPacketFrom() != null && getComponentId().equals(packet.getPacketTo())
				&& packet.getType() == StanzaType.set) {
			processCommand(command, packet, connection);
		} else if (connection != null) {
			fromConnection(packet, connection);
		} else if (packet.getType() == StanzaType.result && getComponentId().equals(packet.getPacketTo())) {
			LOG.log(Level.FINEST, "Answer to the session manager: {0}", packet);
		} else {
			toLocal(packet);
		}
	}

	private void processCommand(Command command, Packet packet, XMPPResourceConnection connection) {
		switch (command) {
			case STREAM_OPENED:
				if (connection == null) {
					String host = packet.getElemCData("iq/command/hostname");
					connection = new XMPPResourceConnection(packet.getPacketFrom(), host == null ? getDefHostName().getDomain() : host, this);
					connections.put(packet.getPacketFrom(), connection);
				}
				addOutPacket(packet.okResult((Element) null, 0));
				break;
			case STREAM_CLOSED:
				if (connection != null) {
					closeConnection(connection, false);
				}
				break;
			case GETFEATURES:
				Packet result = packet.okResult((Element) null, 1);
				Element holder = result.getElement().getChild("command");
				if (connection != null) {
					for (XMPPProcessor plugin : plugins) {
						Element[] features = plugin.supStreamFeatures(connection);
						if (features != null) {
							for (Element feature : features) {
								holder.addChild(feature.clone());
							}
						}
					}
				}
				addOutPacket(result);
				break;
			default:
				LOG.log(Level.FINE, "Command not handled by the session manager: {0}", packet);
		}
	}

	private void fromConnection(Packet received, XMPPResourceConnection connection) {
		Packet packet = received;
		if (connection.isAuthorized()) {
			try {
				Element element = received.getElement();
				element.setAttribute("from", connection.getJID().toString());
				String to = element.getAttribute("to");
				packet = Packet.packetInstance(element, connection.getJID(), to == null ? null : JID.jidInstanceNS(to));
				packet.setPacketFrom(received.getPacketFrom());
				packet.setPacketTo(received.getPacketTo());
			} catch (NotAuthorizedException e) {
				packet = received;
			}
		}
		Queue<Packet> results = new ArrayDeque<>();
		if (!preprocess(packet, connection, results) && !process(packet, connection, results)) {
			passOn(packet, connection, results);
		}
		finish(packet, connection, results);
	}

	private void passOn(Packet packet, XMPPResourceConnection connection, Queue<Packet> results) {
		StanzaType type = packet.getType();
		boolean request = type != StanzaType.result && type != StanzaType.error;
		JID to = packet.getStanzaTo();
		if (!connection.isAuthorized()) {
			if (request && !"presence".equals(packet.getElemName())) {
				error(Authorization.NOT_AUTHORIZED, packet, "You must authorize session first.", results);
			}
		} else if ("iq".equals(packet.getElemName()) && (to == null || (to.getLocalpart() == null && isLocalDomain(to.getDomain(), false))
				|| isOwn(connection, to))) {
			if (request) {
				error(Authorization.SERVICE_UNAVAILABLE, packet, "Service not available.", results);
			}
		} else if (to != null) {
			results.add(packet.copyElementOnly());
		}
	}

	private static boolean isOwn(XMPPResourceConnection connection, JID to) {
		try {
			return to.getResource() == null && connection.isUserId(to.getBareJID());
		} catch (NotAuthorizedException e) {
			return false;
		}
	}

	private void toLocal(Packet packet) {
		JID to = packet.getStanzaTo();
		if (to == null) {
			LOG.log(Level.FINE, "Packet without recipient dropped: {0}", packet.toStringFull());
			return;
		}
		XMPPSession session = to.getLocalpart() == null ? null : sessions.get(to.getBareJID());
		List<XMPPResourceConnection> active = session == null ? new ArrayList<>() : session.getActiveResources();
		XMPPResourceConnection target = null;
		if (session != null) {
			target = to.getResource() != null ? session.getResourceForJID(to) : (active.isEmpty() ? null : active.get(0));
		}
		XMPPResourceConnection pluginSession = to.getLocalpart() == null ? serverSession : target;
		Queue<Packet> results = new ArrayDeque<>();
		if (preprocess(packet, pluginSession, results)) {
			finish(packet, pluginSession, results);
			return;
		}
		StanzaType type = packet.getType();
		String name = packet.getElemName();
		if ("iq".equals(name) && (type == StanzaType.get || type == StanzaType.set) && (to.getResource() == null || target == null)) {
			if (!process(packet, pluginSession, results)) {
				error(Authorization.SERVICE_UNAVAILABLE, packet, "Service not available.", results);
			}
		} else if ("message".equals(name)) {
			deliverMessage(packet, session, results);
		} else if ("presence".equals(name)) {
			deliverPresence(packet, session, active, target, results);
		} else if (target != null) {
			deliver(packet, target, results);
		} else if (type != StanzaType.result && type != StanzaType.error) {
			error(Authorization.SERVICE_UNAVAILABLE, packet, "The recipient is not available.", results);
		}
		finish(packet, pluginSession, results);
	}

	private void deliverMessage(Packet packet, XMPPSession session, Queue<Packet> results) {
		JID to = packet.getStanzaTo();
		StanzaType type = packet.getType();
		if (session == null || session.getActiveResources().isEmpty()) {
			if (to.getLocalpart() != null && type != StanzaType.error && type != StanzaType.groupchat && type != StanzaType.headline) {
				error(Authorization.SERVICE_UNAVAILABLE, packet, "The recipient is not available.", results);
			}
			return;
		}
		Set<XMPPResourceConnection> targets = new LinkedHashSet<>();
		Object selector = pluginSettings.containsKey("amp")
				? pluginSettings.get("amp").get(ResourceSelector.class.getName()) : null;
		if (selector instanceof ResourceSelector) {
			try {
				targets.addAll(((ResourceSelector) selector).preferredResources(to, type, session));
			} catch (ResourceSelector.CanNotDeliver e) {
				if (e.getAction() == ResourceSelector.CanNotDeliver.Action.serviceUnavailible && type != StanzaType.error) {
					error(Authorization.SERVICE_UNAVAILABLE, packet, e.getMessage(), results);
				}
				return;
			}
		} else {
			XMPPResourceConnection single = to.getResource() == null ? null : session.getResourceForJID(to);
			if (single != null) {
				targets.add(single);
			} else {
				for (XMPPResourceConnection connection : session.getActiveResources()) {
					if (connection.getPriority() >= 0) {
						targets.add(connection);
					}
				}
			}
		}
		for (XMPPResourceConnection connection : targets) {
			deliver(packet, connection, results);
		}
	}

	private void deliverPresence(Packet packet, XMPPSession session, List<XMPPResourceConnection> active,
			XMPPResourceConnection target, Queue<Packet> results) {
		if (packet.getType() == StanzaType.probe) {
			Presence presence = (Presence) getPlugin("presence");
			if (presence != null && packet.getStanzaFrom() != null) {
				for (XMPPResourceConnection connection : active) {
					presence.answerProbe(packet, connection, results);
				}
			}
		} else if (packet.getStanzaTo().getResource() != null) {
			if (target != null) {
				deliver(packet, target, results);
			}
		} else {
			for (XMPPResourceConnection connection : active) {
				deliver(packet, connection, results);
			}
		}
	}

	private static void deliver(Packet packet, XMPPResourceConnection connection, Queue<Packet> results) {
		try {
			Packet copy = packet.copyElementOnly();
			copy.setPacketTo(connection.getConnectionId());
			results.add(copy);
		} catch (NoConnectionIdException e) {
			LOG.log(Level.FINE, "No connection to deliver to: {0}", packet);
		}
	}

	private static void error(Authorization condition, Packet packet, String text, Queue<Packet> results) {
		try {
			results.add(condition.getResponseMessage(packet, text, true));
		} catch (PacketErrorTypeException e) {
			LOG.log(Level.FINEST, "No error answer to an error: {0}", packet);
		}
	}

	private boolean preprocess(Packet packet, XMPPResourceConnection connection, Queue<Packet> results) {
		for (XMPPProcessor plugin : plugins) {
			if (plugin instanceof XMPPPreprocessorIfc) {
				try {
					if (((XMPPPreprocessorIfc) plugin).preProcess(packet, connection, nonAuthRepo, results, pluginSettings.get(plugin.id()))) {
						return true;
					}
				} catch (RuntimeException e) {
					LOG.log(Level.WARNING, "Preprocessor " + plugin.id() + " failed", e);
				}
			}
		}
		return false;
	}

	private boolean process(Packet packet, XMPPResourceConnection connection, Queue<Packet> results) {
		boolean handled = false;
		for (XMPPProcessor plugin : plugins) {
			if (plugin instanceof XMPPProcessorIfc && plugin.isSupporting(packet.getElement())) {
				handled = true;
				try {
					((XMPPProcessorIfc) plugin).process(packet, connection, nonAuthRepo, results, pluginSettings.get(plugin.id()));
				} catch (Exception e) {
					LOG.log(Level.WARNING, "Processor " + plugin.id() + " failed", e);
				}
			}
		}
		return handled;
	}

	private void finish(Packet packet, XMPPResourceConnection connection, Queue<Packet> results) {
		for (XMPPProcessor plugin : plugins) {
			if (plugin instanceof XMPPPacketFilterIfc) {
				try {
					((XMPPPacketFilterIfc) plugin).filter(packet, connection, nonAuthRepo, results);
				} catch (RuntimeException e) {
					LOG.log(Level.WARNING, "Packet filter " + plugin.id() + " failed", e);
				}
			}
		}
		for (Packet result : results) {
			if (result.getPacketFrom() == null && result.getPacketTo() != null) {
				result.setPacketFrom(getComponentId());
			}
			addOutPacket(result);
		}
	}

	/**
	 * Ends a connection's session: the plug-ins' stop listeners run, an available presence is
	 * followed by an unavailable one to the buddies, and the owner of the connection is told to
	 * close it when notifyOwner.
	 */
	public void closeConnection(XMPPResourceConnection connection, boolean notifyOwner) {
		JID connectionId;
		try {
			connectionId = connection.getConnectionId();
		} catch (NoConnectionIdException e) {
			return;
		}
		if (connections.remove(connectionId) == null) {
			return;
		}
		Queue<Packet> results = new ArrayDeque<>();
		Presence presence = (Presence) getPlugin("presence");
		if (presence != null) {
			presence.stopped(connection, results);
		}
		for (XMPPProcessor plugin : plugins) {
			if (plugin instanceof XMPPStopListenerIfc) {
				try {
					((XMPPStopListenerIfc) plugin).stopped(connection, results, pluginSettings.get(plugin.id()));
				} catch (RuntimeException e) {
					LOG.log(Level.WARNING, "Stop listener " + plugin.id() + " failed", e);
				}
			}
		}
		XMPPSession session = connection.getParentSession();
		if (session != null) {
			session.removeResourceConnection(connection);
			if (!session.hasConnections()) {
				sessions.remove(session.getUserId(), session);
			}
		}
		for (Packet result : results) {
			addOutPacket(result);
		}
		if (notifyOwner) {
			addOutPacket(Command.CLOSE.getPacket(getComponentId(), connectionId, connection.nextStanzaId()));
		}
	}
}
