// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.List;
import java.util.Map;

import tigase.xml.Element;
import tigase.xmpp.JID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPResourceConnection;

/**
 * A roster made at run time, on top of the stored one; presence and jabber:iq:roster create the
 * classes named by their "dynamic-roster-classes" setting and call init with their settings.
 */
public interface DynamicRosterIfc {

	void setItemExtraData(Element item);

	Element getItemExtraData(Element item);

	void init(Map<String, Object> props);

	void init(String par);

	JID[] getBuddies(XMPPResourceConnection session) throws NotAuthorizedException;

	Element getBuddyItem(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException;

	List<Element> getRosterItems(XMPPResourceConnection session) throws NotAuthorizedException;
}
