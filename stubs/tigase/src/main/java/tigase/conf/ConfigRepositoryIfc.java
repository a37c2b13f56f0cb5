// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.conf;

import tigase.db.TigaseDBException;

public interface ConfigRepositoryIfc {

	void addItem(ConfigItem item) throws TigaseDBException;
}
