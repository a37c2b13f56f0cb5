// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.*;

public interface DynamicRosterIfc {

  void setItemExtraData(tigase.xml.Element item);
  tigase.xml.Element getItemExtraData(tigase.xml.Element item);
  void init(Map<String, Object> props);
  void init(String par);
  tigase.xmpp.JID[] getBuddies(tigase.xmpp.XMPPResourceConnection session) throws tigase.xmpp.NotAuthorizedException;
  tigase.xml.Element getBuddyItem(tigase.xmpp.XMPPResourceConnection session, tigase.xmpp.JID buddy) throws tigase.xmpp.NotAuthorizedException;
  List<tigase.xml.Element> getRosterItems(tigase.xmpp.XMPPResourceConnection session) throws tigase.xmpp.NotAuthorizedException;
}
