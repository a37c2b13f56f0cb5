// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.conf;

import java.util.*;

public abstract class ConfiguratorAbstract implements tigase.server.ServerComponent {

  protected ConfigRepositoryIfc configRepo;
  public void init(String[] args) throws ConfigurationException, tigase.db.TigaseDBException { throw new UnsupportedOperationException(); }
  public void setProperties(Map<String, Object> props) { throw new UnsupportedOperationException(); }
  public void initializationCompleted() { throw new UnsupportedOperationException(); }
  public Object getComponent(String name) { throw new UnsupportedOperationException(); }
  public String newPacketId(String prefix) { throw new UnsupportedOperationException(); }
  public void release() { throw new UnsupportedOperationException(); }
  public boolean addComponent(tigase.server.ServerComponent component) { throw new UnsupportedOperationException(); }
  public boolean deleteComponent(tigase.server.ServerComponent component) { throw new UnsupportedOperationException(); }
  public tigase.db.AuthRepository getAuthRepository() { throw new UnsupportedOperationException(); }
  public tigase.db.UserRepositoryMDImpl getUserRepository() { throw new UnsupportedOperationException(); }
  public void processProperty(String key, String value) { throw new UnsupportedOperationException(); }
  public void putProperties(String compId, Map<String, Object> props) throws ConfigurationException { throw new UnsupportedOperationException(); }
  public String getMessageRouterClassName() { throw new UnsupportedOperationException(); }
  public void setName(String name) { throw new UnsupportedOperationException(); }
  public String getName() { throw new UnsupportedOperationException(); }
  public tigase.xmpp.JID getComponentId() { throw new UnsupportedOperationException(); }
  public void processPacket(tigase.server.Packet packet, Queue<tigase.server.Packet> results) { throw new UnsupportedOperationException(); }
}
