/*
 * Wires the IM side of the bridge to the XMPP side: from the config it builds the IM service, a
 * single event queue and a JSON-RPC Jetty server whose Publish method writes into that queue.
 * start brings the parts up in a fixed order: Jetty, then IM service registration with a global
 * presence subscription, then replay of any saved presence state, then the IM events processor.
 * During restart, clear snapshots each user's client presences into state, and start then rebuilds
 * those connections. stop throws the snapshot away. The accessor methods hand the shared managers
 * to the other bridge components.
 */
package com.dorrinia.im.tigase.bridge.IM;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dorrinia.im.common.Lookup;
import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.external.IMEvent;
import com.dorrinia.im.external.IMPresence;
import com.dorrinia.im.external.ISingnalHandler;
import com.dorrinia.im.external.ImService;
import com.dorrinia.im.external.ImServiceFactory;
import com.dorrinia.im.methods.Login;
import com.dorrinia.im.methods.Logout;
import com.dorrinia.im.methods.Publish;
import com.dorrinia.im.methods.WhoAmI;
import com.dorrinia.im.rpcserver.Config;
import com.dorrinia.im.rpcserver.JettyServer;
import com.dorrinia.im.rpcserver.RpcMethod;
import com.dorrinia.im.tigase.bridge.IIMSynchronizationService;
import com.dorrinia.im.tigase.bridge.IMSubscribctionsMamager;
import com.dorrinia.im.tigase.bridge.conversation.ConversationManager;
import com.dorrinia.im.tigase.bridge.xmpp.EventQueue;
import com.dorrinia.im.tigase.bridge.xmpp.IMEventsProcessor;
import com.dorrinia.im.tigase.bridge.xmpp.IXmppConnection;
import com.dorrinia.im.tigase.bridge.xmpp.IXmppConnectionManager;
import com.dorrinia.im.tigase.bridge.xmpp.IXmppPacketProcessor;
import com.dorrinia.im.tigase.bridge.xmpp.VariableSleeper;
import com.dorrinia.im.tigase.bridge.xmpp.XmppConnectionManager;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IMSynchronizationService implements IXmppConnectionManager, IIMSynchronizationService {

    private static final Logger LOGGER = Logger.getLogger(IMSynchronizationService.class.getName());

    private final XmppConnectionManager xmppConnectionManager;
    private final ConversationManager conversationManager;
    private final IMEventsProcessor imEventsProcessor;
    private final XmppPacketsProcessor xmppPacketsProcessor;
    private final JettyServer server;
    private final ImService imService;
    private final IMConnectionManager imConnectioManager;
    private final IMSubscribctionsMamager subscribctionsMamager;
    private final IDomainInfoProvider domainInfoProvider;
    private final EventQueue<IMEvent> eventQueue = new EventQueue<>();
    private List<UserPresence> state;

    public IMSynchronizationService(IDomainInfoProvider domainInfoProvider, XmppConnectionManager xmppConnectionManager, Map<String, String> config) {
        // The factory is found through Lookup, and the service is built from the config with a
        // null first argument.
        ImServiceFactory factory = (ImServiceFactory) Lookup.service(ImServiceFactory.class);
        this.imService = factory.getService(null, config);
        this.xmppConnectionManager = xmppConnectionManager;
        this.conversationManager = new ConversationManager();
        this.subscribctionsMamager = new IMSubscribctionsMamager();
        this.domainInfoProvider = domainInfoProvider;
        // The events processor drains the same queue that IM connections and the Publish RPC
        // method fill.
        this.imEventsProcessor = new IMEventsProcessor(this, eventQueue);
        this.imConnectioManager = new IMConnectionManager(imService, eventQueue, subscribctionsMamager);
        this.xmppPacketsProcessor = new XmppPacketsProcessor(this);

        ObjectMapper mapper = new ObjectMapper();

        this.server = new JettyServer(mapper, new RpcMethod[]{
            new Publish(mapper, eventQueue, subscribctionsMamager),
            new Login(imService.getUserName(), imService.getPassword()),
            new Logout(),
            new WhoAmI()
        });
        // Null means there is no presence state to replay, which is always true on the first
        // start.
        state = null;
    }

    /**
     * Retries until the server starts, so only an InterruptedException from the sleeper can end it
     * early. Throwable is caught, so errors as well as exceptions lead to another attempt.
     */
    private void startJetty() throws InterruptedException {
        boolean jettyStarted = false;
        LOGGER.log(Level.FINE, "IM Bridge: Starting jetty.");
        VariableSleeper sleeper = new VariableSleeper();
        while (!jettyStarted) {
            try {
                // Listens on port 4044 on all IPv4 interfaces.
                server.start(new Config(4044, "0.0.0.0"));
                jettyStarted = true;
            } catch (Throwable ex) {
                LOGGER.log(Level.SEVERE, "IM Bridge: Unable to start reverse channel web server.", ex);
                try {
                    // The server is shut down after a failed start so that the next attempt starts
                    // from a stopped server.
                    server.shutdown();
                } catch (Exception ex1) {
                    LOGGER.log(Level.SEVERE, "IM Bridge: Unable to stop reverse channel web server.", ex1);
                }
                sleeper.sleep();
            }
        }
        LOGGER.log(Level.FINE, "IM Bridge: Jetty started.");
    }

    private void stopJetty() {
        try {
            LOGGER.log(Level.FINE, "IM Bridge: Stopping jetty.");
            server.shutdown();
        } catch (Exception ex) {
            LOGGER.log(Level.SEVERE, "IM Bridge: Unable to stop reverse channel web server.", ex);
        }
    }

    /**
     * The queue lock is released in the outer finally, so it is freed after every attempt, whether
     * that attempt succeeds or fails, and also when sleeper.sleep throws InterruptedException.
     */
    private void startIMService(ISingnalHandler watcher) throws InterruptedException {
        boolean imServiceStarted = false;

        LOGGER.log(Level.FINE, "IM Bridge: Starting IM service.");
        VariableSleeper sleeper = new VariableSleeper();
        while (!imServiceStarted) {
            try {
                try {
                    //Lock the event queue while subscribing to global presence
                    eventQueue.lock();
                    imService.register(watcher);
                    Integer requestId = imService.generateRequestId();
                    IMContactID imadminCid = new IMContactID(".imadmin", "");
                    // The subscription for the imadmin contact is recorded under the request id
                    // before the request is sent.
                    subscribctionsMamager.addSubscription(requestId, IMPresence.class, imadminCid);
                    List<IMPresence> presenceList = (List<IMPresence>) imService.subscribeGlobalPresence(requestId).getResponse();
                    //Publish initial global presence as phantom event.
                    for (IMPresence presence : presenceList) {
                        // Only visible presences become phantom events; for example, a list of
                        // three presences in which one is offline enqueues two events.
                        if (presence.getStatus() != IMPresence.Status.offline && presence.getStatus() != IMPresence.Status.invisible) {
                            eventQueue.enqueueUnchecked(new IMEvent(presence, imadminCid));
                        }
                    }
                    imServiceStarted = true;
                } catch (RuntimeException ex) {
                    LOGGER.log(Level.INFO, "IM Bridge: Starting IM service failed.", ex);
                    // Subscriptions are dropped and the watcher unregistered so that the next
                    // attempt registers from scratch.
                    subscribctionsMamager.clear();
                    imService.unregister();
                    sleeper.sleep();
                }
            } finally {
                eventQueue.unlock();
            }
        }
        LOGGER.log(Level.FINE, "IM Bridge: IM service started.");
    }

    /**
     * applyState must come after startIMService, because building connections asks imService for
     * user clients. The events processor is started last.
     */
    public void start(ISingnalHandler watcher) throws InterruptedException {
        LOGGER.log(Level.FINE, "IM Bridge: Starting IMSynchronizationService.");
        startJetty();
        startIMService(watcher);
        applyState();
        imEventsProcessor.start(watcher);
    }

    public void restart(ISingnalHandler watcher) throws InterruptedException {
        LOGGER.log(Level.FINE, "IM Bridge: Restarting IMSynchronizationService.");
        // clear also saves the current presences into state, which the following start replays.
        clear();
        start(watcher);
    }

    private String stateToString(List<UserPresence> state) {
        String result = "";
        // Appends each entry's text followed by a line separator; an empty list yields "".
        result = state.stream().map((tmp) -> tmp.toString() + System.lineSeparator()).reduce(result, String::concat);
        return result;
    }

    /**
     * For each saved user, createConnection reuses an existing connection or makes a new one, and
     * then each client status is set on it. state is reset afterwards so the snapshot is applied
     * only once.
     */
    private void applyState() throws InterruptedException {
        if (state == null) {
            return;
        }
        LOGGER.log(Level.FINE, "IM Bridge: Applying stored presence state: {0}", stateToString(state));
        for (UserPresence tmp : state) {
            IMConnection connection = imConnectioManager.createConnection(tmp.getUserID());
            for (IMConnection.ClientStatus clientStatus : tmp.getClientStatuses()) {
                connection.setPresence(clientStatus.getStatus(), clientStatus.getClientID());
            }
        }
        state = null;
    }

    /**
     * The snapshot must be taken before destroyAllConnections, which empties the connection map;
     * taking it after would save an empty list. The processor is stopped first so that it no
     * longer consumes events while the connections are torn down.
     */
    private void clear() {
        LOGGER.log(Level.FINE, "IM Bridge: Reseting IMSynchronizationService state.");
        imEventsProcessor.stop();
        xmppConnectionManager.destroyAllConnections();
        state = imConnectioManager.getUserPresences();
        imConnectioManager.destroyAllConnections(true);
        imService.unregister();
        stopJetty();
        subscribctionsMamager.clear();
        conversationManager.clear();
        eventQueue.clear();
    }

    /**
     * Per-connection failures are already logged inside destroyAllConnections; this catch covers
     * any other RuntimeException so that the remaining shutdown steps still run. Clearing state
     * means a later start replays nothing.
     */
    public void stop() {
        LOGGER.log(Level.FINE, "IM Bridge: Stopping IMSynchronizationService.");
        try {
            imConnectioManager.destroyAllConnections(false);
        } catch (RuntimeException e) {
            LOGGER.log(Level.INFO, "IM Bridge: Error when closing im connections", e);
        }
        imEventsProcessor.stop();
        xmppConnectionManager.destroyAllConnections();
        imService.unregister();
        state = null;
        stopJetty();
    }

    @Override
    public void closeXmppConnection(String connectionId) {
        // The connection is closed and then removed from the manager; an unknown id only logs a
        // warning.
        IXmppConnection connecetion = xmppConnectionManager.getConnectionById(connectionId);
        if (connecetion != null) {
            connecetion.close();
            xmppConnectionManager.destroyConnection(connecetion);
            LOGGER.log(Level.INFO, "IM Bridge: Connection {0} closed.", connectionId);
        } else {
            LOGGER.log(Level.WARNING, "IM Bridge: Connection {0} does not exist.", connectionId);
        }
    }

    @Override
    public IMConnectionManager IMConnectionManager() {
        return imConnectioManager;
    }

    @Override
    public XmppConnectionManager XmppConnectionManager() {
        return xmppConnectionManager;
    }

    @Override
    public ConversationManager ConversationManager() {
        return conversationManager;
    }

    @Override
    public IDomainInfoProvider DomainInfoProvider() {
        return domainInfoProvider;
    }

    @Override
    public IMSubscribctionsMamager IMSubscribctionsMamager() {
        return subscribctionsMamager;
    }

    /**
     * Returns the packet processor built with this service as its context.
     */
    public IXmppPacketProcessor IXmppPacketProcessor() {
        return xmppPacketsProcessor;
    }
}
