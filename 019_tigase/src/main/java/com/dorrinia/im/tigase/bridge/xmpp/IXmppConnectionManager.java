/*
 * Closes an XMPP connection identified by its user resource string.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

public interface IXmppConnectionManager {

	void closeXmppConnection(String userResource);
}
