// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.*;

public enum Authorization {

  RECIPIENT_UNAVAILABLE, NOT_ALLOWED, ITEM_NOT_FOUND, NOT_AUTHORIZED, INTERNAL_SERVER_ERROR;
  public tigase.server.Packet getResponseMessage(tigase.server.Packet p, String text, boolean includeOriginalXML) throws PacketErrorTypeException { throw new UnsupportedOperationException(); }
}
