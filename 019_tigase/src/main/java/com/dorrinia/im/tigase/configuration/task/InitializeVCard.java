/*
 * Hands the whole CoreService passed to run to the "connect-vcard" plugin, keyed by the
 * CoreService class name, using the configurator fixed at construction. A TigaseDBException from
 * configure is wrapped in an XmppException with INTERNAL_SERVER_ERROR.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.tigase.configuration.PluginConfigurator;
import com.dorrinia.im.xmpp.api.XmppException;

import tigase.db.TigaseDBException;

public class InitializeVCard implements Task<CoreService> {

    private final PluginConfigurator configurator;

    public InitializeVCard(PluginConfigurator configurator) {
        this.configurator = configurator;
    }

    @Override
    public void run(CoreService coreService) {
        try {
            // The full CoreService is passed, not one of its sub-services.
            configurator.configure("connect-vcard", CoreService.class.getName(), coreService);
        } catch (TigaseDBException ex) {
            throw new XmppException("VCard configuration failed", ex, Code.INTERNAL_SERVER_ERROR);
        }
    }
}
