// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server.xmppserver;

import java.util.*;

public class S2SConnectionManager extends tigase.server.ConnectionManager {

  public void processPacket(tigase.server.Packet packet) { throw new UnsupportedOperationException(); }
  public void putFilter(tigase.server.PacketFilterIfc filter, tigase.server.QueueType type) { throw new UnsupportedOperationException(); }
}
