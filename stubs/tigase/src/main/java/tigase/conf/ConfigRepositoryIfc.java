// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.conf;

import java.util.*;

public interface ConfigRepositoryIfc {

  void addItem(ConfigItem item) throws tigase.db.TigaseDBException;
}
