/*
 * Drains an EventQueue of IM events on a worker thread and mirrors them into XMPP through the
 * synchronization service. Presence events open or destroy a user's XMPP connection.
 * Conversation-created events register the conversation and subscribe to its messages. Message
 * events are relayed to the other participant over XMPP and then marked read. start supplies the
 * watcher that run signals on fatal errors, and stop clears the run flag, then interrupts and
 * joins the worker.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.external.IMConversation;
import com.dorrinia.im.external.IMEvent;
import com.dorrinia.im.external.IMMessage;
import com.dorrinia.im.external.IMPresence;
import com.dorrinia.im.external.ISingnalHandler;
import com.dorrinia.im.tigase.bridge.IIMSynchronizationService;
import com.dorrinia.im.tigase.bridge.IM.IMConnection;
import com.dorrinia.im.tigase.bridge.conversation.Conversation;
import com.dorrinia.im.tigase.bridge.conversation.ConversationJID;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.util.TigaseStringprepException;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;

public class IMEventsProcessor implements Runnable {
	
	/// Value 10 minutes in nanoseconds
	private static final long MAX_RESOURCE_INACTIVE_TIME = 1000000000l * 60l * 10l;
	private static final Logger LOGGER = Logger.getLogger(IMEventsProcessor.class.getName());
	private final EventQueue<IMEvent> events;
	/**
	 * Read by the worker on every loop pass and written by start and stop from other threads,
	 * hence atomic.
	 */
	private final AtomicBoolean shouldRun;
	private final IIMSynchronizationService syncService;
	/**
	 * Supplied by start; run calls it when an unexpected error ends the loop.
	 */
	private ISingnalHandler watcher;
	Thread IMEventsWorker;

	public IMEventsProcessor(IIMSynchronizationService syncService, EventQueue<IMEvent> events) {
		this.syncService = syncService;
		this.shouldRun = new AtomicBoolean(true);
		this.events = events;
	}

	/**
	 * Resets the run flag so a stopped processor can start again; each call creates and starts a
	 * new worker thread.
	 */
	public synchronized void start(ISingnalHandler watcher) {
		LOGGER.log(Level.FINE, IMBridge.LOG_PREFIX + "Starting IMEventsProcessor");
		this.watcher = watcher;
		shouldRun.set(true);
		IMEventsWorker = new Thread(this, "IMEventsProcessor");
		IMEventsWorker.start();
	}

	/**
	 * The flag is cleared before the interrupt because run catches InterruptedException and keeps
	 * looping; only the cleared flag makes it exit, and join then waits for that exit.
	 */
	public synchronized void stop() {
		LOGGER.log(Level.FINE, IMBridge.LOG_PREFIX + "Stopping IMEventsProcessor");
		shouldRun.set(false);
		if (IMEventsWorker != null) {
			try {
				IMEventsWorker.interrupt();
				IMEventsWorker.join();
			} catch (InterruptedException ex) {
				LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "Stopping IMEventsProcessor interrupted.", ex);
			}
		}
		IMEventsWorker = null;
	}

	/**
	 * Finds the user's XMPP connection by full name, creating one from user name and domain when
	 * none exists, then sets the mapped presence with an empty status message. Stringprep and open
	 * failures are logged; InterruptedException propagates to run.
	 */
	private void processOnlineStatus(IMContactID contactId, IMPresence.Status presence) throws InterruptedException {
		try {
			LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "Processing online status: {0} for user: {1}", new Object[]{presence, contactId});
			XmppPresence xmppPresence = XmppPresence.getXmppPresence(presence);
			IXmppConnection connection = syncService.XmppConnectionManager().getConnectionByUserName(contactId.getFullName());
			if (connection == null) {
				connection = syncService.XmppConnectionManager().createConnection(contactId.getUserName(), contactId.getDomain());
			}
			connection.setPresence(xmppPresence, "");
		} catch (TigaseStringprepException | XMPPConnectionOpenFailed ex) {
			LOGGER.log(Level.SEVERE, IMBridge.LOG_PREFIX + "Error while processing online status.", ex);
		}
	}

	/**
	 * Destroys the user's XMPP connection if there is one; with none it only logs.
	 */
	private void processOfflineStatus(IMContactID contactId) {
		LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "Processing offline status for user: {0}", contactId);
		IXmppConnection connection = syncService.XmppConnectionManager().getConnectionByUserName(contactId.getFullName());
		if (connection != null) {
			syncService.XmppConnectionManager().destroyConnection(connection);
		}
	}

	private void processPresence(IMPresence presenceEvent) throws InterruptedException {
		if (presenceEvent != null && presenceEvent.getStatus() != null && presenceEvent.getContactId() != null) {

			// available, dnd and away keep or open a connection, while offline and invisible tear
			// it down; any other status does nothing.
			switch (presenceEvent.getStatus()) {
				case available:
				case dnd:
				case away:
					processOnlineStatus(presenceEvent.getContactId(), presenceEvent.getStatus());
					break;
				case offline:
				case invisible:
					processOfflineStatus(presenceEvent.getContactId());
			}
		} else {
			LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "Recieved invalid IMPresence {0}", presenceEvent);
		}
	}

	/**
	 * contains uses IMContactID equality, so a recipient who is already listed is not added twice.
	 */
	private void fixConversationContacts(IMConversation imConversation, String eventRecipientName, String eventRecipientDomain) {
		List<IMContactID> contacts = imConversation.getContacts();
		IMContactID recipient = new IMContactID(eventRecipientName, eventRecipientDomain);

		/// The event recipient may be missing from the conversation contacts,
		/// therefore it is added here.
		if (!contacts.contains(recipient)) {
			contacts.add(recipient);
		}
	}

	private void processConversation(IMConversation imConversation, IMContactID eventRecipient) throws InterruptedException {
		// Only Created events that carry an id are handled; other conversation events are ignored.
		if (imConversation.getEvent() == IMConversation.ConversationEvent.Created && imConversation.getConversationId() != null) {
			LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "Recieved conversation (id:{0}) create event for user {1}",
					new Object[] { imConversation.getConversationId(), eventRecipient });
			try {

				// Contacts are fixed before addConversation so the conversation passed in already
				// lists the recipient.
				fixConversationContacts(imConversation, eventRecipient.getUserName(), eventRecipient.getDomain());

				// Add the conversation
				syncService.ConversationManager().addConversation(imConversation);

				// Start the messages monitoring
				IMConnection imConnection = syncService.IMConnectionManager().getConnection(
						BareJID.bareJIDInstance(eventRecipient.getUserName(), eventRecipient.getDomain()));
				// Without an IM connection for the recipient, the conversation is still added but
				// no message subscription starts.
				if (imConnection != null) {
					imConnection.subscribeMessages(imConversation.getConversationId(), imConversation.getReceivedLastReadId());
				}

			} catch (TigaseStringprepException e) {
				LOGGER.log(Level.SEVERE, IMBridge.LOG_PREFIX + "Error while processing conversation.", e);
			}
		}
	}

	/**
	 * Compares elapsed System.nanoTime against 6×10^11 ns, which is ten minutes built from long
	 * literals so it cannot overflow int. A resource last used 11 minutes ago gives 6.6×10^11 and
	 * is expired.
	 */
	boolean resourceExpired(ConversationJID receiverCID) {
		long currentTime = System.nanoTime();
		return currentTime - receiverCID.getLastetResourceUsedTime() > MAX_RESOURCE_INACTIVE_TIME;
	}

	/**
	 * Skips messages sent by the event recipient itself, finds the conversation by the message's
	 * to field and targets the conversation's other party. An expired resource is cleared so the
	 * message goes to the bare JID. A missing conversation or IM connection drops the message with
	 * a log.
	 */
	private void processMessages(IMMessage message, IMContactID eventRecipient) {
		try {
			if (eventRecipient.equals(message.getFrom())) {
				// The message has been sent by the recipient itself
				LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "IM message recipient {0} is same as sender.", eventRecipient);
				return;
			}

			Conversation conversation = syncService.ConversationManager().getConversation(message.getTo());
			if (conversation == null) {
				LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "Can't find conversation for sender {0} and recipient {1}",
						new Object[] { message.getFrom(), message.getTo() });
				return;
			}

			ConversationJID receiverCID = conversation.getOther(message.getFrom());

			if (receiverCID.getResource() != null && resourceExpired(receiverCID)) {
				/// Remove expired resources.
				LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "Resource in contact {0} from conversation {1} has expired.",
						new Object[] { receiverCID, conversation });
				receiverCID.setResource(null);
			}

			JID receiver = receiverCID.toJID();

			IMConnection imConnection = syncService.IMConnectionManager().getConnection(receiver.getBareJID());
			if (imConnection == null) {
				LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "Can't find connection for sender {0}.", receiver.getBareJID());
				return;
			}

			// A sender with no live XMPP connection sends through the offline-delivery connection
			// instead.
			IXmppConnection connection = syncService.XmppConnectionManager().getConnectionByUserName(message.getFrom().getFullName());
			if (connection == null) {

				LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "Sending message from {0} to {1} in offline mode.",
						new Object[] { message.getFrom(), message.getTo() });

				/// Send the message in offline mode, since the sender has no active xmpp connection.
				connection = syncService.XmppConnectionManager().getOfllineDeliveryConnection(
						message.getFrom().getUserName(), message.getFrom().getDomain());
			}
			connection.sendMessage(receiver, message.getText());
			// The read mark comes after the send, so an exception from sendMessage leaves the
			// message unmarked.
			imConnection.readConversation(message.getTo(), message.getMessageId());
		} catch (TigaseStringprepException ex) {
			LOGGER.log(Level.SEVERE, IMBridge.LOG_PREFIX + "Error while processing messages.", ex);
		}
	}

	@Override
	public void run() {
		// dequeue returns null after its five-second timeout, so the run flag is rechecked at
		// least that often even when no events arrive.
		while (shouldRun.get()) {
			Object event;
			try {
				event = events.dequeue();
				// Events are dispatched by payload type, and a payload of any other type is
				// dropped.
				if (event != null && event instanceof IMEvent) {
					IMEvent<?> imEvent = (IMEvent<?>) event;
					if (imEvent.getEvent() instanceof IMPresence) {
						processPresence((IMPresence) imEvent.getEvent());
						continue;
					}
					if (imEvent.getEvent() instanceof IMConversation) {
						processConversation((IMConversation) imEvent.getEvent(), imEvent.getRecipient());
						continue;
					}
					if (imEvent.getEvent() instanceof IMMessage) {
						processMessages((IMMessage) imEvent.getEvent(), imEvent.getRecipient());
						continue;
					}
				} 
			} catch (InterruptedException ex) {
				// Interrupts and UndeclaredThrowableException are only logged and the loop
				// continues, so whether it ends depends on the run flag alone.
				LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "IM Events Processor interrupted.", ex);
			} catch(UndeclaredThrowableException ex) {
				LOGGER.log(Level.SEVERE, IMBridge.LOG_PREFIX + "IM Events Processor ended with error.", ex);
			} catch(Throwable  ex) {
				// Any other error signals the watcher for a restart and ends this worker thread.
				LOGGER.log(Level.SEVERE, IMBridge.LOG_PREFIX + "IM Events Processor ended with error, service will be restarted.", ex);
				watcher.signalRestartNeeded();
				break;
			}
		}
		LOGGER.log(Level.INFO, IMBridge.LOG_PREFIX + "IM Events Processor is stopping.");
	}
}
