// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl.roster;

import java.util.*;

public class RosterElement {

  public String getName() { throw new UnsupportedOperationException(); }
  public String[] getGroups() { throw new UnsupportedOperationException(); }
  public tigase.xml.Element getRosterElement() { throw new UnsupportedOperationException(); }
}
