/*
 * Starts or stops a given Port for either client or server connections.
 */
package com.dorrinia.im.xmpp.api;

import com.dorrinia.im.bean.Port;

public interface XmppPorts {
    enum Type {CLIENT, SERVER};
    void start(Type type, Port port);
    void stop(Type type, Port port);
}
