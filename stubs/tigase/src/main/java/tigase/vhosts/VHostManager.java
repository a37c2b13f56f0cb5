// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.vhosts;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.script.Bindings;

import tigase.db.comp.ConfigRepository;
import tigase.server.AbstractMessageReceiver;
import tigase.server.Packet;
import tigase.util.TigaseStringprepException;

/**
 * The virtual hosts: those of --virt-hosts and those added to its repository ("comp_repo" in the
 * bindings). A host is local while it is enabled.
 */
public class VHostManager extends AbstractMessageReceiver {

	private static final Logger LOG = Logger.getLogger(VHostManager.class.getName());

	private final ConfigRepository<VHostItem> repository = new ConfigRepository<VHostItem>() {
		@Override
		protected String keyOf(VHostItem item) {
			return item.getKey();
		}
	};

	@Override
	public void setProperties(Map<String, Object> props) {
		super.setProperties(props);
		Object hosts = props.get("--virt-hosts");
		if (hosts != null) {
			for (String host : hosts.toString().split(",")) {
				if (!host.trim().isEmpty() && !repository.contains(host.trim().toLowerCase())) {
					try {
						VHostItem item = new VHostItem();
						item.setVHost(host.trim());
						repository.addItem(item);
					} catch (TigaseStringprepException e) {
						LOG.log(Level.WARNING, "Invalid virtual host {0}", host);
					}
				}
			}
		}
	}

	@Override
	public int processingInThreads() {
		return 1;
	}

	public void processPacket(Packet packet) {
		LOG.log(Level.FINE, "Packet to vhost-man dropped: {0}", packet);
	}

	public void initBindings(Bindings binds) {
		binds.put("comp_repo", repository);
	}

	public boolean isLocalDomain(String domain) {
		VHostItem item = domain == null ? null : repository.getItem(domain.toLowerCase());
		return item != null && item.isEnabled();
	}
}
