// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.*;

public abstract class ConnectionManager extends AbstractMessageReceiver {

  public void openPort(Map<String, Object> port_props) throws java.io.IOException { throw new UnsupportedOperationException(); }
  public void closePort(int port, String[] ifcs) throws java.io.IOException { throw new UnsupportedOperationException(); }
  public interface Filter {
    boolean accept(java.net.InetAddress client);
    void connected(String remoteAddress, int remotePort);
    void disconnected(String remoteAddress, int remotePort);
  }
}
