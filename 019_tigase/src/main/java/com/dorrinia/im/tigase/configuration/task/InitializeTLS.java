/*
 * Registers the ClientResolver held since construction with the "connect-starttls" plugin, through
 * the configurator passed to run. It uses the ClientResolver class name as the key, the same key
 * InitializeSASL uses for "connect-sasl". A failure is rethrown as an XmppException with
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

public class InitializeTLS implements Task<PluginConfigurator> {

	private final static Logger LOG = Logger.getLogger(InitializeTLS.class.getName());

	private final ClientResolver connectionInfo;

	public InitializeTLS(ClientResolver connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	@Override
	public void run(PluginConfigurator configurator) {
		try {
			// Logged before configure, so the message appears even when configuration fails.
			LOG.log(Level.CONFIG, "Initializing TLS plugin");

			configurator.configure("connect-starttls", ClientResolver.class.getName(), connectionInfo);
		} catch (TigaseDBException e) {
			throw new XmppException("Initializing TLS plugin failed", e, Code.INTERNAL_SERVER_ERROR);
		}
	}
}
