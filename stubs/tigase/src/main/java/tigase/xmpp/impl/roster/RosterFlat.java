// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl.roster;

import java.util.*;

public class RosterFlat extends RosterAbstract {

  public static boolean parseRosterUtil(String roster_str, Map<tigase.xmpp.BareJID, RosterElement> roster, tigase.xmpp.XMPPResourceConnection session) { throw new UnsupportedOperationException(); }
}
