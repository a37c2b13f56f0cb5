package com.dorrinia.im.tigase;

import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.core.api.service.MessageService;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.AbstractMessageReceiver;
import tigase.server.Message;
import tigase.server.Packet;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;
import tigase.xmpp.StanzaType;

/**
 * Main entry point of Connect component. Allows receiving packets from Tigase
 * server and translate them to Core Service.
 */
public class ConnectComponent extends AbstractMessageReceiver {

	public static final String COMPONENT_NAME = "service-im";

	private static final Logger LOG = Logger.getLogger(ConnectComponent.class.getName());

	/**
	 * Kept so that initializationCompleted can read the CoreService instance, stored under its
	 * class name.
	 */
	private final Map<String, Object> properties = new HashMap<String, Object>();

	private CoreService coreService;
	private MessageFilter messageFilter;

	@Override
	public Map<String, Object> getDefaults(Map<String, Object> params) {
		LOG.log(Level.FINE, "Initializing Dorrinia Connect component");
		// The defaults map built by super is returned.
		return super.getDefaults(params);
	}

	@Override
	public void setProperties(Map<String, Object> props) {
		super.setProperties(props);
		// Merged, so later calls add or overwrite keys but never remove them.
		properties.putAll(props);
	}

	@Override
	public void initializationCompleted() {
		super.initializationCompleted();
		try{
			// If anything in this block fails, the error is only logged and coreService and
			// messageFilter may stay unset.
			coreService = (CoreService) properties.get(CoreService.class.getName());
			ConfigurationService configuration = coreService.configuration();

			// Only messages from SERVICE_REMOTE_LOGIN@SERVICE_REMOTE_DOMAIN to
			// service-im@SERVICE_REMOTE_DOMAIN pass the filter.
			messageFilter = new MessageFilter(
				BareJID.bareJIDInstanceNS((String)configuration.get(GlobalKey.SERVICE_REMOTE_LOGIN), (String)configuration.get(GlobalKey.SERVICE_REMOTE_DOMAIN)),
				BareJID.bareJIDInstanceNS(COMPONENT_NAME, (String)configuration.get(GlobalKey.SERVICE_REMOTE_DOMAIN)));

			LOG.log(Level.INFO, "Initializing Dorrinia Connect component successful");
		}
		catch(Exception e) {
			LOG.log(Level.SEVERE, "Initialization of Connect component failed", e);
		}
	}

	@Override
	public void setName(String string) {
		 super.setName(string);
		 //NOTE: Just leak in/up super name
	}

	@Override
	public int processingInThreads() {
		 // One input thread, so packets reach processPacket one at a time.
		 return 1;
		 //NOTE: Return number of packets consumer (us) input request
	}

	@Override
	public int processingOutThreads() {
		 return 1;
		 //NOTE: Return number of packets consumer (upper) output request
	}

	@Override
	public String getDiscoCategoryType() {
		 return "generic";
		 //NOTE: Returns generic category as there is no other
	}

	@Override
	public String getDiscoDescription() {
		 return "Dorrinia Connect";
	}

	@Override
	public void start() {
		 super.start();
		 //NOTE: Callback to service to start and leak up
	}

	@Override
	public void stop() {
		 super.stop();
		 //NOTE: Notification for component to stop its operations
	}

	@Override
	public void release() {
		try {
			super.release();
			//NOTE: Used to stop all receiver threads
		} catch (Exception ex) {
			LOG.log(Level.SEVERE, "Error occured while closing connect component threads", ex);
		}
	}

	@Override
	public void processPacket(Packet packet) {
		// Packets rejected by the filter are dropped without a reply. The body text is null when
		// the message has no body element.
		if (messageFilter.allow(packet)) {
			coreService.message().messageReceived(
				packet.getElemCData("/message/body"),
				new ResponseHandler(packet.getStanzaFrom(), packet.getStanzaTo(), new PacketSenderImpl())
			);
		}
	}

	/**
	 * Simple filter for messages that are not interesting for us and can be
	 * immediately dropped.
	 */
	protected static class MessageFilter {

		private static final String MESSAGE_NAME = "message";

		private final BareJID from;
		private final BareJID to;

		/**
		 * Constructs message filter that checks if received messages are from
		 * administrator to :service-im domain.
		 *
		 * @param from administrator account
		 * @param to :service-im
		 */
		public MessageFilter(BareJID from, BareJID to){
			this.from = from;
			this.to = to;
		}

		/**
		 * Checks if given packet is allowed.
		 *
		 * @param packet to be checked packet
		 * @return true if packet is allowed; otherwise false
		 */
		public boolean allow(Packet packet) {
			boolean result = false;
			if (packet != null) {
				// isMessage runs first, so the sender and recipient are checked only for message
				// stanzas.
				result = isMessage(packet) && isFrom(packet) && isTo(packet);
			}
			return result;
		}

		/**
		 * Checks if packet is comming from administator account.
		 *
		 * @param packet to be checked packet
		 * @return true if packet is comming from administrator account; otherwise false
		 */
		protected boolean isFrom(Packet packet) {
			// Bare JIDs are compared, so the sender's resource does not matter.
			return from.equals(packet.getStanzaFrom().getBareJID());
		}

		/**
		 * Checks if packet is comming to :service-im.
		 *
		 * @param packet to be checked packet
		 * @return true if packet is comming to :service-im; otherwise false
		 */
		protected boolean isTo(Packet packet) {
			return to.equals(packet.getStanzaTo().getBareJID());
		}

		/**
		 * Checks if packet is message.
		 *
		 * @param packet to be checked packet
		 * @return true if packet is message; otherwise false
		 */
		protected boolean isMessage(Packet packet) {
			return MESSAGE_NAME.equals(packet.getElemName());
		}
	}

	/**
	 * Response handler for {@link MessageService} that parses input message
	 * and handle sending of it directly using packet sender.
	 */
	private static class ResponseHandler implements MessageService.ResponseHandler {

		private static final String NO_THREAD = null;
		private static final String NO_SUBJECT = null;
		private static final String NO_IDENTIFIER = null;

		private final JID from;
		private final JID to;
		private final PacketSender sender;

		/**
		 * Crates new response handler that created response packets by
		 * swapping predefined recipients.
		 *
		 * @param from request sender
		 * @param to  request receiver
		 * @param sender	sender for built packets
		 */
		 public ResponseHandler(JID from, JID to, PacketSender sender) {
			this.from = from;
			this.to = to;
			this.sender = sender;
		}

		@Override
		public void response(String message) {
			// to and from are swapped, so the reply goes from the original recipient back to the
			// sender as a chat message with no subject, thread or id.
			Packet response = Message.getMessage(to, from, StanzaType.chat, message, NO_SUBJECT, NO_THREAD, NO_IDENTIFIER);
			sender.processOutPacket(response);
		}
	}

	/**
	 * Each call returns a new sender; every one of them queues through this component's
	 * addOutPacket.
	 */
	public PacketSender getPacketSender() {
		 return new PacketSenderImpl();
	}

	/**
	 * Simple packet sender implementation that deligates packet sending to outer
	 * implementation. Uses {@code addOutPacket} method.
	 */
	private class PacketSenderImpl implements PacketSender {
		  @Override
		  public boolean processOutPacket(Packet packet) {
				addOutPacket(packet);
				 // Always reports success.
				 return true;
		  }
		  @Override
		  public boolean processOutPacket(Queue<Packet> queue) {
				// The queue is iterated, not drained; the packets stay in the caller's queue.
				for (Packet p : queue) {
					addOutPacket(p);
				}
				return true;
		  }
	}
}
