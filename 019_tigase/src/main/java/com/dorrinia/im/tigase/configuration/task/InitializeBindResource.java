/*
 * Sets two options of the resource-binding plugin, which is identified by the XMPP bind namespace:
 * a default resource prefix and the ResourceValidator passed to run. Both go through the
 * configurator given at construction. A TigaseDBException from either call stops the sequence and
 * becomes an XmppException.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.tigase.configuration.PluginConfigurator;
import com.dorrinia.im.xmpp.api.XmppException;

import tigase.db.TigaseDBException;
import tigase.xmpp.ResourceValidator;

/**
 * Load specific configuration for bind resource plugin.
 */
public class InitializeBindResource implements Task<ResourceValidator> {

    /**
     * Stored as the bind plugin's def-resource-prefix option.
     */
    public static final String UNKNOWN_RESOURCE_PREFIX = "vendor-";

    private final PluginConfigurator configurator;

    public InitializeBindResource(PluginConfigurator configurator) {
        this.configurator = configurator;
    }

    @Override
    public void run(ResourceValidator resourceValidator) {
        try {
            configurator.configure("urn:ietf:params:xml:ns:xmpp-bind", "def-resource-prefix", UNKNOWN_RESOURCE_PREFIX);

            // resource validator configuration
            configurator.configure("urn:ietf:params:xml:ns:xmpp-bind", ResourceValidator.class.getName(), resourceValidator);
        } catch (TigaseDBException ex) {
            throw new XmppException("VCard configuration failed", ex, Code.INTERNAL_SERVER_ERROR);
        }
    }
}
