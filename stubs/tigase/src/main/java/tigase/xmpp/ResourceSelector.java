// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.*;

public interface ResourceSelector {

  Set<XMPPResourceConnection> preferredResources(JID to, StanzaType type, XMPPSession session) throws CanNotDeliver;
  public static class CanNotDeliver extends Exception {
    public enum Action { serviceUnavailible, ignore }
    public CanNotDeliver(Action action, String message) { super(message); }
  }
}
