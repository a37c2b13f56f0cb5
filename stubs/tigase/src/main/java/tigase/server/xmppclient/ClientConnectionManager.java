// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server.xmppclient;

import java.util.*;

public class ClientConnectionManager extends tigase.server.ConnectionManager {

  public void processPacket(tigase.server.Packet packet) { throw new UnsupportedOperationException(); }
  public tigase.xmpp.XMPPIOService<Object> getXMPPIOService(String connectionId) { throw new UnsupportedOperationException(); }
}
