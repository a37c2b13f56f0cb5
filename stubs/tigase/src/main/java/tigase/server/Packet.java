// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.*;

public class Packet {

  protected Packet() {}
  public static Packet packetInstance(tigase.xml.Element elem, tigase.xmpp.JID stanzaFrom, tigase.xmpp.JID stanzaTo) { throw new UnsupportedOperationException(); }
  public tigase.xmpp.StanzaType getType() { throw new UnsupportedOperationException(); }
  public String getElemName() { throw new UnsupportedOperationException(); }
  public List<tigase.xml.Element> getElemChildren(String path) { throw new UnsupportedOperationException(); }
  public String getElemCData(String path) { throw new UnsupportedOperationException(); }
  public tigase.xml.Element getElement() { throw new UnsupportedOperationException(); }
  public tigase.xmpp.JID getStanzaFrom() { throw new UnsupportedOperationException(); }
  public tigase.xmpp.JID getStanzaTo() { throw new UnsupportedOperationException(); }
  public tigase.xmpp.JID getPacketFrom() { throw new UnsupportedOperationException(); }
  public tigase.xmpp.JID getPacketTo() { throw new UnsupportedOperationException(); }
  public void setPacketFrom(tigase.xmpp.JID from) { throw new UnsupportedOperationException(); }
  public void setPacketTo(tigase.xmpp.JID to) { throw new UnsupportedOperationException(); }
  public tigase.xmpp.JID getFrom() { throw new UnsupportedOperationException(); }
  public tigase.xmpp.JID getTo() { throw new UnsupportedOperationException(); }
  public String getStanzaId() { throw new UnsupportedOperationException(); }
  public String getAttribute(String key) { throw new UnsupportedOperationException(); }
  public void setAttribute(String key, String value) { throw new UnsupportedOperationException(); }
  public Permissions getPermissions() { throw new UnsupportedOperationException(); }
  public Command getCommand() { throw new UnsupportedOperationException(); }
  public Packet okResult(tigase.xml.Element includeXML, int originalXML) { throw new UnsupportedOperationException(); }
  public Packet okResult(String includeXML, int originalXML) { throw new UnsupportedOperationException(); }
  public Packet copyElementOnly() { throw new UnsupportedOperationException(); }
  public Packet swapFromTo(tigase.xml.Element el, tigase.xmpp.JID stanzaFrom, tigase.xmpp.JID stanzaTo) { throw new UnsupportedOperationException(); }
  public void processedBy(String id) { throw new UnsupportedOperationException(); }
  public boolean wasProcessedBy(String id) { throw new UnsupportedOperationException(); }
  public String toStringFull() { throw new UnsupportedOperationException(); }
}
