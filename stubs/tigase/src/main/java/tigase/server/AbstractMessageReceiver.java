// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.*;

public abstract class AbstractMessageReceiver implements tigase.server.ServerComponent {

  protected tigase.vhosts.VHostManager vHostManager;
  public Map<String, Object> getDefaults(Map<String, Object> params) { throw new UnsupportedOperationException(); }
  public void setProperties(Map<String, Object> props) { throw new UnsupportedOperationException(); }
  public void initializationCompleted() { throw new UnsupportedOperationException(); }
  public void setName(String name) { throw new UnsupportedOperationException(); }
  public String getName() { throw new UnsupportedOperationException(); }
  public int processingInThreads() { throw new UnsupportedOperationException(); }
  public int processingOutThreads() { throw new UnsupportedOperationException(); }
  public String getDiscoCategoryType() { throw new UnsupportedOperationException(); }
  public String getDiscoDescription() { throw new UnsupportedOperationException(); }
  public void start() { throw new UnsupportedOperationException(); }
  public void stop() { throw new UnsupportedOperationException(); }
  public void release() { throw new UnsupportedOperationException(); }
  public abstract void processPacket(Packet packet);
  public void processPacket(Packet packet, Queue<Packet> results) { throw new UnsupportedOperationException(); }
  protected boolean addOutPacket(Packet packet) { throw new UnsupportedOperationException(); }
  public tigase.xmpp.JID getDefHostName() { throw new UnsupportedOperationException(); }
  public tigase.xmpp.JID getComponentId() { throw new UnsupportedOperationException(); }
}
