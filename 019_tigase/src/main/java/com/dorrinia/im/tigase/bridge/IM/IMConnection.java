package com.dorrinia.im.tigase.bridge.IM;

import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.external.IMConversation;
import com.dorrinia.im.external.IMEvent;
import com.dorrinia.im.external.IMMessage;
import com.dorrinia.im.external.IMPresence;
import com.dorrinia.im.external.ImResponseEnvelope;
import com.dorrinia.im.external.UserImClient;
import com.dorrinia.im.tigase.bridge.IMSubscribctionsMamager;
import com.dorrinia.im.tigase.bridge.xmpp.IEventsConsumerEx;
import com.dorrinia.im.tigase.bridge.xmpp.ImMessageSenderOffline;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.util.TigaseStringprepException;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;

/**
 * Tracks one user's IM session: the status of each connected XMPP client, the combined presence,
 * and the subscriptions opened on the back-end. Public methods that change state are synchronized
 * on this instance.
 */
public class IMConnection {

	/**
	 * Store information about client status.
	 */
	public class ClientStatus {

		/**
		 * Status of client.
		 */
		private IMPresence.Status status;

		/**
		 * Unique client identifier.
		 */
		private JID clientID;

		/**
		 * Copy constructor. Deep copy of each field is ensured.
		 *
		 * @param clientStatus other instance to copy
		 */
		public ClientStatus(ClientStatus clientStatus) {
			// The status enum value is shared. The JID is rebuilt without stringprep so the copy
			// holds its own instance.
			status = clientStatus.status;
			clientID = JID.jidInstanceNS(
					clientStatus.getClientID().getBareJID(),
					clientStatus.getClientID().getResource()
			);
		}

		/**
		 * Create new ClientStatus from IMPresence.Status and JID.
		 *
		 * @param status status of client
		 * @param clientID client identifier
		 */
		public ClientStatus(IMPresence.Status status, JID clientID) {
			this.status = status;

			try {
				// If stringprep fails, the instance is still created, but with a null clientID.
				this.clientID = JID.jidInstance(clientID.getLocalpart(), clientID.getDomain(), clientID.getResource());
			} catch (TigaseStringprepException ex) {
				LOGGER.log(Level.SEVERE, LOG_PREFIX + " Error creating client status.", ex);
			}
		}

		/**
		 * Compare status to another object. if obj is not ClientStatus
		 * instance, comparison fails (returns false). Comparison is done only
		 * by clientID.
		 *
		 * @param obj compared object
		 * @return true if objects considered equal
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}

			// Requires an exact class match, so objects of a subclass never compare equal.
			if (obj.getClass() == ClientStatus.class) {
				return clientID.equals(((ClientStatus) obj).clientID);
			}

			return false;
		}

		/**
		 * @return client status
		 */
		public IMPresence.Status getStatus() {
			return status;
		}

		/**
		 * @return client identifier
		 */
		public JID getClientID() {
			return clientID;
		}

		@Override
		public String toString() {
			return "client id: " + clientID + " status: " + status;
		}
	}

	final static String LOG_PREFIX = "IM Bridge:";
	private final BareJID userID;
	private IMPresence.Status presenceStatus;
	private final UserImClient imClient;
	/**
	 * A value of -1 means no conversation subscription is open.
	 */
	private Integer conversationSubscribeRequestId = -1;
	private final List<Integer> messagesSubscribeRequestIds = new ArrayList<>();
	private final IEventsConsumerEx<IMEvent> eventConsumer;
	private final IMSubscribctionsMamager subscribctionsMamager;
	private final List<Integer> subscribedConversations = new ArrayList<>();
	private final ArrayList<ClientStatus> clients = new ArrayList<>();
	private static final Logger LOGGER = Logger.getLogger(IMConnection.class.getName());

	/**
	 * Create new IMConnection instance.
	 *
	 * @param userID bare jid
	 * @param imClient client connection to the back-end
	 * @param eventConsumer event consumer is used to receive incoming IM conversations and events
	 * @param subscribctionsMamager subscriptions manager
	 */
	public IMConnection(
			BareJID userID,
			UserImClient imClient,
			IEventsConsumerEx eventConsumer,
			IMSubscribctionsMamager subscribctionsMamager) {
		this.userID = userID;
		this.presenceStatus = IMPresence.Status.offline;
		this.imClient = imClient;
		this.eventConsumer = eventConsumer;
		this.subscribctionsMamager = subscribctionsMamager;
	}

	/**
	 * @return user bare jid
	 */
	public BareJID getUserId() {
		return userID;
	}

