/*
 * Hands the access-policy service taken from the CoreService passed to run to the
 * "connect-domain-filter" plugin, using the configurator given at construction. A configuration
 * failure surfaces as an XmppException with INTERNAL_SERVER_ERROR that wraps the
 * TigaseDBException.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.core.api.service.AccessPolicyService;
import com.dorrinia.im.tigase.configuration.PluginConfigurator;
import com.dorrinia.im.xmpp.api.XmppException;

import tigase.db.TigaseDBException;

public class InitializeDomainFilter implements Task<CoreService> {

    private final PluginConfigurator configurator;

    public InitializeDomainFilter(PluginConfigurator configurator) {
        this.configurator = configurator;
    }

    @Override
    public void run(CoreService coreService) {
        try {
            // Only coreService.accessPolicy() is passed on, not the whole CoreService, keyed by
            // the AccessPolicyService class name.
            configurator.configure("connect-domain-filter", AccessPolicyService.class.getName(), coreService.accessPolicy());
        } catch (TigaseDBException ex) {
            throw new XmppException("Domain filter configuration failed", ex, Code.INTERNAL_SERVER_ERROR);
        }
    }
}
