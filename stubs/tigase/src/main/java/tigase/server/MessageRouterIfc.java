// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import tigase.conf.ConfiguratorAbstract;

public interface MessageRouterIfc extends ServerComponent {

	void setConfig(ConfiguratorAbstract config);

	void start();
}
