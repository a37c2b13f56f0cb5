/*
 * Runs the full-text service process. main parses arguments, sets up logging, opens a socket
 * connection server and blocks in run until shutdown. Connecting clients must register in order: a
 * COMMAND client first creates the index factory, index cache and indexing service from its
 * settings, and only then can an INDEXING client start that service or SEARCH clients share one
 * search service. Shutdown can be triggered by a SEVERE log record, a client stopping or failing,
 * an uncaught exception or a 10-second connect watchdog. It happens once through stopServer, and a
 * two-party barrier makes run wait until stopServer has finished.
 */
package com.dorrinia.kms.fulltext;

import com.dorrinia.kms.fulltext.comm.Client;
import com.dorrinia.kms.fulltext.comm.ClientEventsListener;
import com.dorrinia.kms.fulltext.comm.ClientsManager;
import com.dorrinia.kms.fulltext.comm.CommandMessageHandler;
import com.dorrinia.kms.fulltext.comm.ConnectionServer;
import com.dorrinia.kms.fulltext.comm.IndexingMessageHandler;
import com.dorrinia.kms.fulltext.comm.InitialMessageHandler;
import com.dorrinia.kms.fulltext.comm.Message;
import com.dorrinia.kms.fulltext.comm.MessageFormat;
import com.dorrinia.kms.fulltext.comm.MessageSender;
import com.dorrinia.kms.fulltext.comm.SearchMessageHandler;
import com.dorrinia.kms.fulltext.comm.SocketConnectionServer;
import com.dorrinia.kms.fulltext.index.api.IndexCache;
import com.dorrinia.kms.fulltext.index.api.IndexFactory;
import com.dorrinia.kms.fulltext.index.api.exception.IndexException;
import com.dorrinia.kms.fulltext.index.impl.IndexCacheImpl;
import com.dorrinia.kms.fulltext.index.impl.IndexFactoryImpl;
import com.dorrinia.kms.fulltext.services.IndexingService;
import com.dorrinia.kms.fulltext.services.SearchService;
import com.dorrinia.kms.fulltext.shared.TimedRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Properties;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.apache.lucene.search.BooleanQuery;

