/*
 * Reads the owner's bare JID from a resource connection and tests whether its domain is local;
 * both methods pass NotAuthorizedException up.
 */
package com.dorrinia.im.tigase.roster;

import tigase.xmpp.BareJID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPResourceConnection;

public class SessionUtil {
	
	public BareJID ownerOf(XMPPResourceConnection session) throws NotAuthorizedException {
		return session.getBareJID();
	}
	
	public boolean localDomain(XMPPResourceConnection session) throws NotAuthorizedException {
		return session.isLocalDomain(ownerOf(session).getDomain(), false);
	}
}
