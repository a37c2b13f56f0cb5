// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.*;

public class XMPPSession {

  public List<XMPPResourceConnection> getActiveResources() { throw new UnsupportedOperationException(); }
  public XMPPResourceConnection getResourceForJID(JID jid) { throw new UnsupportedOperationException(); }
  public Object getCommonSessionData(String key) { throw new UnsupportedOperationException(); }
  public void putCommonSessionData(String key, Object value) { throw new UnsupportedOperationException(); }
  public Object removeCommonSessionData(String key) { throw new UnsupportedOperationException(); }
}