	/**
	 * Compute presence from device states.
	 *
	 * @return best avaliable presence
	 */
	private IMPresence.Status recomputeStatus() {
		// The status with the highest enum ordinal wins, so the declaration order of the statuses
		// decides which client represents the user. With no clients, the result is offline.
		IMPresence.Status result = IMPresence.Status.offline;

		for (ClientStatus tmp : clients) {
			if (tmp.status.ordinal() > result.ordinal()) {
				result = tmp.status;
			}
		}

		return result;
	}

	/**
	 * Close the connection. Unless restarting, presence is set to offline;
	 * the list of clients is cleared.
	 *
	 * @param restart `true` if connection is restarted
	 */
	public synchronized void close(boolean restart) {
		// On restart, presence is left as it is. In both cases the client list is emptied, and
		// later setPresence calls rebuild it.
		if (!restart) {
			disconnect();
		}
		clients.clear();
	}

	/**
	 * Set presence status of given client.
	 *
	 * @param clientPresenceStatus new presence status
	 * @param client client identifier
	 * @return resulting presence of the user
	 * @throws InterruptedException if the thread is interrupted
	 */
	public synchronized IMPresence.Status setPresence(
			IMPresence.Status clientPresenceStatus,
			JID client
	) throws InterruptedException {
		// The client list is updated before the comparison. A change on one device that leaves the
		// combined status unchanged therefore makes no back-end call.
		IMPresence.Status newPresenceStatus = processClientStatus(clientPresenceStatus, client);
		if (presenceStatus == newPresenceStatus) {
			LOGGER.log(Level.FINE, "{0} Presence {1} already set for user {2}. Request ignored.",
					new Object[]{
						LOG_PREFIX, newPresenceStatus, userID
					});
			return presenceStatus;
		}

		// Leaving offline opens the subscriptions, and going offline closes them. Any other
		// change, including to or from invisible, only updates the status.
		if (presenceStatus == IMPresence.Status.offline) {
			connect(newPresenceStatus);
		} else if (newPresenceStatus == IMPresence.Status.offline) {
			disconnect();
		} else {
			changePresence(newPresenceStatus);
		}

		return presenceStatus;
	}

	/**
	 * Send message to back-end.
	 *
	 * @param text text of message
	 * @param conversationID ID of conversation
	 * @param markAsRead should be received message automatically marked as read?
	 * @throws ImMessageSenderOffline is thrown, when the IMConnection is offline
	 */
	public synchronized void sendMessage(String text, Integer conversationID, boolean markAsRead)
			throws ImMessageSenderOffline {
		// Unlike the other operations, sending while offline or invisible throws instead of just
		// logging.
		if (!isOnline()) {
			throw new ImMessageSenderOffline("Can't send message to IM because sender " + userID + " is offline.");
		}
		LOGGER.log(Level.FINE, "{0} User {1} is is sending message to conversation {2}.",
				new Object[]{
					LOG_PREFIX, userID, conversationID
				});
		imClient.sendMessage(new IMMessage(
				null,
				text,
				IMMessage.MessageEvent.active,
				conversationID,
				new IMContactID(userID.getLocalpart(), userID.getDomain()),
				null
		), markAsRead);
	}

