/*
 * Creates and starts the XMPP server on the first call to get and returns that same instance
 * afterwards, ignoring the properties and core service passed later. If starting throws, nothing
 * is cached, so the next call tries again.
 */
package com.dorrinia.im.tigase;

import com.dorrinia.im.common.RegisterAs;
import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.xmpp.api.XmppService;
import com.dorrinia.im.xmpp.api.XmppServiceFactory;

import java.util.Map;

@RegisterAs(interfaces = TigaseServerFactory.class)
public class TigaseServerFactory implements XmppServiceFactory {

	private TigaseServerImpl tigaseServer = null;

	@Override
	public XmppService get(Map<String, String> properties, CoreService coreService) {
		XmppService result = tigaseServer;
		if (result == null) {
			TigaseServerImpl server = new TigaseServerImpl();
			server.start(properties, coreService);
			tigaseServer = server;
			result = server;
		}
		return result;
	}

}
