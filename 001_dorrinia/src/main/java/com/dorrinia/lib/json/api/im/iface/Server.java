/*
 * Declares a remote interface for server-side instant-messaging calls. It extends KApiInterface,
 * and each parameter carries a KParameterName label string alongside its Java name. Static nested
 * classes hold the results of the calls that return data. Each result class has a no-argument
 * constructor and final accessors, and its fields stay null until set.
 */
package com.dorrinia.lib.json.api.im.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.im.struct.Conversation;
import com.dorrinia.lib.json.api.im.struct.Message;
import com.dorrinia.lib.json.api.im.struct.Presence;

public interface Server extends KApiInterface {

    /**
     * The port is a boxed Integer and xmpp a boxed Boolean, so null can be passed for either. The
     * returned RegisterResult carries a single String id.
     */
    RegisterResult register(
            @KParameterName("ip") String ip,
            @KParameterName("port") Integer port,
            @KParameterName("user") String user,
            @KParameterName("password") String password, 
            @KParameterName("xmpp") Boolean xmpp);

    /**
     * Returns nothing, so a call gives the caller no data back.
     */
    void ping(
            @KParameterName("id") String id);

    SubscribeGlobalPresenceResult subscribeGlobalPresence();

    /**
     * Takes a whole Message plus a markAsRead flag. The result carries a messageId and time of the
     * same types as the fields of Message.
     */
    SendMessageOnBehalfResult sendMessageOnBehalf(
            @KParameterName("message") Message message, 
            @KParameterName("markAsRead") Boolean markAsRead);

    /**
     * The initiator is a single String and contacts is an array of Strings, the same element type
     * as Conversation.contacts.
     */
    CreateConversationOnBehalfResult createConversationOnBehalf(
            @KParameterName("initiator") String initiator,
            @KParameterName("contacts") String[] contacts);

    /**
     * Wraps the one String id returned by register.
     */
    public static class RegisterResult {

        private String id;

        public RegisterResult() {
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final String getId() {
            return this.id;
        }

    }

    /**
     * Holds the presence array by reference, so null and empty arrays both pass through unchanged.
     */
    public static class SubscribeGlobalPresenceResult {

        private Presence[] list;

        public SubscribeGlobalPresenceResult() {
        }

        public final void setList(Presence[] list) {
            this.list = list;
        }

        public final Presence[] getList() {
            return this.list;
        }

    }

    /**
     * Same two fields as im.SendMessageResult: an Integer messageId and a String time.
     */
    public static class SendMessageOnBehalfResult {

        private Integer messageId;
        private String time;

        public SendMessageOnBehalfResult() {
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

    public static class CreateConversationOnBehalfResult {

        private Conversation conversation;

        public CreateConversationOnBehalfResult() {
        }

        public final void setConversation(Conversation conversation) {
            this.conversation = conversation;
        }

        public final Conversation getConversation() {
            return this.conversation;
        }

    }

}
