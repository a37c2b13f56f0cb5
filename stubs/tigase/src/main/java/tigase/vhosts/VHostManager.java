// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.vhosts;

import java.util.*;

public class VHostManager extends tigase.server.AbstractMessageReceiver {

  public void processPacket(tigase.server.Packet packet) { throw new UnsupportedOperationException(); }
  public void initBindings(javax.script.Bindings binds) { throw new UnsupportedOperationException(); }
  public boolean isLocalDomain(String domain) { throw new UnsupportedOperationException(); }
}
