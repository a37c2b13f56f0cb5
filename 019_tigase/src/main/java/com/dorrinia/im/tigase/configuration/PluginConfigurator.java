package com.dorrinia.im.tigase.configuration;

import tigase.conf.ConfigItem;
import tigase.conf.ConfigRepositoryIfc;
import tigase.db.TigaseDBException;

/**
 * Configurator for tigase plugins.
 * All plugins must be in sess-man list of configuration repository.
 */
public class PluginConfigurator {

    /** repository of tigase configuration */
    private final ConfigRepositoryIfc configRepo;

    /**
     * Create configurator.
     *
     * @param configRepository repository with all tigase properties
     */
    public PluginConfigurator(final ConfigRepositoryIfc configRepository) {
        this.configRepo = configRepository;
    }

    /**
     * Change any option of plugin.
     *
     * @param pluginId id of plugin 
     * @param key name of plugin option
     * @param value any object
     * @throws TigaseDBException if configuration repository do not contains sess-man list
     */
    public void configure(final String pluginId,
            final String key, 
            final Object value) throws TigaseDBException {
        //create tigase item
        ConfigItem configItem = new ConfigItem();
        // The option is stored under the sess-man component at node "plugins-conf/<pluginId>". For
        // example, pluginId connect-sasl gives node "plugins-conf/connect-sasl" with the given key
        // and value.
        configItem.set("sess-man", "plugins-conf/" + pluginId, key, value);
        // addItem may throw TigaseDBException, and it propagates unchanged to the caller.
        configRepo.addItem(configItem);
    }
}
