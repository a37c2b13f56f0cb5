/*
 * Registers the AuthService passed to run with the "disconnect-listener" plugin, through the
 * PluginConfigurator fixed at construction. The service is the run input and the configurator is
 * held state. A TigaseDBException from configure is rethrown as an XmppException with
 * INTERNAL_SERVER_ERROR.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.service.AuthService;
import com.dorrinia.im.tigase.configuration.PluginConfigurator;
import com.dorrinia.im.xmpp.api.XmppException;

import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.TigaseDBException;

public class InitializeDisconnectPlugin implements Task<AuthService> {

	private final static Logger LOG = Logger.getLogger(InitializeDisconnectPlugin.class.getName());

	private final PluginConfigurator configurator;

	public InitializeDisconnectPlugin(PluginConfigurator configurator) {
		this.configurator = configurator;
	}

	@Override
	public void run(AuthService authService) {
		try {
			// The CONFIG message is written before configure, so it appears even when
			// configuration then fails.
			LOG.log(Level.CONFIG, "Starting clients disconnection listener");
			// The value is filed under the fully qualified AuthService class name rather than a
			// short literal, so moving or renaming AuthService changes this key.
			configurator.configure("disconnect-listener", AuthService.class.getName(), authService);
		} catch (TigaseDBException e) {
			throw new XmppException("Starting clients disconnection listener failed", e, Code.INTERNAL_SERVER_ERROR);
		}
	}
}
