/*
 * Passes the ServiceBus taken from the CoreService given to run to the "im-bridge-synchronizator"
 * plugin, keyed by the ServiceBus class name. It goes through the configurator set at
 * construction. An error from configure is rethrown as an XmppException with
 * INTERNAL_SERVER_ERROR.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.tigase.configuration.PluginConfigurator;
import com.dorrinia.im.xmpp.api.XmppException;

import tigase.db.TigaseDBException;

public class InitiliazeIMBridgePlugin implements Task<CoreService> {

    private final PluginConfigurator configurator;

    public InitiliazeIMBridgePlugin(PluginConfigurator configurator) {
        this.configurator = configurator;
    }

    @Override
    public void run(CoreService coreService) {
        try {
            // This is the same ServiceBus key that InitializePingPlugin uses, here under a
            // different plugin id.
            configurator.configure("im-bridge-synchronizator", ServiceBus.class.getName(), coreService.bus());
        } catch (TigaseDBException ex) {
            throw new XmppException("IMBridgePlugin configuration failed", ex, Code.INTERNAL_SERVER_ERROR);
        }
    }
}
