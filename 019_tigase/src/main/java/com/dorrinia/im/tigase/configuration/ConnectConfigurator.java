package com.dorrinia.im.tigase.configuration;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.event.ShutdownEvent;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.tigase.ClientResolver;
import com.dorrinia.im.tigase.ComponentLookup;
import com.dorrinia.im.tigase.ConnectComponent;
import com.dorrinia.im.tigase.MessageResourceSelector;
import com.dorrinia.im.tigase.RepositoryManager;
import com.dorrinia.im.tigase.SessionProvider;
import com.dorrinia.im.tigase.auth.ConnectAuthenticator;
import com.dorrinia.im.tigase.bridge.xmpp.ResourceValidatorImpl;
import com.dorrinia.im.tigase.configuration.task.AddBoshHeaders;
import com.dorrinia.im.tigase.configuration.task.AddCertificatePaths;
import com.dorrinia.im.tigase.configuration.task.AddCrossDomainPolicy;
import com.dorrinia.im.tigase.configuration.task.AddDatabaseRoot;
import com.dorrinia.im.tigase.configuration.task.ApplyConnectComponentProperties;
import com.dorrinia.im.tigase.configuration.task.ApplyTigaseProperties;
import com.dorrinia.im.tigase.configuration.task.CheckDatabase;
import com.dorrinia.im.tigase.configuration.task.InitializeAMP;
import com.dorrinia.im.tigase.configuration.task.InitializeBindResource;
import com.dorrinia.im.tigase.configuration.task.InitializeCipherFilter;
import com.dorrinia.im.tigase.configuration.task.InitializeDisconnectPlugin;
import com.dorrinia.im.tigase.configuration.task.InitializeDomainFilter;
import com.dorrinia.im.tigase.configuration.task.InitializeDynamicRosters;
import com.dorrinia.im.tigase.configuration.task.InitializePingPlugin;
import com.dorrinia.im.tigase.configuration.task.InitializePorts;
import com.dorrinia.im.tigase.configuration.task.InitializeSASL;
import com.dorrinia.im.tigase.configuration.task.InitializeTLS;
import com.dorrinia.im.tigase.configuration.task.InitializeVCard;
import com.dorrinia.im.tigase.configuration.task.InitializeVCardFilter;
import com.dorrinia.im.tigase.configuration.task.InitiliazeIMBridgePlugin;
import com.dorrinia.im.tigase.configuration.task.SubscribeToShutdownEvent;
import com.dorrinia.im.tigase.plugin.ConversationListenerFilter;
import com.dorrinia.im.tigase.roster.IDynamicDomainRoster;
import com.dorrinia.im.tigase.roster.IPersonalRosterListener;
import com.dorrinia.im.xmpp.api.XmppException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.conf.Configurable;
import tigase.conf.ConfigurationException;
import tigase.conf.ConfiguratorAbstract;
import tigase.db.RepositoryFactory;
import tigase.db.TigaseDBException;
import tigase.db.UserRepository;
import tigase.db.jdbc.JDBCRepository;
import tigase.server.MessageRouter;
import tigase.server.QueueType;
import tigase.server.ServerComponent;
import tigase.server.xmppserver.S2SConnectionManager;
import tigase.server.xmppsession.SessionManager;

/**
 * This class connects core and tigase. It uses services provided by core
 * and configure tigase services.
 *
 * Before server is started, bootstrap class execute method {@link #init(String[])}.
 *
 * After all service are started, bootstrap class execute method 
 * {@link #initializationCompleted()}.
 */
public class ConnectConfigurator extends ConfiguratorAbstract implements RepositoryManager {

    /** LOGGER is used for logging entries into logfile. */
    private static final Logger LOG = Logger.getLogger(ConnectConfigurator.class.getName());

    /** lookup tigase repository */
    private final ComponentLookup lookup;

    /** core service api */
    private final CoreService coreService;

    /** directory with data for tigase component */
    private final File dataDirectory;

    /** dynamic roster provider */
    private final IDynamicDomainRoster dynamicRoster;

    /** listener event of personal roster */
    private final IPersonalRosterListener personalRosterListener;

