/*
 * Builds one CoreRuntime on the first get call and returns that same instance afterwards, so
 * properties passed to later calls are ignored. The bus and thread pool come first because most of
 * the other parts take the bus.
 */
package com.dorrinia.im.core;

import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.auth.Authentication;
import com.dorrinia.im.core.configuration.StoreConfiguration;
import com.dorrinia.im.core.conversation.ConversationServiceImpl;
import com.dorrinia.im.core.logging.LoggingManager;
import com.dorrinia.im.core.remote.RemoteControl;
import com.dorrinia.im.core.user.GroupProvider;
import com.dorrinia.im.core.user.UserAccessPolicy;

import java.util.Map;

public class CoreRuntimeFactory {

    private CoreRuntime coreRuntime = null;

    public CoreRuntime get(final Map<String, String> properties) {
        if (coreRuntime == null) {
        	ServiceBus bus = new Bus();
        	ThreadPool pool = new ThreadPool();

        	// Shutdown subscribes itself to the bus when constructed, and ErrorHandler installs
        	// the JVM-wide default uncaught-exception handler. The first get call therefore has
        	// both side effects.
        	Shutdown shutdown = new Shutdown(bus, pool);

        	ErrorHandler errorHandler = new ErrorHandler(shutdown);

        	LoggingManager manager = new LoggingManager(bus);

        	StoreConfiguration storeConfiguration    = new StoreConfiguration(properties, bus);
        	ConversationServiceImpl conversations    = new ConversationServiceImpl(bus);
        	

        	// The returned runtime still needs setXmppService and then setExtService before its
        	// remaining services exist.
        	coreRuntime = new CoreRuntime(manager,
        	storeConfiguration,
        	new Authentication(storeConfiguration, bus, errorHandler),
        	new RemoteControl(bus, errorHandler),
        	bus,
        	pool,
        	errorHandler,
        	new UserAccessPolicy(storeConfiguration),
        	conversations,
        	new GroupProvider(),
        	new com.dorrinia.im.core.service.SecurityManager());
        }
        return coreRuntime;
    }
}
