// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.*;

public class MessageRouter extends AbstractMessageReceiver implements MessageRouterIfc {

  public void processPacket(Packet packet) { throw new UnsupportedOperationException(); }
  public void setConfig(tigase.conf.ConfiguratorAbstract config) { throw new UnsupportedOperationException(); }
}
