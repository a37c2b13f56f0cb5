// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.*;

public class VCardTemp extends tigase.xmpp.XMPPProcessor {

  public String id() { throw new UnsupportedOperationException(); }
  public void processFromUserToServerPacket(tigase.xmpp.JID connectionId, tigase.server.Packet packet, tigase.xmpp.XMPPResourceConnection session, tigase.db.NonAuthUserRepository repo, Queue<tigase.server.Packet> results, Map<String, Object> settings) throws tigase.xmpp.PacketErrorTypeException { throw new UnsupportedOperationException(); }
  public void processNullSessionPacket(tigase.server.Packet packet, tigase.db.NonAuthUserRepository repo, Queue<tigase.server.Packet> results, Map<String, Object> settings) throws tigase.xmpp.PacketErrorTypeException { throw new UnsupportedOperationException(); }
  public void processFromUserOutPacket(tigase.xmpp.JID connectionId, tigase.server.Packet packet, tigase.xmpp.XMPPResourceConnection session, tigase.db.NonAuthUserRepository repo, Queue<tigase.server.Packet> results, Map<String, Object> settings) throws tigase.xmpp.PacketErrorTypeException { throw new UnsupportedOperationException(); }
  public void processToUserPacket(tigase.server.Packet packet, tigase.xmpp.XMPPResourceConnection session, tigase.db.NonAuthUserRepository repo, Queue<tigase.server.Packet> results, Map<String, Object> settings) throws tigase.xmpp.PacketErrorTypeException { throw new UnsupportedOperationException(); }
  public void processServerSessionPacket(tigase.server.Packet packet, tigase.xmpp.XMPPResourceConnection session, tigase.db.NonAuthUserRepository repo, Queue<tigase.server.Packet> results, Map<String, Object> settings) { throw new UnsupportedOperationException(); }
}
