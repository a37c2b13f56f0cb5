/*
 * Listens on a socket and wraps each accepted connection in a SocketClient that it registers with
 * the ClientsManager. init must run before run(), because it creates the server socket and resets
 * the count. run() accepts in a loop until stop() clears running or maxNumberOfClients connections
 * have been accepted. stop() closes and clears the server socket, which makes a blocked accept
 * throw and end the loop.
 */
package com.dorrinia.kms.fulltext.comm;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SocketConnectionServer implements ConnectionServer {

    private static final Logger LOG = Logger.getLogger(SocketConnectionServer.class.getName());
    /**
     * running controls the accept loop; stopped makes a second stop() return without closing the
     * socket again.
     */
    private volatile boolean running = false;
    private volatile boolean stopped = true;
    private int port;
    private int maxNumberOfClients;
    /**
     * Counts accepted connections since init, not current ones; it never decreases when a client
     * leaves.
     */
    private int numberOfClients = 0;
    private ServerSocket serverSocket = null;
    private ClientsManager clientsManager;
    private MessageHandler messageHandler;

    public SocketConnectionServer(int port, int maxNumberOfClients) {
        this.port = port;
        this.maxNumberOfClients = maxNumberOfClients;
    }

    @Override
    public void init(ClientsManager clientsManager, MessageHandler messageHandler) throws IOException {
        this.clientsManager = clientsManager;
        this.messageHandler = messageHandler;
        byte[] addr = new byte[]{127, 0, 0, 1};
        serverSocket = new ServerSocket(port, maxNumberOfClients, Inet4Address.getByAddress(addr));
        stopped = false;
        numberOfClients = 0;
    }

    @Override
    public void run() {
        running = true;
        try {
            while (running) {
                try {
                    LOG.log(Level.FINE, "waiting for client");
                    ServerSocket socketToAccept = serverSocket;
                    if (socketToAccept == null) {
                        break;
                    }
                    Socket socket = socketToAccept.accept();
                    SocketClient client = new SocketClient(socket, socket.getInputStream(), socket.getOutputStream(), messageHandler);
                    LOG.log(Level.FINE, "got client");
                    clientsManager.addClient(client);
                    numberOfClients++;
                    if (numberOfClients >= maxNumberOfClients) {
                        LOG.log(Level.FINE, "got maxNumberOfClients, numberOfClients: ({0}, max: {1}) END", new Object[]{numberOfClients, maxNumberOfClients});
                        break;
                    }
                } catch (IOException ex) {
                    if (running) {
                        LOG.log(Level.SEVERE, "Exception while serverSocket.accept", ex);
                    }
                }
            }
        } finally {
            running = false;
        }
        
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void stop() {
        running = false;
        if (stopped) {
            return;
        }
        stopped = true;
        try {
            serverSocket.close();
        } catch (IOException ex) {
            LOG.log(Level.SEVERE, null, ex);
        }
        serverSocket = null;
    }
}
