// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.nio.channels.SocketChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One client connection: its session data (the properties of the port it came in on), remote
 * address and port and its channel.
 */
public class XMPPIOService<RefObject> {

	private final Map<String, Object> sessionData = new ConcurrentHashMap<>();
	private final String remoteAddress;
	private final int remotePort;
	private final SocketChannel socketChannel;

	public XMPPIOService(Map<String, Object> sessionData, String remoteAddress, int remotePort, SocketChannel socketChannel) {
		this.sessionData.putAll(sessionData);
		this.remoteAddress = remoteAddress;
		this.remotePort = remotePort;
		this.socketChannel = socketChannel;
	}

	public Map<String, Object> getSessionData() {
		return sessionData;
	}

	public String getRemoteAddress() {
		return remoteAddress;
	}

	public int getRemotePort() {
		return remotePort;
	}

	public SocketChannel getSocketChannel() {
		return socketChannel;
	}
}
