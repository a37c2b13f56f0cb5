/*
 * Gives the "connect-ping" plugin two values held from construction: the ComponentLookup, and the
 * ServiceBus taken from the CoreService. The configurator is the run input. If the first configure
 * call fails, the second is skipped. The TigaseDBException is then wrapped in an XmppException
 * whose {0} argument is the plugin name.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.tigase.ComponentLookup;
import com.dorrinia.im.tigase.configuration.PluginConfigurator;
import com.dorrinia.im.xmpp.api.XmppException;

import tigase.db.TigaseDBException;

public class InitializePingPlugin implements Task<PluginConfigurator> {

	private final ComponentLookup lookup;
	private final CoreService coreService;

	public InitializePingPlugin(ComponentLookup lookup, CoreService coreService) {
		this.lookup = lookup;
		this.coreService = coreService;
	}

	@Override
	public void run(PluginConfigurator configurator) {
		try {
			configurator.configure("connect-ping", ComponentLookup.class.getName(), lookup);
			// bus() is read each time run executes, not once at construction.
			configurator.configure("connect-ping", ServiceBus.class.getName(), coreService.bus());
		} catch (TigaseDBException e) {
			throw new XmppException("Faile to configure {0} plugin", e, Code.INTERNAL_SERVER_ERROR, "connect-ping");
		}
	}
}
