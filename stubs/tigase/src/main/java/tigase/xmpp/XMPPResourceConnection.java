// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.*;

public class XMPPResourceConnection {

  public BareJID getBareJID() throws NotAuthorizedException { throw new UnsupportedOperationException(); }
  public JID getJID() throws NotAuthorizedException { throw new UnsupportedOperationException(); }
  public JID getConnectionId() throws NoConnectionIdException { throw new UnsupportedOperationException(); }
  public String getSessionId() { throw new UnsupportedOperationException(); }
  public void logout() throws NotAuthorizedException { throw new UnsupportedOperationException(); }
  public boolean isAuthorized() { throw new UnsupportedOperationException(); }
  public boolean isServerSession() { throw new UnsupportedOperationException(); }
  public String nextStanzaId() { throw new UnsupportedOperationException(); }
  public int getPriority() { throw new UnsupportedOperationException(); }
  public tigase.xml.Element getPresence() { throw new UnsupportedOperationException(); }
  public Object getSessionData(String key) { throw new UnsupportedOperationException(); }
  public void putSessionData(String key, Object value) { throw new UnsupportedOperationException(); }
  public Object getCommonSessionData(String key) { throw new UnsupportedOperationException(); }
  public JID getSMComponentId() { throw new UnsupportedOperationException(); }
  public boolean isLocalDomain(String domain, boolean includeComponents) { throw new UnsupportedOperationException(); }
  public boolean isUserId(BareJID bareJID) throws NotAuthorizedException { throw new UnsupportedOperationException(); }
}
