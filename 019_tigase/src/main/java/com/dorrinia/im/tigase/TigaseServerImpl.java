/*
 * Boots the embedded XMPP server and exposes its ports, domains, users and vCard factory. start
 * runs a fixed sequence: it checks the class path against the service directory, applies system
 * properties, builds and starts the server in tigaseMain, and installs SASL last. tigaseMain wires
 * a shared user store pool and roster objects into a configurator, starts the message router that
 * the configurator names, then takes components back out of the lookup to build the port, session,
 * sender and domain services. The accessors return null until start has completed.
 */
package com.dorrinia.im.tigase;

import com.dorrinia.im.bean.VCard;
import com.dorrinia.im.common.CommandLineParser;
import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.common.error.ServiceException;
import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.tigase.configuration.ConnectConfigurator;
import com.dorrinia.im.tigase.configuration.task.ApplySystemProperties;
import com.dorrinia.im.tigase.configuration.task.CheckClassPath;
import com.dorrinia.im.tigase.configuration.task.InstallSasl;
import com.dorrinia.im.tigase.plugin.VCardWrapperFactory;
import com.dorrinia.im.tigase.roster.IDefaultRosterListener;
import com.dorrinia.im.tigase.roster.IDynamicDomainRoster;
import com.dorrinia.im.tigase.roster.IPersonalRosterListener;
import com.dorrinia.im.tigase.roster.PacketBuilder;
import com.dorrinia.im.tigase.roster.RosterFactory;
import com.dorrinia.im.tigase.roster.RosterNotify;
import com.dorrinia.im.tigase.user.XmppUsersStorePool;
import com.dorrinia.im.xmpp.api.XmppDomains;
import com.dorrinia.im.xmpp.api.XmppPorts;
import com.dorrinia.im.xmpp.api.XmppService;
import com.dorrinia.im.xmpp.api.XmppUsers;

import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.MessageRouterIfc;
import tigase.server.xmppclient.ClientConnectionManager;
import tigase.server.xmppserver.S2SConnectionManager;
import tigase.vhosts.VHostManager;

public class TigaseServerImpl implements XmppService {

	private static final Logger LOG = Logger.getLogger(TigaseServerImpl.class.getName());

	private PortServiceImpl portService;
	private DomainServiceImpl domainService;
	private ConnectConfigurator configurator;
	private SessionProvider sessions;
	private PacketSender sender;
	private IDefaultRosterListener defaultRosterListener;
	private XmppUsersStorePool storePool;

	public void start(Map<String, String> cmdProperties, CoreService coreService) throws ServiceException {
		run(new CheckClassPath(), coreService.configuration().get(GlobalKey.SERVICE_DIR));
		run(new ApplySystemProperties(), (Properties) null);
		tigaseMain(cmdProperties, coreService);
		run(new InstallSasl(), (Properties) null);
	}

	/**
	 * Generic helper so each task gets a parameter of its own type. The (Properties) null casts
	 * select T = Properties.
	 */
	private <T> void run(Task<T> task, T parameter) {
		task.run(parameter);
	}

	/**
	 * Any failure inside, including reflection errors from loading the router class, is rethrown
	 * as a ServiceException with an internal-server-error code.
	 */
	private void tigaseMain(Map<String, String> properties, CoreService coreService) throws ServiceException {
		try {
			LOG.log(Level.FINE, "Starting Tigase server");

			// configurator setup
			storePool = new XmppUsersStorePool();
			RosterFactory rosterFactory = new RosterFactory(coreService.configuration().get(GlobalKey.ROSTER_LIMIT));
			IDynamicDomainRoster dynamicDomainRoster = rosterFactory.newDynamicDomainRoster(storePool, rosterFactory.newElementMapper(coreService.groups()));
			IPersonalRosterListener personalRosterListener = rosterFactory.newPersonalRosterListener(dynamicDomainRoster, coreService.groups());
			ComponentLookup lookup = new ComponentLookup();
			// The same lookup object is given to the configurator here and queried only after
			// router.start(), so the component lookups below depend on that order.
			configurator = new ConnectConfigurator(coreService, lookup, dynamicDomainRoster, personalRosterListener);
			// The command-line style properties are turned into an argument array for init.
			configurator.init(CommandLineParser.toArray(properties));
			configurator.setName("basic-conf");
			// messageRouter setup
			String mr_class_name = configurator.getMessageRouterClassName();
			// The router class is loaded by the name the configurator gives and built with its
			// no-argument constructor; the configurator then also serves as its configuration.
			MessageRouterIfc router = (MessageRouterIfc) Class.forName(mr_class_name).newInstance();
			router.setName("message-router");
			router.setConfig(configurator);
			router.start();

			sender = configurator.getConnectComponent().getPacketSender();
			sessions = configurator.getSessions();
			storePool.setSessions(sessions); // set session provider in users
			portService = new PortServiceImpl(lookup.lookup(ClientConnectionManager.class), lookup.lookup(S2SConnectionManager.class));
			domainService = new DomainServiceImpl(coreService.configuration(), lookup.lookup(VHostManager.class), configurator);
			storePool.setDomainService(domainService); // set domain service in users

			// roster listener setup
			defaultRosterListener = rosterFactory.newDefaultRosterListener(dynamicDomainRoster, new RosterNotify(coreService.groups(), new PacketBuilder(), sessions, sender), coreService.groups());

			LOG.log(Level.INFO, "Starting Tigase server successful");
		} catch (Exception e) {
			throw new ServiceException("Starting Tigase server failed", e, Code.INTERNAL_SERVER_ERROR);
		}
	}

	@Override
	public XmppPorts ports() {
		return portService;
	}

	@Override
	public XmppUsers users(String domain) {
		// A new users facade is built on each call, over the pool's store for that domain and the
		// shared default roster listener.
		return new com.dorrinia.im.tigase.user.XmppUsers(storePool.get(domain), defaultRosterListener);
	}

	@Override
	public XmppDomains domains() {
		return domainService;
	}

	@Override
	public VCard.VCardFactory vcardFactory() {
		// Returns a new factory on each call.
		return new VCardWrapperFactory();
	}

}
