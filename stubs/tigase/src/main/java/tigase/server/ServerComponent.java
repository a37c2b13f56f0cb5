// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.*;

public interface ServerComponent {

  tigase.xmpp.JID getComponentId();
  String getName();
  void initializationCompleted();
  void release();
  void setName(String name);
  void processPacket(Packet packet, Queue<Packet> results);
}