	/**
	 * Subscribe messages from conversations.
	 *
	 * @param conversationId conversation to subscribe
	 * @param lastReadId last message read by message consumer
	 * @throws InterruptedException if the thread is interrupted
	 */
	public synchronized void subscribeMessages(Integer conversationId, Integer lastReadId) throws InterruptedException {
		if (!isOnline()) {
			LOGGER.log(Level.INFO,
					"{0} Can't subscribe messages from conversation {1} for user {2}, because user is offline.",
					new Object[]{
						LOG_PREFIX, conversationId, userID
					});
			return;
		}

		// A conversation already in subscribedConversations is not subscribed again.
		if (subscribedConversations.contains(conversationId)) {
			LOGGER.log(Level.FINE, "{0} User {1} has already subscribed messages from conversation {2}.",
					new Object[]{
						LOG_PREFIX, userID, conversationId
					});
			return;
		}

		// The subscription is registered before the request is sent, so events carrying this
		// request id can be resolved as soon as they arrive.
		Integer requestId = imClient.generateRequestId();
		messagesSubscribeRequestIds.add(requestId);
		IMContactID imc = new IMContactID(userID.getLocalpart(), userID.getDomain());
		subscribctionsMamager.addSubscription(requestId, IMMessage.class, imc);

		// The consumer stays locked while the returned backlog is queued.
		this.eventConsumer.lock();
		try {
			LOGGER.log(Level.FINE, "{0} Subbscribing messages from conversation {1} with last read id {2} for user {3}.",
					new Object[]{
						LOG_PREFIX, conversationId, lastReadId, userID
					});
			ImResponseEnvelope<List<IMMessage>> response = this.imClient.subscribeMessages(
					conversationId, lastReadId, requestId
			);

			List<IMMessage> messages = response.getResponse();
			// Messages are enqueued in the reverse of the response order.
			for (int i = messages.size() - 1; i >= 0; --i) {
				this.eventConsumer.enqueueUnchecked(new IMEvent(messages.get(i), imc));
			}
			LOGGER.log(Level.FINE, "{0} {1} messages returned from subscription of conversation {2} for user {3}.",
					new Object[]{LOG_PREFIX, messages.size(), conversationId, userID});
			// The conversation is recorded only on success. On a runtime failure, the subscription
			// and the request id are undone and the exception is rethrown.
			subscribedConversations.add(conversationId);
		} catch (RuntimeException e) {
			LOGGER.log(Level.SEVERE, LOG_PREFIX
					+ " Can't subscribe messages from conversation " + conversationId + " for user " + userID + ".", e);
			subscribctionsMamager.removeSubscription(requestId);
			// requestId is an Integer, so List.remove(Object) removes this value rather than the
			// element at that index.
			messagesSubscribeRequestIds.remove(requestId);
			throw e;
		} finally {
			this.eventConsumer.unlock();
		}
	}

	/**
	 * Create conversation in back-end.
	 *
	 * @param participant participant - must be contact in user's directory
	 * @return new created conversation (null if conversation can't be created)
	 */
	public synchronized IMConversation createConversation(IMContactID participant) {
		if (!isOnline()) {
			LOGGER.log(Level.INFO,
					"{0} Can't create conversation between user {1} and {2} , because user {1} is offline.",
					new Object[]{
						LOG_PREFIX, userID, participant
					});
			return null;
		}

		LOGGER.log(Level.INFO, "{0} Creating conversation between user {1} and {2}.",
				new Object[]{
					LOG_PREFIX, userID, participant
				});
		List<IMContactID> participants = new ArrayList<>();
		participants.add(participant);
		return imClient.createConversation(participants);
	}

	/**
	 * Check if presence status is neither `offline` nor `invisible`.
	 * 
	 * @return true is device connected to back-end in non-offline state
	 */
	private boolean isOnline() {
		return presenceStatus != IMPresence.Status.invisible
				&& presenceStatus != IMPresence.Status.offline;
	}

	/**
	 * Locate ClientStatus object representing given client/device.
	 * 
	 * @param client device identifier
	 * @return ClientStatus object or null if device can't be found
	 */
	private ClientStatus findClientStatus(JID client) {
		for (ClientStatus tmp : clients) {
			if (tmp.clientID.equals(client)) {
				return tmp;
			}
		}
		return null;
	}

	/**
	 * Compute current status of given client and update list of clients.
	 *
	 * @param newPresenceStatus new device presence status
	 * @param client unique device identifier
	 * @return presence status representing all devices
	 */
	private IMPresence.Status processClientStatus(IMPresence.Status newPresenceStatus, JID client) {
		if (newPresenceStatus == IMPresence.Status.offline) {
			LOGGER.log(Level.FINE, "{0} Client {1} has disconnected from XMPP server.",
					new Object[]{
						LOG_PREFIX, client
					});
			ClientStatus currenClientStatus = findClientStatus(client);
			clients.remove(currenClientStatus);
		} else {
			ClientStatus currenClientStatus = findClientStatus(client);
			if (currenClientStatus != null) {
				LOGGER.log(Level.FINE, "{0} Client {1} has changed status from {2} to {3}.",
						new Object[]{
							LOG_PREFIX, client, currenClientStatus.status, newPresenceStatus
						});
				currenClientStatus.status = newPresenceStatus;
			} else {
				LOGGER.log(Level.FINE, "{0} Client {1} has connected to XMPP server with status {2}.",
						new Object[]{
							LOG_PREFIX, client, newPresenceStatus
						});
				clients.add(new ClientStatus(newPresenceStatus, client));
			}
		}

		return recomputeStatus();

	}

