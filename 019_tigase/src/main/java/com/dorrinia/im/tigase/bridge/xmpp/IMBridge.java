/*
 * Tigase component that carries XMPP packets into the IM synchronization service and sends the
 * service's packets back out. setProperties subscribes once to the core bus's
 * StartupFinishedEvent, and that listener starts the IMSynchronizationServiceManager.
 * initializationCompleted builds the IMtoXmppChannel and initializes the manager with it. Each
 * inbound packet is first offered to that channel, then handed to the service's packet processor,
 * and this is retried until the packet counts as handled. Unexpected failures ask the manager's
 * watcher for a restart, while recipient errors send the sender an item-not-found reply when the
 * message reached only IM.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import com.dorrinia.im.core.api.CoreService;
import com.dorrinia.im.core.api.event.StartupFinishedEvent;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.tigase.bridge.IM.DisabledIMException;
import com.dorrinia.im.tigase.bridge.IM.IDomainInfoProvider;
import com.dorrinia.im.tigase.bridge.IM.IMSynchronizationService;
import com.dorrinia.im.tigase.bridge.IM.IMSynchronizationServiceManager;
import com.dorrinia.im.tigase.bridge.IM.PacketClassifier;
import com.dorrinia.im.tigase.bridge.communicator.ICommunicatorComponent;
import com.dorrinia.im.tigase.bridge.communicator.IMtoXmppChannel;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.AbstractMessageReceiver;
import tigase.server.Command;
import tigase.server.DisableDisco;
import tigase.server.Packet;

public class IMBridge extends AbstractMessageReceiver implements DisableDisco, ICommunicatorComponent, IDomainInfoProvider {

    public static final String IM_BRIDGE_NAME = "im-bridge";
    public static final String LOG_PREFIX = "IM Bridge: ";
    private final static Logger LOGGER = Logger.getLogger(IMBridge.class.getName());
    private final PacketClassifier packetClassifier;
    private final IMSynchronizationServiceManager iMSynchronizationServiceManager;
    private IMtoXmppChannel communicator;
    /**
     * Set once the startup listener is subscribed, so repeated setProperties calls never add a
     * second listener; it stays false while no CoreService has been supplied.
     */
    private boolean startupSubscribed;

    public IMBridge() {
        packetClassifier = new PacketClassifier(this);
        iMSynchronizationServiceManager = new IMSynchronizationServiceManager();
        startupSubscribed = false;
    }

    @Override
    public boolean isLocalDomain(String domain) {
        if(domain.equals("dorrinia-connect.private")) {
            // The private cluster domain is never treated as local.
            return false;
        }
        return vHostManager.isLocalDomain(domain);
    }

    @Override
    public void setProperties(Map<String, Object> props) {
        super.setProperties(props);
        
        // The CoreService is looked up under its class name; when it is absent, subscription waits
        // for a later setProperties call.
        CoreService coreService = (CoreService)props.get(CoreService.class.getName());
        if(coreService != null && !startupSubscribed) {
            startupSubscribed = true;
            coreService.bus().subscribe(StartupFinishedEvent.class, new StartupListener(iMSynchronizationServiceManager));
        }
    }

    @Override
    public void initializationCompleted() {
        super.initializationCompleted();
        /// Guard against repeated initialization.
        if (communicator == null) {
            LOGGER.log(Level.INFO, LOG_PREFIX + "IM Bridge initialised.");
            communicator = new IMtoXmppChannel(this);
            iMSynchronizationServiceManager.initialize(communicator, this, "sess-man@" + getDefHostName().getDomain());
        }
    }

    @Override
    public void stop() {
        super.stop();
        // Failures from the manager's stop are logged and swallowed, so stop never throws them.
        try {
            iMSynchronizationServiceManager.stop();
        } catch (IllegalStateException ex) {
            LOGGER.log(Level.INFO, "Error when stopping IM service.", ex);
        } catch (DisabledIMException ex) {
            LOGGER.log(Level.INFO, "IM bridge is disabled.", ex);
        }
    }

    /**
     * Replies with an item-not-found error only when the packet is a supported chat message, has a
     * body and went to no client other than IM; otherwise it only logs.
     */
    private void onError(Packet packet) {
        if (!packetClassifier.isSupportedChatMessage(packet)) {
            LOGGER.log(Level.INFO, "Packet is not supported message, error mesasage will not be send to sender for packet: {0}", packet.toString());
            return;
        }
        if (!packetClassifier.hasMessage(packet)) {
            LOGGER.log(Level.INFO, "Packet does not have body, error mesasage will not be send to sender for packet: {0}", packet.toString());
            return;
        }
        if (!packetClassifier.isPacketDeliveredOnlyToIM(packet)) {
            LOGGER.log(Level.INFO, "Packet was also delivered to another clinet, error mesasage will not be send to sender for packet: {0}", packet.toString());
            return;
        }
        LOGGER.log(Level.INFO, "Sending error mesasage packet: {0}", packet.toString());
        sendPacket(PacketFactory.getErrorPacket(packet));
    }

    /**
     * Polls the manager until it has a service; with waitForStartup false it makes one attempt and
     * may return null. The sleeper is created only after the first miss, so none is made when the
     * service is already up.
     */
    private IMSynchronizationService getService(boolean waitForStartup) throws InterruptedException, DisabledIMException {
        IMSynchronizationService service = null;
        VariableSleeper sleeper = null;
        while(service == null) {
            service = iMSynchronizationServiceManager.service();
            if(service != null || !waitForStartup ) {
                break;
            }
            if(sleeper == null) {
                sleeper = new VariableSleeper();
            }
            sleeper.sleep();
        }
        return service;
    }
    
    public void processPacket(Packet packet) {
        LOGGER.log(Level.FINE, (LOG_PREFIX + "Got inbound packet: {0}"), packet.toString());
        // Connection checks get an immediate OK result without needing the IM service.
        if (packet.getCommand() == Command.CHECK_USER_CONNECTION) {
            sendPacket(packet.okResult((String) null, 0));
            LOGGER.log(Level.FINE, LOG_PREFIX + "Received CHECK_USER_CONNECTION Packet.");
            return;
        }
        
        // The channel gets first look, and a true result means it consumed the packet.
        if(communicator.onReceivedPacket(packet)) {
            return;
        }
        
        // Blocks this thread until processPacketForIM returns true; it returns false only after an
        // unexpected error has requested a restart, so the same packet is retried against the
        // restarted service.
        VariableSleeper sleeper = null;
        try {
            while(!processPacketForIM(packet)) {
                if(sleeper == null) {
                    sleeper = new VariableSleeper();
                }
                sleeper.sleep();
            }
        } catch(InterruptedException ex) {
            // On interrupt the packet is abandoned, and onError may send the sender an error
            // reply.
            LOGGER.log(Level.SEVERE, LOG_PREFIX + "Interrupted while processing xmpp packet.", ex);
            onError(packet);
        }
    }
    
    /**
     * Returns true when the packet is handled or deliberately dropped (IM disabled, or an error
     * reply sent) and false only after requesting a restart.
     */
    private boolean processPacketForIM(Packet packet) throws InterruptedException {
        try {
            IMSynchronizationService service = getService(true);

            // A CLOSE command closes the connection named by the stanza's to-resource; without a
            // resource it is simply counted as handled.
            if (packet.getCommand() == Command.CLOSE) {
                LOGGER.log(Level.INFO, LOG_PREFIX + "Received CLOSE Packet.");
                if (packet.getStanzaTo() != null && packet.getStanzaTo().getResource() != null) {
                    LOGGER.log(Level.INFO, LOG_PREFIX + "Recieved command to close connection {0}", packet.getStanzaTo().getResource());
                    service.closeXmppConnection(packet.getStanzaTo().getResource());
                }
                return true;
            }

            service.IXmppPacketProcessor().processPacket(packet);
        } catch(DisabledIMException ex) {
            LOGGER.log(Level.FINEST, LOG_PREFIX + "IM bridge is disabled, ignoring packet.", ex);
        } catch (InterruptedException ex) {
            // Rethrown ahead of the Throwable catch so an interrupt reaches processPacket instead
            // of triggering a restart.
            throw ex;
        } catch (UndeclaredThrowableException | InvalidRecipient ex) {
            LOGGER.log(Level.SEVERE, LOG_PREFIX + "Error while processing xmpp packet.", ex);
            onError(packet);
        } catch (Throwable ex) {
            LOGGER.log(Level.SEVERE, LOG_PREFIX + "Error while processing xmpp packet, service will be restarted.", ex);
            // After this, the retry in processPacket waits in getService until the manager again
            // has a service.
            iMSynchronizationServiceManager.getWatcher().signalRestartNeeded();
            return false;
        }
        return true;
    }

    @Override
    public void sendPacket(Packet packet) {
        LOGGER.log(Level.FINE, (LOG_PREFIX + "Sending outbound packet: {0}"), packet.toString());
        // All outbound traffic goes through Tigase's output queue via addOutPacket.
        addOutPacket(packet);
    }

    public String getDiscoDescription() {
        return "Dorrinia Connect IM Bridge";
    }

    
    public IAuthServiceProvider getConnectionManager() {
        return iMSynchronizationServiceManager.authServiceProvider();
    }
    
    /**
     * Bus listener that starts the manager with the startup event's content; IllegalStateException
     * and DisabledIMException are logged, not thrown out of the listener.
     */
    private class StartupListener implements ServiceBus.EventListener<StartupFinishedEvent> {

        private final IMSynchronizationServiceManager imSynchronizationServiceManager;

        public StartupListener(IMSynchronizationServiceManager imSynchronizationServiceManager) {
            this.imSynchronizationServiceManager = imSynchronizationServiceManager;
        }

        @Override
        public void event(StartupFinishedEvent event) {
            try {
                imSynchronizationServiceManager.start(event.getContent());
            } catch (IllegalStateException ex) {
                LOGGER.log(Level.WARNING, "IM bridge service is in illegal state.", ex);
            } catch (DisabledIMException ex) {
                LOGGER.log(Level.INFO, "IM bridge is disabled.", ex);
            }
        }
        
    }
}
