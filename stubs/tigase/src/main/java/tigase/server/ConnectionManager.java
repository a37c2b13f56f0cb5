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

	private final Map<Integer, Map<String, Object>> ports = new ConcurrentHashMap<>();

	/**
	 * Opens the port given by "port-no" with the given properties.
	 *
	 * @throws IOException if the port is open already
	 */
	public void openPort(Map<String, Object> port_props) throws IOException {
		Object portNo = port_props.get(PORT_KEY);
		if (!(portNo instanceof Integer)) {
			throw new IOException("Port properties without " + PORT_KEY + ": " + port_props);
		}
		if (ports.putIfAbsent((Integer) portNo, new HashMap<>(port_props)) != null) {
			throw new BindException("Port " + portNo + " is open already");
		}
		LOG.log(Level.INFO, "{0}: port {1} open", new Object[] {getName(), portNo});
	}

	/**
	 * Closes the port; connections made on it stay.
	 */
	public void closePort(int port, String[] ifcs) throws IOException {
		if (ports.remove(port) == null) {
			LOG.log(Level.INFO, "{0}: port {1} was not open", new Object[] {getName(), port});
		} else {
			LOG.log(Level.INFO, "{0}: port {1} closed", new Object[] {getName(), port});
		}
	}

	/**
	 * The properties of an open port, or null.
	 */
	public Map<String, Object> getPortProperties(int port) {
		Map<String, Object> props = ports.get(port);
		return props == null ? null : new HashMap<>(props);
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