public class FullTextServer implements ErrorHandler, CommandsPerformer, InitialAuthenticator, MessageSender, ClientEventsListener,
		Thread.UncaughtExceptionHandler {
    private static final Logger LOG = Logger.getLogger(FullTextServer.class.getName());

    /**
     * Passed to the socket server in main as its client limit.
     */
    public static final int MAX_NUMBER_OF_CLIENTS = 3;

    private final ClientsManager clientsManager = new ClientsManager(this);
    private final Users users = new Users();
	/**
	 * Built on the same Users instance that is loaded later from the store path, and logged after
	 * that load for its case sensitivity.
	 */
	private final StoreFeatures storeFeatures = new StoreFeaturesImpl( users );
    private final ConnectionServer connectionServer;
    private SearchService searchService = null;
    private IndexingService indexingService = null;
    private IndexFactory indexFactory = null;
    private IndexCache indexCache = null;
    private boolean running = false;

    private boolean stopping = false;
    private final Object stoppingSync = new Object();
    /**
     * Two parties: the thread in run, once the connection server returns, and the thread in
     * stopServer, in its finally block. Neither passes until both have arrived.
     */
    private final CyclicBarrier stoppingBarrier = new CyclicBarrier(2);

    /**
     * Set by the -debug argument; when true, run does not start the connection timeout watcher.
     */
    public static boolean debugMode = false;

    /**
     * Milliseconds, used as the delay of the watcher that stops the server if no indexing service
     * is running by then.
     */
    private static final long CONNECTION_TIMEOUT = 10000;

    /**
     * Added to the package logger in main only after the server exists. From then on any SEVERE
     * record logged by any class under that logger schedules a shutdown 500 ms later. Because
     * setMessageHandler logs rejected clients at SEVERE, a rejected client ends the whole server.
     */
    private final Handler errorHandler = new Handler() {

        @Override
        public void publish(LogRecord record) {
            if (record.getLevel() == Level.SEVERE)
                asyncStopServer(500);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() throws SecurityException {
        }
    };

    /**
     * init may throw IOException; newInstance turns that into a null result, and main exits with
     * code 5 on null.
     */
    private FullTextServer(ConnectionServer connectionServer) throws IOException {
        this.connectionServer = connectionServer;
        this.connectionServer.init(clientsManager, new InitialMessageHandler(this, this));
    }

    public static FullTextServer newInstance(ConnectionServer connectionServer) {
        try {
            FullTextServer fullTextServer = new FullTextServer(connectionServer);
            return fullTextServer;
        } catch (IOException ex) {
            LOG.log(Level.SEVERE, "while binding to port", ex);
            return null;
        }
    }

    /**
     * Both run and stopServer call this, and each blocks until the other arrives. A SEVERE log
     * here reaches errorHandler again, but the resulting stopServer call returns at once because
     * stopping is already set.
     */
    private void pushMailLoopStopingBarrier() {
        try {
            stoppingBarrier.await();
        } catch (InterruptedException ex) {
            LOG.log(Level.SEVERE, "Unexpected interuption: {0}", ex);
        } catch (BrokenBarrierException ex) {
            LOG.log(Level.SEVERE, "Unexpected broken barrier: {0}", ex);
        }
    }

    public boolean isRunning() {
        return running;
    }
    
    /**
     * Blocks the calling thread for the server's whole life: it sets up timers and global
     * settings, runs the connection server, then tears down and waits at the barrier for
     * stopServer.
     */
    private void run() {

        TimedRunner memoryUsageLogger = new TimedRunner("MemoryUsageLogger") {

            private Runtime runtime = Runtime.getRuntime();
            
            @Override
            public void run() {
                // Used memory is computed as total heap minus free heap, both in bytes.
                LOG.log(Level.INFO, "Memory usage info, used: {0}, total: {1}", new Object[] {
                    runtime.totalMemory() - runtime.freeMemory(),
                    runtime.totalMemory()
                });
            }
        };
        memoryUsageLogger.start();
        memoryUsageLogger.schedule(60000, true);


        TimedRunner connectionTimeout = new TimedRunner("ConnectionTimeoutWather") {

            public void run() {
                // Stops the server if, when it fires, no shutdown is in progress and either no
                // COMMAND client has created the indexing service or no INDEXING client has
                // started it.
                if(!stopping && (indexingService == null || !indexingService.isRunning())) {
                    LOG.log(Level.SEVERE, "Connection timeout, mailserver is still not connected.");
                    asyncStopServer();
                }
            }
        };
        if (!debugMode) {
            connectionTimeout.start();
            connectionTimeout.schedule(CONNECTION_TIMEOUT, false);
        }

        DefaultUncaughtExceptionHandler.addUncaughtExceptionHandler(this);

        // This is a process-wide Lucene limit; queries with more boolean clauses than this throw
        // instead of running.
        BooleanQuery.setMaxClauseCount(3072);
        LOG.log(Level.INFO, "Maximum query term count is set to {0}", BooleanQuery.getMaxClauseCount());

        this.running = true;

        // Blocks until the connection server stops, normally because stopServer called its stop.
        this.connectionServer.run();

        connectionTimeout.stop();

        connectionServer.stop();

        // Waits here until stopServer's finally block, so run returns only after the whole
        // shutdown sequence is done.
        pushMailLoopStopingBarrier();
        
        memoryUsageLogger.stop();
        
        this.running = false;
    }

    public void stopClient(Client client) {
        client.stop();
        clientsManager.removeClient(client);
    }

    /**
     * Returns false to reject a client. The order rules are: exactly one COMMAND client before
     * anything else, an INDEXING client only after it, and at most one running indexing service.
     * SEARCH clients need both the cache and the indexing service to exist.
     */
    public boolean setMessageHandler(Client client, Client.Type type, Settings settings) {
    	// The type is set before any check, so a rejected client still carries the requested type.
    	client.setType( type );
        switch (type) {
            case COMMAND:
                // A second COMMAND client finds the cache already built and is rejected.
                if (indexCache != null) {
                    LOG.log(Level.SEVERE, "wrong order of clients");
                    return false;
                }
                String storePath = settings.get(Settings.StringType.StorePath);
                if (storePath == null) {
                    LOG.log(Level.SEVERE, "storePath setting was not received");
                    return false;
                }
                if (!new File(storePath).exists()) {
                    LOG.log(Level.SEVERE, "storePath does not exist: {0}", storePath);
                    return false;
                }
                try {
                    users.load(storePath);
					LOG.log( Level.INFO, "fulltext user database loaded, index store features: case {0}",
							storeFeatures.sensitivity() );
                } catch (IOException ex) {
                    // A missing or unreadable user database is not fatal; setup continues with
                    // whatever Users holds.
                    LOG.log(Level.INFO, "fulltext user database not found", ex);
                }
                try {
                    Integer indexMergeFactor = settings.get(Settings.IntegerType.IndexMergeFactor);
                    indexFactory = new IndexFactoryImpl(storePath, indexMergeFactor, storeFeatures);
                    int indexerCacheSize = settings.get(Settings.IntegerType.IndexerCacheSize);
                    int searcherCacheSize = settings.get(Settings.IntegerType.SearcherCacheSize);
                    indexCache = new IndexCacheImpl(indexFactory, indexerCacheSize, searcherCacheSize);
                    LOG.log(Level.FINE, "indexFactory initialized, indexMergeFactor: {0}",
                            indexMergeFactor);
                } catch (Exception ex) {
                    LOG.log(Level.SEVERE, null, ex);
                    return false;
                }
                indexingService = new IndexingService(users, this, indexCache);
                client.setMessageHandler(new CommandMessageHandler(this, indexingService, this, storeFeatures));
                return true;
            case SEARCH:
                // The check and the creation happen under one lock, so concurrent SEARCH clients
                // create at most one SearchService, which all of them then share.
                synchronized (this) {
                    if (indexCache == null || indexingService == null) {
                        LOG.log(Level.SEVERE, "wrong order of clients");
                        return false;
                    }
                    if (searchService == null) {
                        searchService = new SearchService(users, indexCache);
                        searchService.start();
                    }
                }
                client.setMessageHandler(new SearchMessageHandler(searchService, this, storeFeatures));
                return true;
            case INDEXING:
                synchronized (this) {
                    if (indexCache == null) {
                        LOG.log(Level.SEVERE, "wrong order of clients");
                        return false;
                    }
                    if (indexingService == null) {
                        LOG.log(Level.SEVERE, "wrong order of clients");
                        return false;
                    }
                    // A second INDEXING client is rejected while the first one's service is
                    // running.
                    if (indexingService.isRunning()) {
                        LOG.log(Level.SEVERE, "got two indexing clients");
                        return false;
                    }
                    indexingService.start();
                }
                client.setMessageHandler(new IndexingMessageHandler(indexingService, this, storeFeatures));
                return true;
            // Any other type is dropped from the manager and stopped here, unlike the branches
            // above, which only return false.
            default:
                clientsManager.removeClient(client);
                client.stop();
                return false;
        }
    }

    /**
     * Messages always go to the INDEXING client. With none connected the message is dropped, and
     * the SEVERE log then stops the server through errorHandler.
     */
    public void sendMessage(Message msg) {
        Client indexingClient = clientsManager.getClient(Client.Type.INDEXING);
        if (indexingClient == null) {
            LOG.log(Level.SEVERE, "no indexing client found");
        } else {
            indexingClient.sendMessage(msg);
        }
    }

    @Override
    public void messageReceived(Client client, Message msg) {
    }

    @Override
    public void messageSent(Client client, Message msg) {
    }

    /**
     * Any single client stopping or failing removes it and shuts down the whole server.
     */
    @Override
    public void stateChanged(Client client, Client.State state) {
        if (state == Client.State.STOPPED || state == Client.State.ERROR) {
            clientsManager.removeClient(client);
            asyncStopServer();
        }

    }

    private void asyncStopServer() {
        asyncStopServer(0);
    }

    /**
     * Runs stopServer on a separate thread so the caller returns immediately. This matters for the
     * log handler and client callbacks that call it. An interrupted sleep just stops without the
     * full delay.
     */
    private void asyncStopServer(int delayedShutdownTime) {
        Thread stoppingThread = new Thread("FullTextServer stopping") {

            public void run() {
                if (delayedShutdownTime > 0) {
                    try {
                        Thread.sleep(delayedShutdownTime);
                    } catch (InterruptedException ex) {
                    }
                }
                FullTextServer.this.stopServer();
            }
        };
        // A daemon thread does not keep the JVM alive if everything else has ended.
        stoppingThread.setDaemon(true);
        stoppingThread.start();
    }

    /**
     * The flag is checked and set under stoppingSync, so only the first caller runs the shutdown.
     * Later callers return at once, without waiting at the barrier.
     */
    public void stopServer() {

        synchronized (stoppingSync) {
            if (stopping) {
                return;
            }
            stopping = true;
        }

        try {
            LOG.log(Level.FINE, "Server is stopping");
            // Teardown order: clients are stopped first, then the indexing service is stopped
            // before the cache it was built with is closed. After that users are saved, the search
            // service is stopped and the connection server is stopped.
            clientsManager.stopClients();

            if (indexingService != null) {
                indexingService.stop();
            }
            if (indexCache != null) {
                try {
                    indexCache.close();
                } catch (IndexException ex) {
                    LOG.log(Level.SEVERE, "Error while closing indexCache", ex);
                }
            }
            users.save(true);
            if (searchService != null) {
                searchService.stop();
            }
            connectionServer.stop();


            // Gives the stopped clients 500 ms before haltClients is called.
            try {
                Thread.sleep(500);
            } catch (InterruptedException ex) {
                LOG.log(Level.SEVERE, null, ex);
            }
            clientsManager.haltClients();
        } finally {
            // Runs even if a step above throws, so run is always released from its barrier wait.
            pushMailLoopStopingBarrier();
        }
        LOG.log(Level.FINE, "Server is stopped.");
    }

    public FullTextServerStatus getStatus() {
        FullTextServerStatus status = new FullTextServerStatus();
        if (indexingService != null) {
            indexingService.fillStatus(status);
        }
        // setState(Running) also resets the error to NoError. The returned status therefore always
        // reports Running with NoError, whatever fillStatus set.
        status.setState(FullTextServerStatus.State.Running);

        LOG.log(Level.FINE, "Sending status: {0}", status);
        return status;
    }

    /**
     * These test helpers build requests with MessageFormat and route them to the indexing client
     * through sendMessage.
     */
    public void testGetUsers() {
        sendMessage(MessageFormat.createGetUsersMessage());
    }

    public void testGetAllChanges(User user) {
        LinkedList<User> userList = new LinkedList<User>();
        userList.add(user);
        sendMessage(MessageFormat.createGetChangesMessage(userList, 1000, 1000));
    }

    public void testGetMessage(Change change) {
        LOG.log(Level.INFO, "testGetMessage{0}", change.toString());
        LinkedList<Change> changes = new LinkedList<Change>();
        changes.add(change);
        sendMessage(MessageFormat.createGetMessagesMessage(changes));
    }

    /**
     * Replies with an error message to the client that sent the message, then stops that client
     * and removes it.
     */
    public void unexpectedMessage(Message msg) {
        LOG.log(Level.SEVERE, "got unknown message {0}", msg.getName());
        Client client = msg.getSourceClient();
        client.sendMessage(MessageFormat.createErrorMessage());
        stopClient(client);

    }

    public void unexpectedClient(Client client) {
        LOG.log(Level.SEVERE, "unexpected client {0}", client);
        client.sendMessage(MessageFormat.createErrorMessage());
        stopClient(client);
    }

    /**
     * Registered in run. It calls stopServer directly on the failing thread, which then blocks at
     * the barrier until run arrives.
     */
    public void uncaughtException(Thread t, Throwable e) {

        stopServer();
    }

    /**
     * Logs every system property whose key starts with java., sorted by key, except
     * java.library.path, which is skipped whatever its case.
     */
    public static void logJavaVersion(){
         Properties props = System.getProperties();
		LinkedList<String> keys = new LinkedList<String>();

        for(Object key : props.keySet()) {
            String sKey = key.toString();
            if ("java.library.path".equalsIgnoreCase(sKey))
                continue;
            if (sKey.startsWith("java."))
                keys.add(sKey);
        }

        Collections.sort(keys);

        for(String key : keys) {
           LOG.log(Level.INFO, "{0}: {1}", new Object[] {key, props.getProperty(key)});
        }
    }

    /**
     * Exit codes: 11 for an unknown argument, 2 for a bad pipe name or missing port, 9 if the pipe
     * cannot be opened, 10 if UTF-8 is unsupported, 3 for a non-numeric port, 8, 6 and 7 for extra
     * log file problems, and 5 if the server cannot be created.
     */
    public static void main(String[] args) {

        Logger rootLogger = Logger.getLogger("com.dorrinia.kms.fulltext");
        rootLogger.setLevel(Level.ALL);
        // Records under this package go only to the handlers added below, not to the JVM's default
        // console handler.
        rootLogger.setUseParentHandlers(false);
        
        String portStr = null;
        String pipeName = null;
        String extraLogsFile = null;
        String extraLogsLevelStr = null;

        // Each of -p, -e, -d and -l takes the following argument as its value and skips over it.
        for(int i = 0 ; i < args.length ; i++) {
            if(args[i].equals("-p")) {
                portStr = args[++i];
            } else if(args[i].equals("-e")) {
                pipeName = args[++i];
            } else if(args[i].equals("-d")) {
                extraLogsFile = args[++i];
            } else if(args[i].equals("-l")) {
                extraLogsLevelStr = args[++i];
            } else if(args[i].equals("-debug")) {
                debugMode = true;
            } else {
                // invalid argument
                System.exit(11);
            }
        }

        // logging to stderr by default
        OutputStream logOutputStream = System.err;
        if(pipeName != null) {
            // The pipe name must begin with the Windows local named-pipe prefix; anything else
            // exits with code 2.
            if(!pipeName.startsWith("\\\\.\\pipe\\")) {
                LOG.log(Level.SEVERE, "failed to open pipe for log: {0}", Arrays.toString(args));
                System.exit(2);
                return;                
            }
            try {
                LOG.log(Level.FINE, "seting logging to pipe: {0}", pipeName);
                logOutputStream = new FileOutputStream(pipeName);
            } catch (IOException ex) {
                LOG.log(Level.SEVERE, "failed to open pipe for log: {0}", Arrays.toString(args));
                System.exit(9);
                return;                                
            }
        }

        // setup logger
        try {
            // Main log output goes to stderr, or to the pipe if -e was given, as UTF-8.
            rootLogger.addHandler(new PrintStreamLogHandler(
                    new PrintStream(
                            logOutputStream,
                            true,
                            "UTF-8"), true, false, Level.INFO));
        } catch (UnsupportedEncodingException ex) {
            LOG.log(Level.SEVERE, null, ex);
            System.exit(10);
        }


        if (portStr == null) {
            LOG.log(Level.SEVERE, "Missing port parameter, args: {0}", Arrays.toString(args));
            System.exit(2);
            return;
        }

        int port;
        try {
            port = Integer.parseInt(portStr);
        } catch(NumberFormatException ex) {
            LOG.log(Level.SEVERE, "Port argument is not number");
            System.exit(3);
            return;
        }

        if(extraLogsFile != null) {
            // The level is chosen from -l: 1 gives FINE, 2 gives FINER, and any other number keeps
            // ALL. For example, -d extra.log -l 2 logs FINER and above to extra.log.
            Level logLevel = Level.ALL;
            try{
                // If -d is given without -l, the value is null and parseInt throws
                // NumberFormatException, so the level stays ALL.
                int logLevelInt = Integer.parseInt(extraLogsLevelStr);
                switch(logLevelInt){
                    case 1:
                        logLevel = Level.FINE;
                        break;
                    case 2:
                        logLevel = Level.FINER;
                        break;
                    default:
                }
            }catch(NumberFormatException ex){
                LOG.log(Level.SEVERE, "Log level is not number");
            }
            
            LOG.log(Level.INFO, "Current log level: {0}", logLevel.getName());

            // A blank -d value turns the extra log file off entirely.
            if(extraLogsFile.trim().length() != 0) {

                File file = new File(extraLogsFile);
                if (file.exists() == false) {

                    try {
                        if (file.createNewFile() == false) {
                            LOG.log(Level.SEVERE, "failed to create extra log file");
                            System.exit(8);
                            return;
                        }
                    } catch (IOException ex) {
                        LOG.log(Level.SEVERE, "failed to create extra log file", ex);
                        System.exit(8);
                        return;
                    }
                } else if (file.isDirectory() == true) {
                    LOG.log(Level.SEVERE, "second arg is not a file");
                    System.exit(6);
                    return;
                } else if (file.canWrite() == false) {
                    LOG.log(Level.SEVERE, "can not write to extra log file");
                    System.exit(7);
                    return;
                }

                try {
                    // The file is opened in append mode, so earlier contents are kept across runs.
                    rootLogger.addHandler(new ExtraLogHandler(
                            new PrintStream(
                                    new FileOutputStream(file, true),
                                    false,
                                    "UTF-8"), logLevel));
                } catch (FileNotFoundException ex) {
                    LOG.log(Level.SEVERE, "failed to create extra log file", ex);
                    System.exit(8);
                    return;
                } catch (UnsupportedEncodingException ex) {
                    LOG.log(Level.SEVERE, null, ex);
                    System.exit(10);
                }
            }
        }

        logJavaVersion();

		SocketConnectionServer socketServer = new SocketConnectionServer( port,
				MAX_NUMBER_OF_CLIENTS );
        FullTextServer server = FullTextServer.newInstance(socketServer);
        if (server == null) {
            LOG.log(Level.SEVERE, "failed to initialize server");
            System.exit(5);
            return;
        }
        // SEVERE records logged before this point, such as a bad -l value, do not trigger
        // shutdown.
        rootLogger.addHandler(server.errorHandler);
        
        LOG.log(Level.FINE, "current classpath: {0}", System.getProperties().getProperty("java.class.path", null));
        // Blocks the main thread until shutdown completes.
        server.run();
    }
}
