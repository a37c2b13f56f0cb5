// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.*;

public class XMPPIOService<RefObject> {

  public Map<String, Object> getSessionData() { throw new UnsupportedOperationException(); }
  public String getRemoteAddress() { throw new UnsupportedOperationException(); }
  public int getRemotePort() { throw new UnsupportedOperationException(); }
  public java.nio.channels.SocketChannel getSocketChannel() { throw new UnsupportedOperationException(); }
}
