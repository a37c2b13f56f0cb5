// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.conf;

import java.util.*;

public class ConfigItem {

  public ConfigItem() {}
  public void set(String compName, String nodeName, String key, Object value) { throw new UnsupportedOperationException(); }
}
