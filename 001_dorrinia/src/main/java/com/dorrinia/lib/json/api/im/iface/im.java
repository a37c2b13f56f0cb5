/*
 * Declares the client-side instant-messaging calls as an interface extending KApiInterface, with
 * every parameter labelled by KParameterName. Calls fall into a few groups: authentication,
 * presence lookup and update, conversation create, list, mute and read, and message fetch,
 * subscribe, unsubscribe and send. Conversations are addressed by Integer conversationId and
 * contacts by String. Each call that returns data has a static nested result class. Most of these
 * wrap one array named list.
 */
package com.dorrinia.lib.json.api.im.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.im.struct.Conversation;
import com.dorrinia.lib.json.api.im.struct.Message;
import com.dorrinia.lib.json.api.im.struct.Presence;
import com.dorrinia.lib.json.api.im.struct.Status;

public interface im extends KApiInterface {

	/**
	 * Takes a single token string and returns nothing.
	 */
	void authenticate(
			@KParameterName("xtoken") String xtoken);

	/**
	 * Accepts contact identifiers as Strings, matching Presence.contactId, and returns their
	 * presences in GetPresenceResult.list.
	 */
	GetPresenceResult getPresence(
			@KParameterName("contacts") String[] contacts);

	SubscribePresenceResult subscribePresence();

	/**
	 * Takes a Status constant plus free text; both are objects, so null is allowed at compile
	 * time.
	 */
	void setPresence(
			@KParameterName("status") Status status,
			@KParameterName("text") String text);

	CreateConversationResult createConversation(
			@KParameterName("contacts") String[] contacts);

	SubscribeConversationsResult subscribeConversations();

	/**
	 * The mute Boolean has the same boxed type as Conversation.muted.
	 */
	void muteConversation(
			@KParameterName("conversationId") Integer conversationId,
			@KParameterName("mute") Boolean mute);

	/**
	 * The lastReadId parameter is an Integer message id, the same type as
	 * Conversation.receivedLastReadId and Message.messageId.
	 */
	void readConversation(
			@KParameterName("conversationId") Integer conversationId,
			@KParameterName("lastReadId") Integer lastReadId);

	/**
	 * Same three parameters as subscribeMessages: a conversation, a message id to start from, and
	 * a count, all boxed Integers that may be null.
	 */
	GetMessagesResult getMessages(
			@KParameterName("conversationId") Integer conversationId,
			@KParameterName("currentMessageId") Integer currentMessageId,
			@KParameterName("count") Integer count);

	SubscribeMessagesResult subscribeMessages(
			@KParameterName("conversationId") Integer conversationId, 
			@KParameterName("currentMessageId") Integer currentMessageId, 
			@KParameterName("count") Integer count);

	/**
	 * Needs only the conversation id, unlike subscribeMessages, which also takes a position and
	 * count.
	 */
	void unsubscribeMessages(
			@KParameterName("conversationId") Integer conversationId);

	SendMessageResult sendMessage(
			@KParameterName("message") Message message, 
			@KParameterName("markAsRead") Boolean markAsRead);

	/**
	 * Same shape as SubscribePresenceResult; both hold a Presence array named list.
	 */
	public static class GetPresenceResult {

		private Presence[] list;

		public GetPresenceResult() {

		}

		public final void setList(Presence[] list) {
			this.list = list;
		}

		public final Presence[] getList() {
			return this.list;
		}

	}

	public static class SubscribePresenceResult {

		private Presence[] list;

		public SubscribePresenceResult() {

		}

		public final void setList(Presence[] list) {
			this.list = list;
		}

		public final Presence[] getList() {
			return this.list;
		}

	}

	public static class CreateConversationResult {

		private Conversation conversation;

		public CreateConversationResult() {

		}

		public final void setConversation(Conversation conversation) {
			this.conversation = conversation;
		}

		public final Conversation getConversation() {
			return this.conversation;
		}

	}

	/**
	 * Holds the Conversation array by reference; each element carries its own event and unread
	 * counters.
	 */
	public static class SubscribeConversationsResult {

		private Conversation[] list;

		public SubscribeConversationsResult() {

		}

		public final void setList(Conversation[] list) {
			this.list = list;
		}

		public final Conversation[] getList() {
			return this.list;
		}

	}

	public static class GetMessagesResult {

		private Message[] list;

		public GetMessagesResult() {

		}

		public final void setList(Message[] list) {
			this.list = list;
		}

		public final Message[] getList() {
			return this.list;
		}

	}

	public static class SubscribeMessagesResult {

		private Message[] list;

		public SubscribeMessagesResult() {

		}

		public final void setList(Message[] list) {
			this.list = list;
		}

		public final Message[] getList() {
			return this.list;
		}

	}

	/**
	 * Returns the Integer messageId and String time, the same types as those fields in Message.
	 */
	public static class SendMessageResult {

		private Integer messageId;
		private String time;

		public SendMessageResult() {

		}

		public final void setMessageId(Integer messageId) {
			this.messageId = messageId;
		}

		public final Integer getMessageId() {
			return this.messageId;
		}

		public final void setTime(String time) {
			this.time = time;
		}

		public final String getTime() {
			return this.time;
		}

	}

}
