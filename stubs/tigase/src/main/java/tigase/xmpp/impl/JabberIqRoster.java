// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.*;

public class JabberIqRoster extends tigase.xmpp.XMPPProcessor {

  public String id() { throw new UnsupportedOperationException(); }
  public static String calculateRoster(tigase.xmpp.impl.roster.RosterAbstract roster, tigase.xmpp.XMPPResourceConnection session, List<tigase.xml.Element> items) throws Exception { throw new UnsupportedOperationException(); }
  public interface GetRosterHandler {
    tigase.xmpp.impl.roster.RosterAbstract.SubscriptionType getBuddySubscription(tigase.xmpp.XMPPResourceConnection session, tigase.xmpp.JID buddy) throws tigase.xmpp.NotAuthorizedException, tigase.db.TigaseDBException;
    boolean manages(tigase.xmpp.XMPPResourceConnection session, tigase.xmpp.JID buddy) throws tigase.xmpp.NotAuthorizedException, tigase.db.TigaseDBException;
  }
  public interface SetRosterHandler {
    void removeBuddy(tigase.xmpp.XMPPResourceConnection session, tigase.xmpp.JID buddy) throws tigase.xmpp.NotAuthorizedException, tigase.db.TigaseDBException;
    void addBuddy(tigase.xmpp.XMPPResourceConnection session, tigase.xmpp.JID buddy, String name, String[] groups) throws tigase.xmpp.NotAuthorizedException, tigase.db.TigaseDBException;
    void setBuddySubscription(tigase.xmpp.XMPPResourceConnection session, tigase.xmpp.impl.roster.RosterAbstract.SubscriptionType subscription, tigase.xmpp.JID buddy) throws tigase.xmpp.NotAuthorizedException, tigase.db.TigaseDBException;
  }
  public interface SetRosterListener {
    void added(tigase.xmpp.XMPPResourceConnection session, tigase.xmpp.JID buddy) throws tigase.xmpp.NotAuthorizedException, tigase.db.TigaseDBException;
    void removed(tigase.xmpp.XMPPResourceConnection session, tigase.xmpp.JID buddy) throws tigase.xmpp.NotAuthorizedException, tigase.db.TigaseDBException;
  }
}
