/*
 * Passes the ClientResolver given to run into the "connect-sasl" plugin, using the configurator
 * fixed at construction. InitializeTLS does the reverse, holding the resolver and taking the
 * configurator as its run input. A TigaseDBException becomes an XmppException with
 * INTERNAL_SERVER_ERROR.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.tigase.ClientResolver;
import com.dorrinia.im.tigase.configuration.PluginConfigurator;
import com.dorrinia.im.xmpp.api.XmppException;

import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.TigaseDBException;

public class InitializeSASL implements Task<ClientResolver> {

	private final static Logger LOG = Logger.getLogger(InitializeSASL.class.getName());

	private final PluginConfigurator configurator;

	public InitializeSASL(PluginConfigurator configurator) {
		this.configurator = configurator;
	}

	@Override
	public void run(ClientResolver connectionInfo) {
		try {
			// Logged before configure, so the message appears even when configuration fails.
			LOG.log(Level.CONFIG, "Initializing SASL plugin");

			// The resolver is filed under the ClientResolver class name.
			configurator.configure("connect-sasl", ClientResolver.class.getName(), connectionInfo);
		} catch (TigaseDBException e) {
			throw new XmppException("Initializing SASL plugin failed", e, Code.INTERNAL_SERVER_ERROR);
		}
	}
}
