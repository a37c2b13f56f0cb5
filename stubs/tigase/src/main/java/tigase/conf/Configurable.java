// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.conf;

import java.util.Map;

import tigase.server.ServerComponent;

/**
 * A component that is given its properties: its defaults first, then the configured values.
 */
public interface Configurable extends ServerComponent {

	Map<String, Object> getDefaults(Map<String, Object> params);

	void setProperties(Map<String, Object> properties);
}
