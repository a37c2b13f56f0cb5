/*
 * Exposes the IM server's JSON-RPC methods as plain Java calls and converts between the library's
 * wire structs and the IM* types. Each instance owns one ImJsonRpcSession, which carries the user,
 * session id and register id headers, and one ImJsonRpcClient built over that session. Every call
 * gets a proxy from that client through getApi, so all calls share the client's request-id state.
 * The subscribe methods take a caller's request id, make the call, convert the returned list, and
 * wrap it with the session id and the id actually sent in an ImResponseEnvelope.
 */
package com.dorrinia.im.im;

import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.external.IMConversation;
import com.dorrinia.im.external.IMMessage;
import com.dorrinia.im.external.IMPresence;
import com.dorrinia.im.external.ImResponseEnvelope;
import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KJsonRpcSession;
import com.dorrinia.lib.json.api.im.iface.Server;
import com.dorrinia.lib.json.api.im.iface.im;
import com.dorrinia.lib.json.api.im.struct.Conversation;
import com.dorrinia.lib.json.api.im.struct.ConversationEvent;
import com.dorrinia.lib.json.api.im.struct.Message;
import com.dorrinia.lib.json.api.im.struct.MessageEvent;
import com.dorrinia.lib.json.api.im.struct.Presence;
import com.dorrinia.lib.json.api.im.struct.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImApi {

	private final static Logger LOG = Logger.getLogger(ImApi.class.getName());

	private final static String API_PATH = "/jsonrpc/1/";
	private final static String HOSTNAME_FORMAT = "http%1$s://%2$s:%3$d";

	/**
	 * secure and port are unboxed, so passing null for either throws NullPointerException.
	 */
	protected static String hostname(String server, Integer port, Boolean secure) {
		return String.format(HOSTNAME_FORMAT, secure ? "s" : "", server, port);
	}

	/**
	 * Shared by all instances: the first ImApi gets session id suffix 1, the next 2, and so on, so
	 * each instance sends a distinct X-Session-ID.
	 */
	private static int sessionidCount = 1;

	/**
	 * The register id inside this session is the only part that changes after construction,
	 * through setRegisterId.
	 */
	private ImJsonRpcSession session;
	private final ImJsonRpcClient client;

	public KJsonRpcSession getSession() {
		return session;
	}

	/**
	 * The new value is sent as the X-Server-ID header on every later request, since the session
	 * reads the field each time it opens a connection.
	 */
	public void setRegisterId(String registerid) {
		session.setRegisterid(registerid);
	}

	public ImApi(String server, Integer port, Boolean secure, String user, String registerid) {
		session = new ImJsonRpcSession(hostname(server, port, secure), API_PATH, user,
				"XMPP-BRIDGE-SESSION-" + Integer.toString(sessionidCount++), registerid);
		client = new ImJsonRpcClient(session);
	}

	/**
	 * Connects as the fixed user ".imadmin".
	 */
	public ImApi(String server, Integer port, Boolean secure, String registerid) {
		this(server, port, secure, ".imadmin", registerid);
	}

	/**
	 * Only logs the target host; no request is sent here.
	 */
	void login() {
		LOG.log(Level.FINE, "Connecting to IM API on {0}", getSession().getHostname());
	}

	void logout() {

	}

	/**
	 * Every call creates a new proxy, but all proxies dispatch to the same client, so they share
	 * its pending and last request id.
	 */
	private <T extends KApiInterface> T getApi(Class<T> clazz) {
		return client.getProxy(clazz);
	}

	// ------ im functions ----------------

	public String register(String ip, Integer port, String user, String password) {

		Server server = getApi(Server.class);
		Server.RegisterResult result = server.register(ip, port, user, password, true);
		return result.getId();
	}

	synchronized void ping(String id) {
		Server server = getApi(Server.class);
		server.ping(id);
	}

	/**
	 * requestId is unboxed by setRequestId, so null throws before any request is sent.
	 */
	public synchronized ImResponseEnvelope<List<IMPresence>> subscribeGlobalPresence(Integer requestId) {
		Server server = getApi(Server.class);
		// The id set here is used by the very next request and then cleared, which is why setting
		// it, calling and reading getLastRequestId must run under the same lock.
		client.setRequestId(requestId);
		Server.SubscribeGlobalPresenceResult apiResult = server.subscribeGlobalPresence();
		List<IMPresence> result = new ArrayList<>();
		// A null list from the server yields an empty result rather than an error.
		if (apiResult.getList() != null) {
			for (Presence p : apiResult.getList()) {
				result.add(convertJsonPresence(p));
			}
		}
		return new ImResponseEnvelope(session.getSessionid(), client.getLastRequestId(), result);
	}

	/**
	 * A contact id rejected by IMContactID throws IllegalArgumentException, which the presence
	 * subscriptions do not catch, so one bad entry fails the whole call.
	 */
	private IMPresence convertJsonPresence(Presence p) throws IllegalArgumentException {
		IMContactID contactId = new IMContactID(p.getContactId());
		return new IMPresence(contactId, toImStatus(p.getStatus()), p.getText());
	}

	/**
	 * No request id is set here, so the client draws a fresh one from its counter and the envelope
	 * reports that one.
	 */
	public synchronized ImResponseEnvelope<List<IMPresence>> subscribePresence() {
		im imClient = getApi(im.class);

		im.SubscribePresenceResult apiResult = imClient.subscribePresence();
		List<IMPresence> result = new ArrayList<>();
		if (apiResult.getList() != null) {
			for (Presence p : apiResult.getList()) {
				result.add(convertJsonPresence(p));
			}
		}
		return new ImResponseEnvelope(session.getSessionid(), client.getLastRequestId(), result);
	}

	/**
	 * Maps each wire status to the IM status of the same name; a null status throws
	 * NullPointerException at the switch.
	 */
	IMPresence.Status toImStatus(Status status) {
		switch (status) {
			case available:
				return IMPresence.Status.available;
			case offline:
				return IMPresence.Status.offline;
			case dnd:
				return IMPresence.Status.dnd;

			case away:
				return IMPresence.Status.away;
			case invisible:
				return IMPresence.Status.invisible;
			default:
				throw new AssertionError(status.name());
		}
	}

	/**
	 * Inverse of toImStatus, used when sending presence.
	 */
	Status toJsonStatus(IMPresence.Status status) {
		switch (status) {
			case available:
				return Status.available;
			case offline:
				return Status.offline;
			case dnd:
				return Status.dnd;

			case away:
				return Status.away;
			case invisible:
				return Status.invisible;
			default:
				throw new AssertionError(status.name());
		}
	}

	public synchronized void setPresence(IMPresence.Status status, String text) {
		im imClient = getApi(im.class);
		imClient.setPresence(toJsonStatus(status), text);
	}

	/**
	 * Unlike the presence calls, conversations that fail to convert are dropped silently and the
	 * rest are still returned.
	 */
	public synchronized ImResponseEnvelope<List<IMConversation>> subscribeConversations(Integer requestId) {

		im imClient = getApi(im.class);
		client.setRequestId(requestId);
		com.dorrinia.lib.json.api.im.iface.im.SubscribeConversationsResult result =
				imClient.subscribeConversations();

		List<IMConversation> convertedResult = new ArrayList<>();
		if (result.getList() != null) {
			for (Conversation conversation : result.getList()) {
				try {
					convertedResult.add(convertImConversation(conversation));
				} catch (IllegalArgumentException e) {
					continue;
				}
			}
		}

		return new ImResponseEnvelope(session.getSessionid(), client.getLastRequestId(), convertedResult);
	}

	/**
	 * A null array gives an empty list; any single invalid id throws, which drops the whole
	 * conversation in subscribeConversations.
	 */
	private List<IMContactID> convertContactIds(String[] ids) throws IllegalArgumentException {
		ArrayList<IMContactID> result = new ArrayList<>();
		if (ids != null) {
			for (String id : ids) {
				result.add(new IMContactID(id));
			}
		}
		return result;
	}

	/**
	 * Argument order must match the IMConversation constructor: unread count and received
	 * last-read id come before the contacts, and the sent last-read and last-delivered ids come
	 * last.
	 */
	private IMConversation convertImConversation(Conversation conversation) throws IllegalArgumentException {
		return new IMConversation(conversation.getConversationId(), conversation.getReceivedUnreadCount(),
				conversation.getReceivedLastReadId(), convertContactIds(conversation.getContacts()),
				toImConversationEvent(conversation.getEvent()),
				conversation.getMuted(), conversation.getLastActivity(),
				conversation.getSentLastReadId(), conversation.getSentLastDeliveredId());
	}

	/**
	 * A missing event is reported as Created.
	 */
	private IMConversation.ConversationEvent toImConversationEvent(ConversationEvent event) {
		if (event == null) {
			return IMConversation.ConversationEvent.Created;
		}
		switch (event) {
			case Created:
				return IMConversation.ConversationEvent.Created;
			case Updated:
				return IMConversation.ConversationEvent.Updated;
			case Delivered:
				return IMConversation.ConversationEvent.Delivered;
			case Read:
				return IMConversation.ConversationEvent.Read;
			default:
				throw new AssertionError(event.name());
		}
	}

	public synchronized ImResponseEnvelope<List<IMMessage>> subscribeMessages(Integer conversationId,
	                                                                          Integer currentMessageId, Integer requestId) {

		im imClient = getApi(im.class);
		client.setRequestId(requestId);
		// A null currentMessageId is sent as 0.
		im.SubscribeMessagesResult result = imClient.subscribeMessages(conversationId,
				currentMessageId == null ? 0 : currentMessageId, 0);

		List<IMMessage> convertedResult = new ArrayList<>();
		if (result.getList() != null) {
			for (Message c : result.getList()) {
				try {
					// Invalid messages, such as one with a sender rejected by IMContactID, are
					// logged and skipped so the remaining messages are still returned.
					convertedResult.add(new IMMessage(c.getMessageId(), c.getText(), toImMessageEvent(c.getEvent()),
							c.getTo(), new IMContactID(c.getFrom()), c.getTime()));
				} catch (IllegalArgumentException e) {
					LOG.log(Level.WARNING, "SubscribeMessages: Invalid message response.", e);
					continue;
				}
			}
		}

		return new ImResponseEnvelope(session.getSessionid(), client.getLastRequestId(), convertedResult);
	}

	/**
	 * A missing event is treated as inactive.
	 */
	private IMMessage.MessageEvent toImMessageEvent(MessageEvent event) {
		if (event == null) {
			return IMMessage.MessageEvent.inactive;
		}
		switch (event) {
			case active:
				return IMMessage.MessageEvent.active;
			case inactive:
				return IMMessage.MessageEvent.inactive;
			default:
				throw new AssertionError(event.name());
		}
	}

	/**
	 * Only event, text, recipient and sender full name are copied into the outgoing Message; the
	 * server's assigned message id is returned.
	 */
	public synchronized Integer sendMessage(IMMessage message, Boolean markAsRead) {
		im imClient = getApi(im.class);

		Message m = new Message();
		m.setEvent(toJsonMessageEvent(message.getEvent()));
		m.setText(message.getText());
		m.setTo(message.getTo());
		m.setFrom(message.getFrom().getFullName());

		im.SendMessageResult result = imClient.sendMessage(m, markAsRead);
		return result.getMessageId();
	}

	private MessageEvent toJsonMessageEvent(IMMessage.MessageEvent event) {
		switch (event) {
			case active:
				return MessageEvent.active;
			case inactive:
				return MessageEvent.inactive;

			default:
				throw new AssertionError(event.name());
		}
	}

	/**
	 * Participants are sent by full name; this method is not synchronized, unlike the on-behalf
	 * variant.
	 */
	IMConversation createConversation(List<IMContactID> contacts) {

		im imClient = getApi(im.class);
		String[] array = contacts.stream()
				.map((IMContactID m) -> {
					return m.getFullName();
				})
				.toArray((int size) -> {
					return new String[size];
				});
		return convertImConversation(imClient.createConversation(array).getConversation());
	}

	/**
	 * Draws from the same counter the client uses, without touching its pending or last request
	 * id.
	 */
	int generateRequestId() {
		return client.generateRequestId();
	}

	void readConversation(Integer conversationId, Integer msgIdRead) {
		im imClient = getApi(im.class);
		imClient.readConversation(conversationId, msgIdRead);
	}

	/**
	 * Same message building as sendMessage, but sent through the Server interface instead of im.
	 */
	public synchronized Integer sendMessageOnBehalf(IMMessage message, boolean markAsRead) {

		Server server = getApi(Server.class);

		Message m = new Message();
		m.setEvent(toJsonMessageEvent(message.getEvent()));
		m.setText(message.getText());
		m.setTo(message.getTo());
		m.setFrom(message.getFrom().getFullName());

		Server.SendMessageOnBehalfResult result = server.sendMessageOnBehalf(m, markAsRead);
		return result.getMessageId();
	}

	/**
	 * The initiator is sent separately from the participant names, both as full names.
	 */
	public synchronized IMConversation createConversationOnBehalf(IMContactID initiator, List<IMContactID> participants) {
		Server server = getApi(Server.class);
		String[] array = participants.stream()
				.map((IMContactID m) -> {
					return m.getFullName();
				})
				.toArray((int size) -> {
					return new String[size];
				});
		return convertImConversation(server.createConversationOnBehalf(initiator.getFullName(), array).getConversation());
	}

}
