package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.IMMessage;

/**
 * Methods for the IM server.
 */
public interface InstantMessagingServer extends KApiInterface {

    /**
     * Sends messages to IM contacts (XMPP users).
     * 
     * @param messages
     *            IM messages to send.
     */
    void publish(@KParameterName("messages") final IMMessage[] messages);
}
