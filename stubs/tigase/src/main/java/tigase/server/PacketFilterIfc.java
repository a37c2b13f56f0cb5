// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import tigase.stats.StatisticsList;

/**
 * A filter on a component's queue; it returns the packet to pass on, or null to drop it.
 */
public interface PacketFilterIfc {

	void init(String name, QueueType qType);

	Packet filter(Packet packet);

	void getStatistics(StatisticsList list);
}
