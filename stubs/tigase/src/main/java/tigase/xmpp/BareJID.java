// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.*;

public class BareJID implements Comparable<BareJID> {

  public static BareJID bareJIDInstance(String jid) throws tigase.util.TigaseStringprepException { throw new UnsupportedOperationException(); }
  public static BareJID bareJIDInstance(String localpart, String domain) throws tigase.util.TigaseStringprepException { throw new UnsupportedOperationException(); }
  public static BareJID bareJIDInstanceNS(String jid) { throw new UnsupportedOperationException(); }
  public static BareJID bareJIDInstanceNS(String localpart, String domain) { throw new UnsupportedOperationException(); }
  public String getDomain() { throw new UnsupportedOperationException(); }
  public String getLocalpart() { throw new UnsupportedOperationException(); }
  public int compareTo(BareJID o) { throw new UnsupportedOperationException(); }
}
