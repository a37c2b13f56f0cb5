/*
 * Bus event announcing that an XmppService has started, carrying the service instance that gives
 * listeners access to its ports, domains and users.
 */
package com.dorrinia.im.xmpp.api.event;

import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.xmpp.api.XmppService;

public class XmppServiceStarted implements ServiceBus.Event {

    private final XmppService service;

    public XmppServiceStarted(XmppService service) {
        this.service = service;
    }

    public XmppService getService() {
        return service;
    }

    @Override
    public String toString() {
        return "XmppServiceStarted";
    }
}
