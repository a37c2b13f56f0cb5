/*
 * Builds a typed property set from the startup key/value map, checking that the service and data
 * directories exist, and then keeps part of it live. The constructor fills the properties first
 * and then subscribes a listener that holds the same property object. On each "config" command
 * event, that listener rewrites the refresh period and the archive file limit. Readers and writers
 * reach the shared object through get and put with typed keys, and all() returns what
 * TypedProperties.asCopy gives for it.
 */
package com.dorrinia.im.core.configuration;

import com.dorrinia.im.common.Key;
import com.dorrinia.im.common.TypedProperties;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;

import java.io.File;
import java.util.Map;
import java.util.logging.Logger;

public class StoreConfiguration implements ConfigurationService {
    
    private final static Logger LOG = Logger.getLogger(StoreConfiguration.class.getName());
    
    private final TypedProperties properties = new TypedProperties();
    
    
    /**
     * Command line arguments processor
     * 
     * @param cmdProperties startup properties
     * @param bus           application service bus
     */
    public StoreConfiguration(Map<String,String> cmdProperties, ServiceBus bus) {
        // Parsing runs before the bus subscription, so a failed directory check throws out of the
        // constructor and no listener is ever registered.
        cmd(cmdProperties);
        
        // register command event listener
        bus.subscribe(CommandEvent.class, new CommandEventListener(properties));
    }
    
    
    /**
     * Startup arguments reader
     * 
     * @param cmdProperties command line arguments
     */
    protected final void cmd(Map<String,String> cmdProperties) {
        LOG.fine("Processing startup configuration");
        
        // working directory
        File workingDir = TypedProperties.file(GlobalKey.SERVICE_DIR, cmdProperties);
        // isDirectory is false both when the path is missing and when it names a regular file, so
        // either case stops startup with IllegalArgumentException.
        if (!workingDir.isDirectory()) {
            throw new IllegalArgumentException("Working directory " + workingDir.getAbsolutePath() + " does not exist");
        }
        // The directory is stored only after it has passed the check, so a read of this key never
        // sees an unchecked path.
        properties.put(GlobalKey.SERVICE_DIR, workingDir);
        
        // data directory
        File store = TypedProperties.file(GlobalKey.DATA_DIR, cmdProperties);
        // The data directory follows the same rule as the working directory: anything that is not
        // an existing directory aborts startup.
        if (!store.isDirectory()) {
            throw new IllegalArgumentException("Store directory " + store.getAbsolutePath() + " does not exist");
        }
        properties.put(GlobalKey.DATA_DIR, store);
        
        // remote port number
        properties.put(GlobalKey.SERVICE_REMOTE_PORT, TypedProperties.integer(GlobalKey.SERVICE_REMOTE_PORT, cmdProperties));
        
        // remote login
        properties.put(GlobalKey.SERVICE_REMOTE_LOGIN, TypedProperties.string(GlobalKey.SERVICE_REMOTE_LOGIN, cmdProperties));
        
        // remote domain
        properties.put(GlobalKey.SERVICE_REMOTE_DOMAIN, TypedProperties.string(GlobalKey.SERVICE_REMOTE_DOMAIN, cmdProperties));
        
        // hostname
        properties.put(GlobalKey.HOSTNAME, TypedProperties.string(GlobalKey.HOSTNAME, cmdProperties, "localhost"));
        
        // archive sub folder
        properties.put(GlobalKey.ARCHIVE_SUBDIR, TypedProperties.string(GlobalKey.ARCHIVE_SUBDIR, cmdProperties, null));
        
        // roster limit
        properties.put(GlobalKey.ROSTER_LIMIT, TypedProperties.integer(GlobalKey.ROSTER_LIMIT, cmdProperties));
        
        // This line is reached only when both directory checks have passed.
        LOG.info("Processing startup configuration successful");
    }
    
    
    /**
     * This writes into the same object the command listener updates, so a refresh period or
     * archive file limit set here is replaced by the next config command.
     */
    public <T> void put(Key<T> key, T value) {
        properties.put(key, value);
    }
    
    
    @Override
    public <T> T get(Key<T> key) {
        // The cast is unchecked because of erasure, so a value of the wrong type fails with
        // ClassCastException at the caller's use, not here.
        return (T) properties.get(key);
    }
    
    
    public <T> T get(Key<T> key, T defValue) {
        return (T) properties.get(key, defValue);
    }
    
    
    public TypedProperties all() {
        return TypedProperties.asCopy(properties);
    }
    
    
    /**
     * Command event listener
     */
    protected static class CommandEventListener implements ServiceBus.EventListener<CommandEvent> {
        
        /** supported command */
        private final static String COMMAND = "config";
        
        /** Default refresh cycle period in second */
        public static final int TEN_MINUTES_IN_SECONDS = 600; // 10 minutes
        
        /**
         * This is the archive file limit passed as the default when a config command is read.
         */
        private static final long FILE_LIMIT_DEFAULT = 50;
        
        /** working properties */
        private final TypedProperties properties;
        
        
        /**
         * Constructor
         */
        public CommandEventListener(TypedProperties properties) {
            // The listener keeps a reference to the configuration's own property object, so its
            // writes are what StoreConfiguration.get returns afterwards.
            this.properties = properties;
        }
        
        
        /**
         * Every config event writes both keys, with 600 seconds and 50 passed as the defaults to
         * the lookups, so one event replaces both values at once.
         */
        @Override
        public void event(CommandEvent event) {
            
            // filter unknown commands
            if (!event.interested(COMMAND)) {
                // Events for other commands are ignored, and the values already stored stay as
                // they are.
                return;
            }
            
            // refresh period
            properties.put(GlobalKey.REFRESH_PERIOD_KEY, TypedProperties.integer(GlobalKey.REFRESH_PERIOD_KEY, event.getContent(), TEN_MINUTES_IN_SECONDS));
            
            // special archive file limit
            properties.put(GlobalKey.ARCHIVE_FILE_LIMIT, TypedProperties.loong(GlobalKey.ARCHIVE_FILE_LIMIT, event.getContent(), FILE_LIMIT_DEFAULT));
        }
        
    }
    
}
