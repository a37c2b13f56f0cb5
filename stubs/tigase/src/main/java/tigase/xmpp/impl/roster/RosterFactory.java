// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl.roster;

import java.util.*;

public class RosterFactory {

  public static RosterAbstract getRosterImplementation(boolean shared) { throw new UnsupportedOperationException(); }
}
