/*
 * Holds storage settings read once from the command line: the database home folder, defaulting to
 * "target/database", and a cross-domain flag, defaulting to false. Only the flag can change later,
 * through setCrossDomain, without a restart.
 */
package com.dorrinia.connect.im.service.impl;

import com.google.inject.Inject;
import com.dorrinia.connect.im.storage.Config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StorageConfig implements Config {
    private static final Logger LOG = LoggerFactory.getLogger(StorageConfig.class);

    private final String homeFolder;
    private boolean crossDomain;

    @Inject
    public StorageConfig(CommandLineConfig cmd) {
        homeFolder = cmd.string("data.dir", "target/database");
        crossDomain = cmd.<Boolean>bool("domain.cross", false);

        LOG.info("CrossDomain = {}", crossDomain);
    }

    @Override
    public String databasesHomeFolder() {
        return homeFolder;
    }

    @Override
    public boolean isCrossDomain() {
        return crossDomain;
    }

    @Override
    public void setCrossDomain(boolean crossDomain) {
        this.crossDomain = crossDomain;
    }
}
