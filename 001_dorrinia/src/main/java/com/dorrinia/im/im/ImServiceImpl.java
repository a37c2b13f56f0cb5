/*
 * Connects this bridge to an IM server through one shared ImApi. Construction reads the server
 * address, port and security flag from the specific map, falling back to localhost, 4043 and
 * false, and makes a random user name and password. register obtains a register id from the
 * server, stores it in the ImApi and starts a one-thread scheduler that pings every 20 seconds.
 * unregister resets the id to the invalid marker and shuts the scheduler down. Most other methods
 * forward straight to the shared ImApi, while createUserImClient builds a separate ImApi per user.
 * register and unregister are synchronized on the instance, so they do not interleave.
 */
package com.dorrinia.im.im;

import com.dorrinia.im.common.Threads;
import com.dorrinia.im.common.TypedProperties;
import com.dorrinia.im.connect.ConnectKey;
import com.dorrinia.im.external.IMContactID;
import com.dorrinia.im.external.IMConversation;
import com.dorrinia.im.external.IMMessage;
import com.dorrinia.im.external.IMPresence;
import com.dorrinia.im.external.ISingnalHandler;
import com.dorrinia.im.external.ImResponseEnvelope;
import com.dorrinia.im.external.ImService;
import com.dorrinia.im.external.UserImClient;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * IM service backed by the JSON ImApi.
 */
public class ImServiceImpl implements ImService {

    private final static Logger LOG = Logger.getLogger(ImServiceImpl.class.getName());

    private final static String SERVER_DEFAULT = "localhost";
    public final static int PORT_DEFAULT = 4043;
    public final static boolean SECURE_DEFAULT = false;

    /**
     * Marker register id held before register and after unregister; the shared ImApi is also
     * constructed with it.
     */
    private static final String INVALID_REGISTER_ID = "invalid";
    
    /**
     * Seconds used both as the initial delay and as the period of the ping task, so the first ping
     * runs 20 seconds after register.
     */
    private final Integer pingInterval = 20;
    private final String userName;
    private final String password;
    
    private final ImApi imApi;
    private ScheduledExecutorService scheduler;
    /**
     * Fixed local address and port handed to the server in register; unlike the server settings,
     * they are not read from the properties.
     */
    private final String listenIp = "127.0.0.1";
    private final Integer listenPort = 4044;
    
    private final String serverIp;
    private final Integer serverPort;
    private final Boolean secure;
    private String registerid = INVALID_REGISTER_ID;

    ImServiceImpl(TypedProperties global, Map<String, String> specific) {
        // Fresh UUID-based credentials per instance, so each instance registers under its own
        // newly made name and password.
        this.userName = "xmpp.bridge." + UUID.randomUUID().toString();
        this.password = "xmpp.bridge.password." + UUID.randomUUID().toString();
        this.serverIp = TypedProperties.string(ConnectKey.IMAPI_IP, specific, SERVER_DEFAULT);
        this.serverPort = TypedProperties.integer(ConnectKey.IMAPI_PORT, specific, PORT_DEFAULT);
        this.secure = TypedProperties.bool(ConnectKey.IMAPI_SECURE, specific, SECURE_DEFAULT);
        this.imApi = new ImApi(serverIp, serverPort, secure, registerid);
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public synchronized void register(ISingnalHandler watcher) {
        // The password is sent Base64-encoded; the returned id replaces the marker and is pushed
        // into the shared ImApi so forwarded calls carry it.
        registerid = imApi.register(listenIp, listenPort, userName, Base64.getEncoder().encodeToString(password.getBytes()));
        imApi.setRegisterId(registerid);
        scheduler = Executors.newScheduledThreadPool(1, Threads.create("[im service] session keep alive"));
        ApiPing pingTask = getPing(watcher);
        // The handle is given to the task only after scheduling; the first run comes a full
        // interval later, so a failing ping can normally cancel itself, and a failure before the
        // handle is set only signals the restart.
        ScheduledFuture pingTaskHandler = scheduler.scheduleAtFixedRate(pingTask, pingInterval, pingInterval, TimeUnit.SECONDS);
        pingTask.setHandler(pingTaskHandler);
        LOG.log(Level.FINE, "Started ping task with watcher {0}.", watcher.toString());
    }

    @Override
    public synchronized void unregister() {
        // Resetting the id first leaves the ImApi on the marker id even if the wait below times
        // out or is interrupted.
        registerid = INVALID_REGISTER_ID;
        imApi.setRegisterId(registerid);
        if (null != scheduler) {
            // shutdownNow interrupts a running ping and drops later runs; a wait of up to 10
            // seconds that fails is only logged, so unregister returns either way.
            scheduler.shutdownNow();
            try {
                if (!scheduler.awaitTermination(10, TimeUnit.SECONDS)) {
                    LOG.log(Level.FINE, "Im API session ping does not finish in time.");
                }
            } catch (InterruptedException ex) {
                LOG.log(Level.FINE, "Waiting for ping thread was interrupted.", ex);
            }  
        }  
        // Cleared so that a second unregister skips the shutdown.
        scheduler = null;
    }
    
    private void ping() {
        imApi.ping(registerid);
    }

    @Override
    public ImResponseEnvelope<List<IMPresence>> subscribeGlobalPresence(Integer requestId) {
        return imApi.subscribeGlobalPresence(requestId);
    }

    @Override
    public UserImClient createUserImClient(IMContactID user) {
        // Each user client gets its own ImApi tied to the user's full name and to the register id
        // held right now, so a client made before register is given the marker id.
        return new UserImClientImpl(new ImApi(serverIp, serverPort, secure, user.getFullName(), registerid));
    }

    private ApiPing getPing(ISingnalHandler watcher) {
        return new ApiPing(this, watcher);
    }
    
    @Override
    public Integer generateRequestId() {
        return imApi.generateRequestId();
    }

    @Override
    public void sendMessageOnBehalf(IMMessage imMessage, boolean markAsRead) {
        imApi.sendMessageOnBehalf(imMessage, markAsRead);
    }

    @Override
    public IMConversation createConversationOnBehalf(IMContactID initiator, List<IMContactID> participants) {
        return imApi.createConversationOnBehalf(initiator, participants);
    }
    
    /**
     * Keeps the IM API session alive; on failure signals a restart and cancels itself.
     */
    static class ApiPing implements Runnable {

        private final static Logger LOG = Logger.getLogger(ApiPing.class.getName());

        private final ImServiceImpl imService;
        private final ISingnalHandler watcher;
        /**
         * Future of this task's own schedule, set once after scheduling; cancelling it stops the
         * later runs.
         */
        private ScheduledFuture handler;

        private ApiPing(ImServiceImpl imService, ISingnalHandler watcher) {
            this.imService = imService;
            this.watcher = watcher;
            this.handler = null;
        }

        @Override
        public synchronized void run() {
            try {
                LOG.log(Level.FINE, "Im API session ping(watcher: {0})", watcher.toString());
                imService.ping();
            } catch (UndeclaredThrowableException ex) {
                LOG.log(Level.SEVERE, "IM Ping ended with error.", ex);
            } catch (Throwable ex) {
                LOG.log(Level.SEVERE, "Ping error occured with watcher " + watcher.toString() + ", IM bridge service will be restarted.", ex);
                watcher.signalRestartNeeded();
                if (null != handler) {
                    handler.cancel(false);
                }    
            }
        }
        
        public synchronized void setHandler(ScheduledFuture handler){
            this.handler = handler;
        }

    }
    
}
