// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.*;

public class SaslAuth extends tigase.xmpp.XMPPProcessor {

  public String id() { throw new UnsupportedOperationException(); }
  public void process(tigase.server.Packet packet, tigase.xmpp.XMPPResourceConnection session, tigase.db.NonAuthUserRepository repo, Queue<tigase.server.Packet> results, Map<String, Object> settings) { throw new UnsupportedOperationException(); }
  protected void errorResponse(tigase.server.Packet packet, tigase.xmpp.XMPPResourceConnection session, Queue<tigase.server.Packet> results) { throw new UnsupportedOperationException(); }
}
