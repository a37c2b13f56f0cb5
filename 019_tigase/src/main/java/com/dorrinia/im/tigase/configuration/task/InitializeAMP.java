/*
 * Hands the message resource selector to the Tigase "amp" plugin, keyed by the ResourceSelector
 * class name. A TigaseDBException from the configurator becomes an XmppException with an
 * internal-server-error code.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.tigase.MessageResourceSelector;
import com.dorrinia.im.tigase.configuration.PluginConfigurator;
import com.dorrinia.im.xmpp.api.XmppException;

import tigase.db.TigaseDBException;
import tigase.xmpp.ResourceSelector;

/**
 * Loads specific configuration for AMP plugin.
 */
public class InitializeAMP implements Task<PluginConfigurator> {

    /**
     * Supplied once at construction and passed unchanged on every run.
     */
    private final MessageResourceSelector selector;

    public InitializeAMP(MessageResourceSelector selector) {
        this.selector = selector;
    }

    @Override
    public void run(PluginConfigurator parameter) {
        try {
            parameter.configure("amp", ResourceSelector.class.getName(), selector);
        } catch (TigaseDBException e) {
            throw new XmppException("Failed to configure {0} plugin", e, Code.INTERNAL_SERVER_ERROR, "amp");
        }
    }

}
