/*
 * Gives the "connect-vcard-fix" plugin the CoreService held since construction, keyed by the
 * CoreService class name, while the configurator arrives as the run input. On failure the
 * TigaseDBException is wrapped in an XmppException whose {0} argument is the plugin name.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.tigase.configuration.PluginConfigurator;
import com.dorrinia.im.xmpp.api.XmppException;

import tigase.db.TigaseDBException;

public class InitializeVCardFilter implements Task<PluginConfigurator> {

	private final CoreService coreService;

	public InitializeVCardFilter(CoreService coreService) {
		this.coreService = coreService;
	}

	@Override
	public void run(PluginConfigurator configurator) {
		try {
			configurator.configure("connect-vcard-fix", CoreService.class.getName(), coreService);
		} catch (TigaseDBException e) {
			throw new XmppException("Faile to configure {0} plugin", e, Code.INTERNAL_SERVER_ERROR, "connect-vcard-fix");
		}
	}
}
