// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.Map;
import java.util.Queue;

import tigase.db.NonAuthUserRepository;
import tigase.server.Packet;

/**
 * A plug-in that handles the packets whose element (or a child of it) matches one of its
 * supElements()/supNamespaces() pairs.
 */
public interface XMPPProcessorIfc {

	void process(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo, Queue<Packet> results,
			Map<String, Object> settings) throws XMPPException;
}
