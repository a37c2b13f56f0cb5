// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl.roster;

import java.util.*;

public abstract class RosterAbstract {

  public enum SubscriptionType { none, none_pending_out, none_pending_in, none_pending_out_in, to, to_pending_in, from, from_pending_out, both, remove }
  public void updateRosterHash(String roster_str, tigase.xmpp.XMPPResourceConnection session) throws tigase.xmpp.NotAuthorizedException, tigase.db.TigaseDBException { throw new UnsupportedOperationException(); }
}
