// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.conf.Configurable;
import tigase.vhosts.VHostManager;
import tigase.xmpp.JID;

/**
 * Base of the server components. Packets routed to a component wait in its input queues and are
 * handed to processPacket(Packet) by processingInThreads() threads; packets of one connection or
 * sender share a thread, so their order is kept. addOutPacket hands packets to the message router.
 * Queue filters see packets coming in (IN_QUEUE) and going out (OUT_QUEUE).
 */
public abstract class AbstractMessageReceiver implements Configurable {

	private static final Logger LOG = Logger.getLogger(AbstractMessageReceiver.class.getName());

	protected VHostManager vHostManager;

	MessageRouter router;
	String defHostName = "localhost";

	private String name;
	private final List<PacketFilterIfc> inFilters = new CopyOnWriteArrayList<>();
	private final List<PacketFilterIfc> outFilters = new CopyOnWriteArrayList<>();
	private List<BlockingQueue<Packet>> queues;
	private final List<Thread> threads = new ArrayList<>();

	public Map<String, Object> getDefaults(Map<String, Object> params) {
		return params;
	}

	public void setProperties(Map<String, Object> props) {
	}

	public void initializationCompleted() {
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int processingInThreads() {
		return Math.max(2, Runtime.getRuntime().availableProcessors());
	}

	public int processingOutThreads() {
		return 1;
	}

	public String getDiscoCategoryType() {
		return "generic";
	}

	public String getDiscoDescription() {
		return name;
	}

	public synchronized void start() {
		if (threads.isEmpty()) {
			List<BlockingQueue<Packet>> all = queues();
			for (int i = 0; i < all.size(); i++) {
				final BlockingQueue<Packet> queue = all.get(i);
				Thread thread = new Thread(() -> run(queue), name + "-in-" + i);
				threads.add(thread);
				thread.start();
			}
		}
	}

	public synchronized void stop() {
		for (Thread thread : threads) {
			thread.interrupt();
		}
		threads.clear();
	}

	public void release() {
		stop();
	}

	public abstract void processPacket(Packet packet);

	/**
	 * Queues the packet for this component's threads; nothing is answered directly.
	 */
	public void processPacket(Packet packet, Queue<Packet> results) {
		addPacket(packet);
	}

	/**
	 * Takes a packet routed to this component, after the input queue filters.
	 */
	public boolean addPacket(Packet packet) {
		Packet filtered = filter(packet, networkSide() ? outFilters : inFilters);
		if (filtered != null) {
			List<BlockingQueue<Packet>> all = queues();
			all.get(Math.floorMod(sourceOf(filtered).hashCode(), all.size())).add(filtered);
		}
		return true;
	}

	protected boolean addOutPacket(Packet packet) {
		Packet filtered = filter(packet, networkSide() ? inFilters : outFilters);
		if (filtered != null) {
			if (router != null) {
				router.route(filtered);
			} else {
				LOG.log(Level.WARNING, "{0}: no message router, packet dropped: {1}", new Object[] {name, packet});
			}
		}
		return true;
	}

	public JID getDefHostName() {
		return JID.jidInstanceNS(defHostName);
	}

	public JID getComponentId() {
		return JID.jidInstanceNS(name, defHostName, null);
	}

	/**
	 * Adds a queue filter; it is told this component's name and its queue.
	 */
	protected void addFilter(PacketFilterIfc filter, QueueType type) {
		filter.init(name, type);
		(type == QueueType.IN_QUEUE ? inFilters : outFilters).add(filter);
	}

	/**
	 * Connection managers name their queues from the network's side: packets that the router
	 * brings them go out to the network.
	 */
	boolean networkSide() {
		return false;
	}

	private Packet filter(Packet packet, List<PacketFilterIfc> filters) {
		Packet result = packet;
		for (PacketFilterIfc filter : filters) {
			if (result == null) {
				break;
			}
			try {
				result = filter.filter(result);
			} catch (RuntimeException e) {
				LOG.log(Level.WARNING, name + ": queue filter failed", e);
			}
		}
		return result;
	}

	/**
	 * Packets of one connection (a routing address with a resource) or else of one sender share
	 * a thread.
	 */
	private static Object sourceOf(Packet packet) {
		if (packet.getPacketTo() != null && packet.getPacketTo().getResource() != null) {
			return packet.getPacketTo();
		}
		if (packet.getPacketFrom() != null && packet.getPacketFrom().getResource() != null) {
			return packet.getPacketFrom();
		}
		if (packet.getStanzaFrom() != null) {
			return packet.getStanzaFrom().getBareJID();
		}
		return String.valueOf(packet.getTo());
	}

	private synchronized List<BlockingQueue<Packet>> queues() {
		if (queues == null) {
			queues = new ArrayList<>();
			for (int i = 0; i < Math.max(1, processingInThreads()); i++) {
				queues.add(new LinkedBlockingQueue<>());
			}
		}
		return queues;
	}

	private void run(BlockingQueue<Packet> queue) {
		while (!Thread.currentThread().isInterrupted()) {
			Packet packet;
			try {
				packet = queue.take();
			} catch (InterruptedException e) {
				return;
			}
			try {
				processPacket(packet);
			} catch (Exception e) {
				LOG.log(Level.WARNING, name + ": processing failed for " + packet, e);
			}
		}
	}
}
