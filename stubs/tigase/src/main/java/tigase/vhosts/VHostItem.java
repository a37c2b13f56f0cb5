// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.vhosts;

import tigase.util.TigaseStringprepException;
import tigase.xmpp.JID;

/**
 * A virtual host and its settings.
 */
public class VHostItem {

	private String vhost;
	private String owner;
	private String[] admins;
	private boolean enabled = true;
	private boolean anonymousEnabled;
	private boolean registerEnabled;

	public VHostItem() {
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOwner() {
		return owner;
	}

	public void setAdmins(String[] admins) {
		this.admins = admins;
	}

	public String[] getAdmins() {
		return admins;
	}

	/**
	 * @throws TigaseStringprepException if the name is not a valid domain
	 */
	public void setVHost(String vhost) throws TigaseStringprepException {
		JID jid = JID.jidInstance(vhost);
		if (jid.getLocalpart() != null || jid.getResource() != null) {
			throw new TigaseStringprepException("Not a domain: " + vhost);
		}
		this.vhost = jid.getDomain();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setAnonymousEnabled(boolean enabled) {
		this.anonymousEnabled = enabled;
	}

	public boolean isAnonymousEnabled() {
		return anonymousEnabled;
	}

	public void setRegisterEnabled(boolean enabled) {
		this.registerEnabled = enabled;
	}

	public boolean isRegisterEnabled() {
		return registerEnabled;
	}

	public String getKey() {
		return vhost;
	}
}