	/**
	 * Connect to back-end.
	 *
	 * @param newPresenceStatus new presence status representing all devices
	 * @throws InterruptedException if the thread is interrupted
	 */
	private void connect(IMPresence.Status newPresenceStatus) throws InterruptedException {
		LOGGER.log(Level.FINE, "{0} Connecting to IM as user {1} with presence {2}.",
				new Object[]{
					LOG_PREFIX, userID, newPresenceStatus
				});
		imClient.setPresence(newPresenceStatus, "");
		// presenceStatus is set before subscribing, and the failure handler below resets it to
		// offline.
		presenceStatus = newPresenceStatus;

		this.eventConsumer.lock();
		try {
			// The request id is generated and registered before the request is sent, so events
			// tagged with it can be resolved.
			conversationSubscribeRequestId = imClient.generateRequestId();
			IMContactID cid = new IMContactID(userID.getLocalpart(), userID.getDomain());
			subscribctionsMamager.addSubscription(
					conversationSubscribeRequestId,
					IMConversation.class,
					cid
			);
			LOGGER.log(Level.FINE, "{0} Subscribing conversations for user {1}.",
					new Object[]{LOG_PREFIX, cid});
			ImResponseEnvelope<List<IMConversation>> env = imClient.subscribeConversations(
					conversationSubscribeRequestId
			);
			for (IMConversation conversation : env.getResponse()) {
				this.eventConsumer.enqueueUnchecked(new IMEvent(conversation, cid));
			}
			LOGGER.log(Level.FINE, "{0} {1} conversations returned by subscription for user {2}.",
					new Object[]{LOG_PREFIX, env.getResponse().size(), cid});
		} catch (Throwable e) {
			subscribctionsMamager.removeSubscription(conversationSubscribeRequestId);
			conversationSubscribeRequestId = -1;
			LOGGER.log(Level.SEVERE, LOG_PREFIX + " Connection to IM for user " + userID + " failed", e);
			presenceStatus = IMPresence.Status.offline;
			imClient.setPresence(IMPresence.Status.offline, "");
			throw e;
		} finally {
			this.eventConsumer.unlock();
		}
	}

	/**
	 * Disconnect from back-end.
	 */
	private void disconnect() {
		LOGGER.log(Level.FINE, "{0} Disconnecting user {1} from IM.", new Object[]{LOG_PREFIX, userID});
		// Every subscription is removed before offline is reported to the back-end.
		subscribctionsMamager.removeSubscription(conversationSubscribeRequestId);
		conversationSubscribeRequestId = -1;

		messagesSubscribeRequestIds.stream().forEach(tmp -> {
			subscribctionsMamager.removeSubscription(tmp);
		});
		messagesSubscribeRequestIds.clear();
		subscribedConversations.clear();

		imClient.setPresence(IMPresence.Status.offline, "");
		presenceStatus = IMPresence.Status.offline;
	}

	/**
	 * Change current user presence.
	 * Local function.
	 *
	 * @param newPresenceStatus new presence status
	 */
	private void changePresence(IMPresence.Status newPresenceStatus) {
		// Local state is updated before the back-end call.
		presenceStatus = newPresenceStatus;
		LOGGER.log(Level.FINE, "{0} Changing presence for user {1} to {2}.",
				new Object[]{LOG_PREFIX, userID, newPresenceStatus});
		imClient.setPresence(newPresenceStatus, "");
	}

	/**
	 * Mark every message with id smaller or equal to messageId as read.
	 *
	 * @param converationId id of conversation
	 * @param messageId id of message up to which every message will be marked
	 * as read
	 */
	public synchronized void readConversation(Integer converationId, Integer messageId) {
		if (!isOnline()) {
			LOGGER.log(Level.INFO,
					"{0} Can't mark message {1} in conversation {2} as read, user {3} is offfline.",
					new Object[]{
						LOG_PREFIX, messageId, converationId, userID
					});
			return;
		}
		LOGGER.log(Level.FINE, "{0} Marking message {1} in conversation {2} as read for user {3}",
				new Object[]{
					LOG_PREFIX, messageId, converationId, userID
				});
		imClient.readConversation(converationId, messageId);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		// Two connections are equal when they belong to the same user.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final IMConnection connection = (IMConnection) obj;
		return connection.getUserId().equals(getUserId());
	}

	/**
	 * @return list of all client states.
	 */
	public synchronized List<ClientStatus> getClientsCopy() {
		// Returns deep copies, so callers cannot change the statuses held by this connection.
		List<ClientStatus> copy = new ArrayList<>(clients.size());

		clients.stream().forEach(client -> {
			copy.add(new ClientStatus(client));
		});

		return copy;
	}
}