    /**
     * Create connect configurator.
     *
     * @param coreService core api provider
     * @param lookup instance for lookup client's repositories
     * @param dynamicRoster provider of fake user's roster
     * @param personalRosterListener listener for listening personal roster changes
     */
    public ConnectConfigurator(final CoreService coreService,
            final ComponentLookup lookup,
            final IDynamicDomainRoster dynamicRoster,
            final IPersonalRosterListener personalRosterListener) {

        // Reads the data directory once, at construction. addRepository later uses it as the base
        // of every per-domain database path, so it must be a File.
        this.lookup = lookup;
        this.coreService = coreService;

        dataDirectory = (File) coreService.configuration().get(GlobalKey.DATA_DIR);

        this.dynamicRoster = dynamicRoster;
        this.personalRosterListener = personalRosterListener;
    }

    /*
     * (non-Javadoc)
     * @see tigase.conf.ConfiguratorAbstract#init(java.lang.String[])
     */
    @Override
    public void init(String[] args) throws ConfigurationException, TigaseDBException {
        // Each run call executes its task synchronously, in the order written, and all of them
        // finish before super.init(args). Any failure, including the checked
        // ConfigurationException and TigaseDBException, reaches callers as an XmppException with
        // INTERNAL_SERVER_ERROR and the original exception as cause.
        try {

            /*
             * Set Tigase properties
             */
            PropertySetter propertySetter = new PropertySetter();
            
            //get plugin configurator
            PluginConfigurator pluginConfigurator = new PluginConfigurator(super.configRepo);

            
            //get core config service
            ConfigurationService conf = coreService.configuration();

            //subscribe to shutdown event to close all tigase components
            run(new SubscribeToShutdownEvent(coreService.bus()), new CloseProcessor());
            
            //set tigase need options
            run(new AddDatabaseRoot(), conf);
            // Tigase properties go through propertySetter, which forwards each pair to this
            // configurator's processProperty. They are in place before super.init reads its
            // settings.
            run(new ApplyTigaseProperties(conf), propertySetter);

            //check derby database
            run(new CheckDatabase(conf), null);

            //set connect need options
            run(new ApplyConnectComponentProperties(), propertySetter);
            // Certificate paths, BOSH headers and the cross-domain policy are read from the core
            // configuration and written as Tigase properties, like the step above.
            run(new AddCertificatePaths(conf), propertySetter);
            run(new AddBoshHeaders(conf), propertySetter);
            run(new AddCrossDomainPolicy(conf), propertySetter);
            
            //initialize ports
            run(new InitializePorts(), configRepo);
            
            //initialize server services and plugins
            run(new InitializeDisconnectPlugin(pluginConfigurator), coreService.auth());
            // Each step that needs a ClientResolver builds its own from the same lookup; no
            // resolver instance is shared between tasks.
            run(new InitializeTLS(new ClientResolver(lookup)), pluginConfigurator);
            run(new InitializeCipherFilter(), coreService.securityService());
            run(new InitializeSASL(pluginConfigurator), new ClientResolver(lookup));
            run(new InitializeVCard(pluginConfigurator), coreService);
            run(new InitializeBindResource(pluginConfigurator), new ResourceValidatorImpl());
            run(new InitializeDomainFilter(pluginConfigurator), coreService);
            run(new InitializePingPlugin(lookup, coreService), pluginConfigurator);
            run(new InitializeVCardFilter(coreService), pluginConfigurator);
            run(new InitializeDynamicRosters(dynamicRoster, personalRosterListener), pluginConfigurator);
            run(new InitializeAMP(new MessageResourceSelector()), pluginConfigurator);
            run(new InitiliazeIMBridgePlugin(pluginConfigurator), coreService);


            //configure services with tigase need options
            super.init(args);
        } catch (Exception e) {
            // Wraps every failure, so a partial setup aborts the whole initialization.
            throw new XmppException("Tigase initialization failed", e, Code.INTERNAL_SERVER_ERROR);
        }
    }

