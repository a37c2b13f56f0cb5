// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.conf.ConfiguratorAbstract;
import tigase.vhosts.VHostManager;
import tigase.xmpp.JID;

/**
 * Creates the components, registers them with the configurator, starts them and routes packets
 * between them. The components are vhost-man, sess-man, c2s, s2s (unless
 * "message-router/components/msg-receivers/s2s.active" is false) and each --comp-name-N with its
 * --comp-class-N; a class that cannot be loaded is left out with a warning.
 *
 * A packet goes to the component named by the localpart of its packetTo address or, without one,
 * of its stanza recipient in a local domain; a recipient domain "name.local-domain" goes to the
 * component "name"; other recipients in a local domain go to sess-man, the rest to s2s.
 */
public class MessageRouter extends AbstractMessageReceiver implements MessageRouterIfc {

	private static final Logger LOG = Logger.getLogger(MessageRouter.class.getName());

	private ConfiguratorAbstract config;
	private final Map<String, ServerComponent> components = new ConcurrentHashMap<>();
	private VHostManager vhosts;

	public void setConfig(ConfiguratorAbstract config) {
		this.config = config;
		components.put(config.getName(), config);
		config.setProperties(config.getDefaults(new HashMap<>()));
	}

	@Override
	public void start() {
		router = this;
		defHostName = config.getDefaultVHost();
		config.addComponent(this);
		Map<String, String> classes = new LinkedHashMap<>();
		classes.put("vhost-man", VHostManager.class.getName());
		classes.put("sess-man", "tigase.server.xmppsession.SessionManager");
		classes.put("c2s", "tigase.server.xmppclient.ClientConnectionManager");
		if (!Boolean.FALSE.equals(config.getComponentProperties(getName()).get("components/msg-receivers/s2s.active"))) {
			classes.put("s2s", "tigase.server.xmppserver.S2SConnectionManager");
		}
		classes.putAll(config.getExtraComponents());
		List<ServerComponent> created = new ArrayList<>();
		for (Map.Entry<String, String> entry : classes.entrySet()) {
			ServerComponent component;
			try {
				component = (ServerComponent) Class.forName(entry.getValue()).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException | LinkageError e) {
				LOG.log(Level.WARNING, "Component {0} ({1}) not available: {2}", new Object[] {entry.getKey(), entry.getValue(), e.toString()});
				continue;
			}
			if (component instanceof AbstractMessageReceiver) {
				AbstractMessageReceiver receiver = (AbstractMessageReceiver) component;
				receiver.router = this;
				receiver.defHostName = defHostName;
				receiver.vHostManager = vhosts;
			}
			component.setName(entry.getKey());
			if (component instanceof VHostManager) {
				vhosts = (VHostManager) component;
			}
			components.put(entry.getKey(), component);
			config.addComponent(component);
			if (component instanceof tigase.conf.Configurable) {
				tigase.conf.Configurable configurable = (tigase.conf.Configurable) component;
				Map<String, Object> props = configurable.getDefaults(config.getDefaults(new HashMap<>()));
				props.putAll(config.getComponentProperties(entry.getKey()));
				configurable.setProperties(props);
			}
			created.add(component);
		}
		for (ServerComponent component : created) {
			component.initializationCompleted();
		}
		config.initializationCompleted();
		for (ServerComponent component : created) {
			if (component instanceof AbstractMessageReceiver) {
				((AbstractMessageReceiver) component).start();
			}
		}
		LOG.log(Level.INFO, "Message router started with components {0}", components.keySet());
	}

	@Override
	public void release() {
		super.release();
	}

	/**
	 * Packets addressed to the router itself are dropped.
	 */
	public void processPacket(Packet packet) {
		LOG.log(Level.FINE, "Packet to the message router dropped: {0}", packet);
	}

	/**
	 * The component registered under the name, or null.
	 */
	public ServerComponent getComponent(String name) {
		return components.get(name);
	}

	void route(Packet packet) {
		ServerComponent target = target(packet);
		if (target == null) {
			LOG.log(Level.FINE, "No destination, packet dropped: {0}", packet.toStringFull());
		} else if (target instanceof AbstractMessageReceiver) {
			((AbstractMessageReceiver) target).addPacket(packet);
		} else {
			Queue<Packet> results = new ArrayDeque<>();
			target.processPacket(packet, results);
			for (Packet result : results) {
				route(result);
			}
		}
	}

	private ServerComponent target(Packet packet) {
		JID to = packet.getPacketTo() != null ? packet.getPacketTo() : packet.getStanzaTo();
		if (to == null) {
			return null;
		}
		String domain = to.getDomain();
		if (to.getLocalpart() != null && (packet.getPacketTo() != null || isLocal(domain))) {
			ServerComponent byName = components.get(to.getLocalpart());
			if (byName != null) {
				return byName;
			}
		}
		int dot = domain.indexOf('.');
		if (to.getLocalpart() == null && dot > 0 && isLocal(domain.substring(dot + 1))) {
			ServerComponent byDomain = components.get(domain.substring(0, dot));
			if (byDomain != null) {
				return byDomain;
			}
		}
		return isLocal(domain) ? components.get("sess-man") : components.get("s2s");
	}

	private boolean isLocal(String domain) {
		return domain.equals(defHostName) || (vhosts != null && vhosts.isLocalDomain(domain));
	}
}
