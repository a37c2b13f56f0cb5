// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.*;

public interface ComponentRegistrator extends ServerComponent {

  boolean addComponent(ServerComponent component);
  boolean deleteComponent(ServerComponent component);
}
