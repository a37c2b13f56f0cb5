/*
 * Wires the storage layer into Guice: inside a private module the data source provider is bound to
 * the embedded Derby pool and the storage service to the module store manager as a singleton.
 */
package com.dorrinia.connect.im.storage;

import com.google.inject.PrivateModule;
import com.google.inject.Singleton;
import com.dorrinia.connect.im.storage.db.EmbeddedDerbyPool;
import com.dorrinia.connect.im.storage.impl.DatasourceProvider;
import com.dorrinia.connect.im.storage.impl.ModuleStoreManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Guice module that handles storage module set up
 *
 *
 */
public class StorageModule extends PrivateModule {

    private static final Logger LOG = LoggerFactory.getLogger(StorageModule.class);

    @Override
    protected void configure() {
        LOG.debug("Configuring Storage module");
        bind(DatasourceProvider.class).to(EmbeddedDerbyPool.class);
        bind(StorageService.class).to(ModuleStoreManager.class).in(Singleton.class);
        // Only StorageService leaves the private module, so other modules cannot inject the
        // DatasourceProvider binding.
        expose(StorageService.class);
    }
}
