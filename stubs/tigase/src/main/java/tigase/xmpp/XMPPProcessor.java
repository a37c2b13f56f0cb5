// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.*;

public abstract class XMPPProcessor {

  public abstract String id();
  public void init(Map<String, Object> settings) throws tigase.db.TigaseDBException { throw new UnsupportedOperationException(); }
  public String[] supElements() { throw new UnsupportedOperationException(); }
  public String[] supNamespaces() { throw new UnsupportedOperationException(); }
  public tigase.xml.Element[] supStreamFeatures(XMPPResourceConnection session) { throw new UnsupportedOperationException(); }
}
