// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.*;

public interface XMPPStopListenerIfc {
void stopped(XMPPResourceConnection session, Queue<tigase.server.Packet> results, Map<String, Object> settings);
}
