// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.Map;
import java.util.Queue;

import tigase.server.Packet;

/**
 * A plug-in told when a connection's session ends.
 */
public interface XMPPStopListenerIfc {

	void stopped(XMPPResourceConnection session, Queue<Packet> results, Map<String, Object> settings);
}
