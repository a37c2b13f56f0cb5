/*
 * Writes a "ports" entry under the "connections" node of the s2s, bosh and c2s components in a
 * Tigase config repository, setting each to an empty port list. Each entry is built by item and
 * stored with addItem. A repository failure is rethrown as an XmppException naming the component.
 * enablePort instead writes a one-port list plus settings for that port, keyed with a "port/"
 * prefix.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.xmpp.api.XmppException;

import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.conf.ConfigItem;
import tigase.conf.ConfigRepositoryIfc;
import tigase.db.TigaseDBException;
import tigase.net.ConnectionType;
import tigase.net.SocketType;

public class InitializePorts implements Task<ConfigRepositoryIfc> {

	private final static Logger LOG = Logger.getLogger(InitializePorts.class.getName());

	/**
	 * An empty array stands for no ports, and since it has no elements one shared instance can
	 * serve every component.
	 */
	private final static int[] DISABLE_ALL = new int[0];

	@Override
	public void run(ConfigRepositoryIfc configRepo) {
		LOG.log(Level.CONFIG, "Disabling all ports for components s2s, bosh");

		// Components are written one at a time, so a failure on bosh leaves s2s already written
		// and c2s untouched.
		disablePort(configRepo, "s2s");
		disablePort(configRepo, "bosh");
		disablePort(configRepo, "c2s");
	}

	protected void disablePort(ConfigRepositoryIfc configRepo, String component) {
		try {
			configRepo.addItem(item(component, "ports", DISABLE_ALL));
		} catch (TigaseDBException e) {
			throw new XmppException("Can not turn off ports for {0} component", e,
					Code.INTERNAL_SERVER_ERROR, component);
		}
	}

	protected void enablePort(ConfigRepositoryIfc configRepo, String component, int port, String domain,
			String ifc) {
		try {
			// Example: port 5222 gives the prefix "5222/", so the keys below become "5222/type",
			// "5222/socket", "5222/required", "5222/remote-host" and "5222/ifc".
			String keyPrefix = port + "/";

			// The ports list becomes exactly this one port. The keys below make it an accepting,
			// plain, not-required socket with remote-host set to domain and a single interface,
			// ifc.
			configRepo.addItem(item(component, "ports", new int[] {port}));
			configRepo.addItem(item(component, keyPrefix + "type", ConnectionType.accept));
			configRepo.addItem(item(component, keyPrefix + "socket", SocketType.plain));
			configRepo.addItem(item(component, keyPrefix + "required", false));
			configRepo.addItem(item(component, keyPrefix + "remote-host", domain));
			configRepo.addItem(item(component, keyPrefix + "ifc", new String[] {ifc}));
		} catch (TigaseDBException e) {
			throw new XmppException("Can not turn on ports for {0} component", e,
					Code.INTERNAL_SERVER_ERROR, component);
		}
	}

	protected ConfigItem item(String component, String type, Object value) {
		ConfigItem configItem = new ConfigItem();
		// Every item goes under the component's "connections" node, with type used as the key
		// inside that node.
		configItem.set(component, "connections", type, value);
		return configItem;
	}

}
