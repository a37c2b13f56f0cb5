// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.conf;

import java.util.*;

public class ConfigurationException extends Exception {
public ConfigurationException(String m) { super(m); }
}
