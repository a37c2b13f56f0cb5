// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.conf;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.AuthRepository;
import tigase.db.RepositoryFactory;
import tigase.db.TigaseDBException;
import tigase.db.UserRepositoryMDImpl;
import tigase.server.Packet;
import tigase.server.ServerComponent;
import tigase.xmpp.JID;

/**
 * Keeps the server configuration. Global properties ("--key" and plain keys) come from init's
 * arguments and from processProperty; a key "component/rest" (with an optional type suffix [B],
 * [i], [L] or [s]) belongs to that component, as do the items written to configRepo (as
 * "node/key") and the maps given to putProperties. Each component is given the global properties
 * with its own on top.
 *
 * init creates the --auth-db repository (a class name) and the default user repository from
 * --user-db and --user-db-uri.
 */
public abstract class ConfiguratorAbstract implements Configurable {

	private static final Logger LOG = Logger.getLogger(ConfiguratorAbstract.class.getName());

	public static final String DEFAULT_ROUTER = "tigase.server.MessageRouter";

	protected ConfigRepositoryIfc configRepo = item -> componentProperties(item.getCompName()).put(item.getPropertyKey(), item.getValue());

	private String name = "basic-conf";
	private final Map<String, Object> globals = new ConcurrentHashMap<>();
	private final Map<String, Map<String, Object>> perComponent = new ConcurrentHashMap<>();
	private final Map<String, ServerComponent> components = new ConcurrentHashMap<>();
	private final AtomicLong packetIds = new AtomicLong();
	private AuthRepository authRepository;
	private final UserRepositoryMDImpl userRepository = new UserRepositoryMDImpl();

	public void init(String[] args) throws ConfigurationException, TigaseDBException {
		for (int i = 0; args != null && i < args.length; i++) {
			String arg = args[i];
			if (arg.startsWith("--") && arg.indexOf('=') < 0 && i + 1 < args.length) {
				processProperty(arg, args[++i]);
			} else if (arg.indexOf('=') > 0) {
				processProperty(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
			} else {
				processProperty(arg, "true");
			}
		}
		String authClass = (String) globals.get("--auth-db");
		String userDbUri = (String) globals.get("--user-db-uri");
		try {
			if (authClass != null) {
				authRepository = (AuthRepository) Class.forName(authClass).getDeclaredConstructor().newInstance();
				String authUri = (String) globals.getOrDefault("--auth-db-uri", userDbUri);
				authRepository.initRepository(authUri, new HashMap<>());
			}
			if (userDbUri != null) {
				userRepository.setDefault(RepositoryFactory.getUserRepository((String) globals.getOrDefault("--user-db", "derby"),
						userDbUri, new HashMap<>()));
			}
		} catch (Exception e) {
			throw new ConfigurationException("Creating the repositories failed", e);
		}
	}

	/**
	 * The global properties, with the repositories as "shared-auth-repo" and "shared-user-repo".
	 */
	public Map<String, Object> getDefaults(Map<String, Object> params) {
		params.putAll(globals);
		if (authRepository != null) {
			params.put("shared-auth-repo", authRepository);
		}
		params.put("shared-user-repo", userRepository);
		return params;
	}

	public void setProperties(Map<String, Object> props) {
		componentProperties(name).putAll(props);
	}

	public void initializationCompleted() {
	}

	public Object getComponent(String name) {
		return components.get(name);
	}

	public String newPacketId(String prefix) {
		return (prefix == null ? "" : prefix) + packetIds.incrementAndGet();
	}

	public void release() {
		userRepository.release();
	}

	public boolean addComponent(ServerComponent component) {
		components.put(component.getName(), component);
		return true;
	}

	public boolean deleteComponent(ServerComponent component) {
		return components.remove(component.getName(), component);
	}

	public AuthRepository getAuthRepository() {
		return authRepository;
	}

	public UserRepositoryMDImpl getUserRepository() {
		return userRepository;
	}

	public void processProperty(String key, String value) {
		String plainKey = key;
		Object typed = value;
		if (key.length() > 3 && key.charAt(key.length() - 3) == '[' && key.endsWith("]")) {
			plainKey = key.substring(0, key.length() - 3);
			switch (key.charAt(key.length() - 2)) {
				case 'B':
					typed = Boolean.valueOf(value);
					break;
				case 'i':
					typed = Integer.valueOf(value);
					break;
				case 'L':
					typed = Long.valueOf(value);
					break;
				default:
					typed = value;
			}
		}
		int slash = plainKey.indexOf('/');
		if (!plainKey.startsWith("--") && slash > 0) {
			componentProperties(plainKey.substring(0, slash)).put(plainKey.substring(slash + 1), typed);
		} else {
			globals.put(plainKey, typed);
		}
	}

	/**
	 * Keeps the properties for the component and gives them to it at once when it exists.
	 */
	public void putProperties(String compId, Map<String, Object> props) throws ConfigurationException {
		componentProperties(compId).putAll(props);
		ServerComponent component = components.get(compId);
		if (component instanceof Configurable && component != this) {
			((Configurable) component).setProperties(new HashMap<>(props));
		} else if (component == null) {
			LOG.log(Level.FINE, "Properties kept for {0}, no such component yet", compId);
		}
	}

	public String getMessageRouterClassName() {
		return (String) globals.getOrDefault("--message-router", DEFAULT_ROUTER);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public JID getComponentId() {
		return JID.jidInstanceNS(name, getDefaultVHost(), null);
	}

	/**
	 * No packets are handled by the configurator.
	 */
	public void processPacket(Packet packet, Queue<Packet> results) {
	}

	/**
	 * The first of --virt-hosts, or "localhost".
	 */
	public String getDefaultVHost() {
		Object hosts = globals.get("--virt-hosts");
		String first = hosts == null ? "" : hosts.toString().split(",")[0].trim();
		return first.isEmpty() ? "localhost" : first.toLowerCase();
	}

	/**
	 * The properties kept for a component (a live map).
	 */
	public Map<String, Object> getComponentProperties(String compId) {
		return componentProperties(compId);
	}

	/**
	 * The components named by --comp-name-N and --comp-class-N, in order of N.
	 */
	public Map<String, String> getExtraComponents() {
		Map<String, String> result = new LinkedHashMap<>();
		for (int n = 1; globals.containsKey("--comp-name-" + n); n++) {
			Object cls = globals.get("--comp-class-" + n);
			if (cls != null) {
				result.put(globals.get("--comp-name-" + n).toString(), cls.toString());
			}
		}
		return result;
	}

	private Map<String, Object> componentProperties(String compId) {
		return perComponent.computeIfAbsent(compId, k -> new ConcurrentHashMap<>());
	}
}
