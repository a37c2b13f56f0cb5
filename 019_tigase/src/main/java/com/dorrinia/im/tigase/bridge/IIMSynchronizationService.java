/*
 * Exposes the bridge's shared managers through one accessor each: IM and XMPP connections,
 * conversations, domain lookup and the subscription registry.
 */
package com.dorrinia.im.tigase.bridge;

import com.dorrinia.im.tigase.bridge.IM.IDomainInfoProvider;
import com.dorrinia.im.tigase.bridge.IM.IMConnectionManager;
import com.dorrinia.im.tigase.bridge.conversation.ConversationManager;
import com.dorrinia.im.tigase.bridge.xmpp.XmppConnectionManager;

public interface IIMSynchronizationService {
	public IMConnectionManager IMConnectionManager();
	public XmppConnectionManager XmppConnectionManager();
	public ConversationManager ConversationManager();
	public IDomainInfoProvider DomainInfoProvider();
	/**
	 * Registry of subscribe request ids; IMConnection adds and removes its entries.
	 */
	public IMSubscribctionsMamager IMSubscribctionsMamager();
}
