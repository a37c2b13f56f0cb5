/*
 * Lets the channel send packets and read the component's JID.
 */
package com.dorrinia.im.tigase.bridge.communicator;

import tigase.server.Packet;
import tigase.xmpp.JID;

public interface ICommunicatorComponent {
    void sendPacket(Packet cmd);
    JID getComponentId();
}
