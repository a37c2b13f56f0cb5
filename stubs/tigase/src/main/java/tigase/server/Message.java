// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.*;

public class Message extends Packet {

  public static Packet getMessage(tigase.xmpp.JID from, tigase.xmpp.JID to, tigase.xmpp.StanzaType type, String body, String subject, String thread, String id) { throw new UnsupportedOperationException(); }
}