    /*
     * (non-Javadoc)
     * @see tigase.conf.ConfiguratorAbstract#setProperties(java.util.Map)
     */
    @Override
    public void setProperties(Map<String, Object> props) {
        try {
            // Base properties are applied first. The cast relies on --auth-db being set to
            // ConnectAuthenticator (TigaseKey.AUTH_DB); any other authenticator class makes it
            // throw, and the catch below wraps that.
            super.setProperties(props);
            
            //configurate user repository
            ConnectAuthenticator userAuthenticator = (ConnectAuthenticator) super.getAuthRepository();
            userAuthenticator.setAuthService(coreService.auth());
            userAuthenticator.setClientSession(new ClientResolver(lookup));
            
            //configurate connect component
            AdditionalPropertySetter connectComponent = new AdditionalPropertySetter("service-im");
            // "service-im" and "im-bridge" must match the component names in TigaseKey.ENGINE_COMP
            // and IM_BRIDGE_COMP, and "disconnect-listener" must match the plugin enabled in
            // SM_PLUGINS. Objects are stored under the fully qualified class name of their type.
            connectComponent.put(ComponentLookup.class.getName(), lookup)
                    .put(ClientResolver.class.getName(), new ClientResolver(lookup))
                    .put(CoreService.class.getName(), coreService)
                    .apply();

            //configurate im bridge - server to server communication
            AdditionalPropertySetter imBridgeComponent = new AdditionalPropertySetter("im-bridge");
            imBridgeComponent.put(CoreService.class.getName(), coreService)
                    .apply();
            
            //configurate disconnect listener plugin
            AdditionalPropertySetter disconnectPlugin = new AdditionalPropertySetter("disconnect-listener");
            disconnectPlugin.put(CoreService.class.getName(), coreService).apply();
        } catch (Exception e) {
            // Any failure, including a failed cast or putProperties call, becomes an XmppException
            // with INTERNAL_SERVER_ERROR.
            throw new XmppException("Error while configuring connect component", e, Code.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Lookup for instance of presence component.
     *
     * @return instance of presence {@link ConnectComponent}
     */
    public ConnectComponent getConnectComponent() {
        return this.lookup.lookup(ConnectComponent.class);
    }

    /**
     * Lookup for instance of user repository for given domain.
     *
     * @param domain - for which is user repository search for.
     * @return instance of {@link JDBCRepository} that is exetended {@link UserRepository}
     */
    public JDBCRepository getUserRepository(String domain) {
        // A domain with no registered repository fails with RESOURCE_ERROR, passing the domain as
        // the message argument. The result is cast, so every per-domain repository must be a
        // JDBCRepository.
        UserRepository userRepo = super.getUserRepository().getRepoNoDef(domain);
        if (userRepo == null) {
            throw new XmppException("Failed to obtain repository for domain {0}", Code.RESOURCE_ERROR, domain);
        }

        return (JDBCRepository) super.getUserRepository().getRepoNoDef(domain);
    }

    /*
     * (non-Javadoc)
     * @see tigase.conf.ConfiguratorAbstract#initializationCompleted()
     */
    @Override
    public void initializationCompleted() {
        // The base completion runs first. The filters then go on three queues: SessionManager
        // outgoing, S2SConnectionManager outgoing and S2SConnectionManager incoming.
        super.initializationCompleted();
        
        // Adding conversations filter to private processors list
        // reference to SessionManager
        lookup.lookup(SessionManager.class).putFilter(new ConversationListenerFilter(
                // reference to conversations manager
                coreService.conversations(), 
                //filter for chat messages from local domain
                new ConversationListenerFilter.ChatMessage(
                        ConversationListenerFilter.BLOCK_ON_BEHALF_OF_RECIPIENT,
                        ConversationListenerFilter.BLOCK_DELAYED),
                //filter for file transfers from local domain
                new ConversationListenerFilter.FileTransfer(
                        ConversationListenerFilter.BLOCK_ON_BEHALF_OF_RECIPIENT,
                        ConversationListenerFilter.BLOCK_DELAYED),
                //filter for packets from local domain that are designed for muc
                new ConversationListenerFilter.GroupChatMessage()),
                QueueType.OUT_QUEUE);

        
        // Adding conversations filter to private processors list
        // reference to S2SConnectionManager
        lookup.lookup(S2SConnectionManager.class).putFilter(new ConversationListenerFilter(
                // reference to conversations manager
                coreService.conversations(), 
                //filter for outcoming packets from local domain
                new ConversationListenerFilter.ChatMessage(),
                //filter for outcoming packets from local domain that are designed for muc
                new ConversationListenerFilter.GroupChatMessage(),
                //filter for outcoming packets from local domain
                new ConversationListenerFilter.FileTransfer()), QueueType.OUT_QUEUE);
        
        // adding conversations filter to private processors list 
        // connect - s2s communication
        // reference to S2SConnectionManager
        lookup.lookup(S2SConnectionManager.class).putFilter(new ConversationListenerFilter(
                // reference to conversations manager
                coreService.conversations(),
                // filter for incoming packets to muc
                new ConversationListenerFilter.GroupChatMessage()),
                QueueType.IN_QUEUE);
    }

    /*
     * (non-Javadoc)
     * @see 
     * tigase.conf.ConfiguratorAbstract#getComponent(java.lang.String)
     */
    @Override
    public Configurable getComponent(String name) {
        return (Configurable) super.getComponent(name);
    }

    /*
     * (non-Javadoc)
     * @see tigase.conf.ConfiguratorAbstract#newPacketId(java.lang.String)
     */
    @Override
    public String newPacketId(String prefix) {
        return super.newPacketId(prefix);
    }

    /*
     * (non-Javadoc)
     * @see tigase.conf.ConfiguratorAbstract#release()
     */
    @Override
    public void release() {
        super.release();
    }

    /*
     * (non-Javadoc)
     * @see 
     * tigase.conf.ConfiguratorAbstract#addComponent(tigase.server.ServerComponent
     */
    @Override
    public boolean addComponent(ServerComponent component) {
        // The lookup is updated before delegating and keeps the component whatever super returns.
        // CloseProcessor later walks this lookup to release components.
        lookup.addComponent(component);
        return super.addComponent(component);
    }

    /*
     * (non-Javadoc)
     * @see 
     * tigase.conf.ConfiguratorAbstract#deleteComponent(tigase.server.ServerComponent
     * )
     */
    @Override
    public boolean deleteComponent(ServerComponent component) {
        // The lookup drops the component even when super reports that removal failed.
        lookup.deleteComponent(component);
        return super.deleteComponent(component);
    }

    /*
     * (non-Javadoc)
     * @see com.dorrinia.im.tigase.RepositoryManager#addRepository(java.lang.String)
     */
    @Override
    public void addRepository(String domain) {
        // Adding a domain that already has a repository throws DuplicateException; the existing
        // repository is left untouched.
        if (super.getUserRepository().getRepoNoDef(domain) != null)
        {
            throw new DuplicateException(domain);
        }
        
        // USER_DB.value has no format specifiers, so this returns it unchanged ("derby").
        String databaseType = String.format(TigaseKey.USER_DB.value);
        // Each domain gets its own Derby database under <dataDir>/database. For example,
        // dataDirectory /data and domain chat give "jdbc:derby:/data/database/chat" with '/' as
        // the separator.
        String databaseConnectionString = String.format(TigaseKey.USER_DB_URI.value, dataDirectory.getAbsolutePath(), domain);
        try {
            
            // No extra repository parameters are passed. A failure to create or register the
            // repository is wrapped with INTERNAL_SERVER_ERROR.
            UserRepository repository = RepositoryFactory.getUserRepository(
                    databaseType, 
                    databaseConnectionString, 
                    Collections.EMPTY_MAP);
            
            super.getUserRepository().addRepo(domain, repository);
        } catch (Exception e) {
            throw new XmppException("Adding user repository failed", e, Code.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Remove repository for given domain.
     * 
     * @param domain - name of domain 
     */
    @Override
    public void removeRepository(String domain) {
        // Removing an unknown domain throws NotFoundException instead of doing nothing.
        if (super.getUserRepository().getRepoNoDef(domain) == null)
        {
            throw new NotFoundException(domain);
        }

        super.getUserRepository().removeRepo(domain);
    }

    /**
     * Check if repository exist for domain.
     * 
     * @param domain to find repository for
     * @return true if repository about given domain exist, else false
     */
    @Override
    public boolean exist(String domain) {
        return (super.getUserRepository().getRepoNoDef(domain) != null);
    }

    /**
     * Simple method to call methods on task.
     * 
     * @param <T> paramter
     * @param task task to run
     * @param parameter param to call
     */
    private <T> void run(final Task<T> task, final T parameter)
    {
        // The type parameter ties each task to the parameter type it accepts. The call is
        // synchronous, so the order of the calls in init is the order of execution.
        task.run(parameter);
    }

    /**
     * Create and return property setter.
     * 
     * @param component name of component to set properties
     * @return instance of property setter
     */
    private AdditionalPropertySetter config(final String component)
    {
        return new AdditionalPropertySetter(component);
    }

    /**
     * Create provider of sessions held by the session manager.
     *
     * @return new session provider
     */
    public SessionProvider getSessions() {
        
        // Builds a new provider on every call around the current SessionManager found in the
        // lookup.
        return new SessionProvider(lookup.lookup(SessionManager.class), coreService.auth());
    }

    /**
     * Property setter.
     * Goals of this class is to easily set properties by {@link Configurable}
     * interface.
     */
    private class PropertySetter implements PropertyProcessor
    {
        /** {@inheritDoc} */
        @Override
        public void put(final String key, final String value) {
            // Routes the pair into the enclosing configurator's property handling, so tasks can
            // set properties without a reference to it.
            ConnectConfigurator.this.processProperty(key, value);
        }
    }

    /**
     * Property setter for additional properties.
     * This property setter has component name, that is used for applying
     * configuration to server successfully.
     */
    private class AdditionalPropertySetter
    {
        /**
         * Putting a key twice keeps only the last value. The map is never cleared, so calling
         * apply again resends every value.
         */
        private final Map<String, Object> values = new HashMap<>();

        /** component for which are properties set */
        private final String component;

        /**
         * Cretate instance of property setter.
         * 
         * @param component name of component for which will be properties set
         */
        public AdditionalPropertySetter(final String component) {
            this.component = component;
        }
        
        /**
         * Add new property.
         * 
         * @param key name of property
         * @param value property value
         * @return instance of object
         */
        public AdditionalPropertySetter put(final String key,
                final Object value) {

            values.put(key, value);
            return this;
        }
        
        /**
         * Apply new properties.
         * 
         */
        public void apply() throws ConfigurationException
        {
            // Sends all collected values at once for this component name.
            ConnectConfigurator.this.putProperties(component, values);
        }
    }

    /**
     * Listener for shutdown event.
     */
    private class CloseProcessor implements ServiceBus.EventListener<ShutdownEvent> {

        /**
         * Shutdown order: the connect component first, then the message router, then every other
         * registered component in reverse registration order, and this configurator last. Each
         * stage has its own try block, so one failure does not stop the stages after it.
         */
        @Override
        public void event(final ShutdownEvent event) {
            //close connect component
            try {
                ConnectComponent connectComponent = lookup.lookup(ConnectComponent.class);
                if (connectComponent != null) {
                    connectComponent.release();
                } else {
                    LOG.log(Level.WARNING, "Can not close connect component - component not found");
                }
            } catch (Exception e) {
                LOG.log(Level.SEVERE, "Error occured while closing message router component", e);
            }

            //close message router
            try {
                MessageRouter messageRouter = lookup.lookup(MessageRouter.class);
                if (messageRouter != null) {
                    messageRouter.release();
                } else {
                    LOG.log(Level.WARNING, "Can not close message router - component not found");
                }
            } catch (Exception e) {
                LOG.log(Level.SEVERE, "Error occured while closing message router component", e);
            }

            //close all registered components in lookup instance, in reverse order
            try {
                List<WeakReference<? extends ServerComponent> > list = lookup.getAll();
                // Starts the iterator at list.size() and walks backwards, so later-registered
                // components are released first.
                for (ListIterator<WeakReference<? extends ServerComponent> > it = list.listIterator(list.size()); it.hasPrevious(); ) {
                    WeakReference<? extends ServerComponent> component = it.previous();
                    
                    ServerComponent sComponent = component.get();

                    // Skips references already cleared by garbage collection. It also skips the
                    // connect component and the router, which were released in the steps above.
                    if (sComponent == null || sComponent instanceof MessageRouter
                            || sComponent instanceof ConnectComponent) {
                        continue;
                    }

                    //avoid shutdown loop 
                    if (sComponent == ConnectConfigurator.this) {
                        continue;
                    }

                    try {
                        // A failure to release one component is logged, and the loop goes on to
                        // the rest.
                        sComponent.release();
                    } catch (Exception e) {
                        LOG.log(Level.SEVERE, "Error occured while closing component: " + (sComponent != null ? sComponent.getName() : "unknown"), e);    
                    }
                }
            } catch (Exception e) {
                LOG.log(Level.SEVERE, "Error occured while closing components", e);
            }

            try {
                // The configurator itself is released only after all components.
                ConnectConfigurator.this.release();
            } catch (Exception e) {
                LOG.log(Level.SEVERE, "Error occured while closing connect configuration component", e);
            }
        }
    }
}
