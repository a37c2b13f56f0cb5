// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.*;

public class JID implements Comparable<JID> {

  public static JID jidInstance(String jid) throws tigase.util.TigaseStringprepException { throw new UnsupportedOperationException(); }
  public static JID jidInstance(BareJID bareJid) { throw new UnsupportedOperationException(); }
  public static JID jidInstance(String localpart, String domain, String resource) throws tigase.util.TigaseStringprepException { throw new UnsupportedOperationException(); }
  public static JID jidInstanceNS(String jid) { throw new UnsupportedOperationException(); }
  public static JID jidInstanceNS(String localpart, String domain, String resource) { throw new UnsupportedOperationException(); }
  public static JID jidInstanceNS(BareJID bareJid, String resource) { throw new UnsupportedOperationException(); }
  public BareJID getBareJID() { throw new UnsupportedOperationException(); }
  public String getDomain() { throw new UnsupportedOperationException(); }
  public String getLocalpart() { throw new UnsupportedOperationException(); }
  public String getResource() { throw new UnsupportedOperationException(); }
  public int compareTo(JID o) { throw new UnsupportedOperationException(); }
}
