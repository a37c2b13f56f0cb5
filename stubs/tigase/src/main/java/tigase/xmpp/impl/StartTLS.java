// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.*;

public class StartTLS extends tigase.xmpp.XMPPProcessor {

  protected static final tigase.xml.Element[] F_REQUIRED = null;
  protected static final tigase.xml.Element[] F_NOT_REQUIRED = null;
  public String id() { throw new UnsupportedOperationException(); }
}
