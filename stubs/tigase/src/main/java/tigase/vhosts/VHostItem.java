// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.vhosts;

import java.util.*;

public class VHostItem {

  public VHostItem() {}
  public void setOwner(String owner) { throw new UnsupportedOperationException(); }
  public void setAdmins(String[] admins) { throw new UnsupportedOperationException(); }
  public void setVHost(String vhost) throws tigase.util.TigaseStringprepException { throw new UnsupportedOperationException(); }
  public void setEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public void setAnonymousEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public void setRegisterEnabled(boolean enabled) { throw new UnsupportedOperationException(); }
  public String getKey() { throw new UnsupportedOperationException(); }
}
