package com.dorrinia.im.tigase.bridge.xmpp;

/**
 * A bridge connection could not be opened in the session manager.
 */
public class XMPPConnectionOpenFailed extends Exception {

	public XMPPConnectionOpenFailed(String message) {
		super(message);
	}
}
