// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.Queue;

import tigase.db.NonAuthUserRepository;
import tigase.server.Packet;

/**
 * A plug-in that sees the results of every packet and may take packets out or add some.
 */
public interface XMPPPacketFilterIfc {

	void filter(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo, Queue<Packet> results);
}
