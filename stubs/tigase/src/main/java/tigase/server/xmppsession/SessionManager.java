// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server.xmppsession;

import java.util.*;

public class SessionManager extends tigase.server.AbstractMessageReceiver {

  public void processPacket(tigase.server.Packet packet) { throw new UnsupportedOperationException(); }
  public void putFilter(tigase.server.PacketFilterIfc filter, tigase.server.QueueType type) { throw new UnsupportedOperationException(); }
  public tigase.xmpp.XMPPSession getSession(tigase.xmpp.BareJID jid) { throw new UnsupportedOperationException(); }
}
