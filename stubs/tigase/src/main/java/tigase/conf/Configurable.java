// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.conf;

import java.util.*;

public interface Configurable extends tigase.server.ServerComponent {

  Map<String, Object> getDefaults(Map<String, Object> params);
  void setProperties(Map<String, Object> properties);
}
