// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.*;

public interface PacketFilterIfc {

  void init(String name, QueueType qType);
  Packet filter(Packet packet);
  void getStatistics(tigase.stats.StatisticsList list);
}
