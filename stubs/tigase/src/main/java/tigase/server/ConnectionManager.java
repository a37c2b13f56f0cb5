// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A component that holds the network side: the ports opened with openPort. There is no network
 * listener; a port keeps its properties (and its "connection.filter") for the connections opened
 * on it in-process.
 */
public abstract class ConnectionManager extends AbstractMessageReceiver {

	private static final Logger LOG = Logger.getLogger(ConnectionManager.class.getName());

	public static final String PORT_KEY = "port-no";
	public static final String FILTER_KEY = "connection.filter";

	private final Map<String, Map<String, Object>> ports = new ConcurrentHashMap<>();

	/**
	 * Opens the port given by "port-no" on each interface of "ifc" ("*" when absent) with the
	 * given properties.
	 *
	 * @throws IOException if the port is open on one of the interfaces already
	 */
	public synchronized void openPort(Map<String, Object> port_props) throws IOException {
		Object portNo = port_props.get(PORT_KEY);
		if (!(portNo instanceof Integer)) {
			throw new IOException("Port properties without " + PORT_KEY + ": " + port_props);
		}
		String[] ifcs = interfaces(port_props.get("ifc"));
		for (String ifc : ifcs) {
			if (ports.containsKey(portNo + "/" + ifc)) {
				throw new BindException("Port " + portNo + " is open on " + ifc + " already");
			}
		}
		for (String ifc : ifcs) {
			ports.put(portNo + "/" + ifc, new HashMap<>(port_props));
		}
		LOG.log(Level.INFO, "{0}: port {1} open", new Object[] {getName(), portNo});
	}

	/**
	 * Closes the port on the interfaces; connections made on it stay.
	 */
	public synchronized void closePort(int port, String[] ifcs) throws IOException {
		for (String ifc : interfaces(ifcs)) {
			if (ports.remove(port + "/" + ifc) == null) {
				LOG.log(Level.INFO, "{0}: port {1} was not open on {2}", new Object[] {getName(), port, ifc});
			} else {
				LOG.log(Level.INFO, "{0}: port {1} closed on {2}", new Object[] {getName(), port, ifc});
			}
		}
	}

	/**
	 * The properties of the port, open on any interface, or null.
	 */
	public Map<String, Object> getPortProperties(int port) {
		for (Map.Entry<String, Map<String, Object>> entry : ports.entrySet()) {
			if (entry.getKey().startsWith(port + "/")) {
				return new HashMap<>(entry.getValue());
			}
		}
		return null;
	}

	private static String[] interfaces(Object ifc) {
		return ifc instanceof String[] && ((String[]) ifc).length > 0 ? (String[]) ifc : new String[] {"*"};
	}

	@Override
	boolean networkSide() {
		return true;
	}

	public interface Filter {

		boolean accept(InetAddress client);

		void connected(String remoteAddress, int remotePort);

		void disconnected(String remoteAddress, int remotePort);
	}
}
