/*
 * Wraps one connected socket as a message client run by two daemon threads. The sender writes
 * queued messages as UTF-8 XML, each followed by a delimiter. The receiver parses delimited
 * messages and passes them to the listeners and then the handler. start() launches both threads,
 * and a three-party barrier holds them until the caller has set RUNNING. State changes go through
 * stateSync and only move forward by sequence. Whichever loop ends first calls internalStop, which
 * stops the queue and closes the socket once; that also ends the other loop.
 */
package com.dorrinia.kms.fulltext.comm;

import com.dorrinia.kms.fulltext.DefaultUncaughtExceptionHandler;
import com.dorrinia.kms.fulltext.shared.BlockingQueue;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.LinkedList;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class SocketClient implements Client {

    /**
     * Written after every outgoing message and passed to MessagesInputStream as the input
     * delimiter, so both peers must use the same sequence.
     */
    protected final static String END_OF_MESSAGE_STR = "]]>>\n";
    protected final static byte[] END_OF_MESSAGE = END_OF_MESSAGE_STR.getBytes();
    public static final String CHARSET_NAME = "UTF-8";
    private static final Logger LOG = Logger.getLogger(SocketClient.class.getName());
    /**
     * Guards state and the internallyStopped flag; internalStop holds it while closing the socket,
     * so the close and its flag change happen together.
     */
    private final Object stateSync = new Object();
    private State state = State.INITIALIZED;
    private final Socket socket;
    private final MessagesInputStream in;
    private final BufferedInputStream bin;
    private final BufferedOutputStream out;
    private final BlockingQueue<Message> outputQueue = new BlockingQueue<>();
    private MessageHandler messageHandler;
    private Sender sender = null;
    private Receiver receiver = null;
    private boolean sending = false;
    private boolean receiving = false;
    private Type type = Type.UNKNOWN;
    /**
     * The three parties are the thread calling start(), the sender and the receiver. The loops
     * check for RUNNING right after the barrier, and start() sets RUNNING before it awaits, so
     * neither loop can see INITIALIZED and exit at once.
     */
    private final CyclicBarrier startingBarrier = new CyclicBarrier(3);
    /**
     * Set only by internalStop; it lets receivingLoop treat the IOException or SAXException caused
     * by its own socket close as a normal end rather than an ERROR.
     */
    private boolean internallyStopped = false;
    /**
     * Each fire method copies this list to an array first, so callbacks iterate over a snapshot of
     * the listeners.
     */
    private volatile LinkedList<ClientEventsListener> listeners = new LinkedList<>();
    private static final ClientEventsListener[] LISTENERS_ARRAY = new ClientEventsListener[0];

    /**
     * Input is kept both as the buffered stream, which closeSocket closes, and as the
     * delimiter-aware message stream built on it. No thread runs until start().
     */
    public SocketClient(Socket socket, InputStream in, OutputStream out, MessageHandler messageHandler) {
        this.socket = socket;
        this.bin = new BufferedInputStream(in);
        this.in = new MessagesInputStream(bin, END_OF_MESSAGE_STR.toCharArray(), false);
        this.out = new BufferedOutputStream(out);
        this.messageHandler = messageHandler;
    }

    @Override
    public State getState() {
        synchronized (stateSync) {
            return state;
        }
    }

    @Override
    public Type getType() {
        return type;
    }

    public boolean isReceiving() {
        return receiving;
    }

    public boolean isSending() {
        return sending;
    }

    @Override
    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public void sendMessage(Message message) {
        outputQueue.add(message);
    }

    @Override
    public void start() {
        if (state != State.INITIALIZED) {
            LOG.log(Level.SEVERE, "Bad client state: {0}", state.name());
            return;
        }
        receiver = new Receiver();
        sender = new Sender();
        receiver.start();
        receiving = true;
        sender.start();
        sending = true;
        setState(State.RUNNING);
        pushStartingBarrier();
    }

    @Override
    public void stop() {
        synchronized (stateSync) {
            if (state != State.RUNNING) {
                return;
            }
        }
        setState(State.STOPPING);
        outputQueue.stop();
    }

    @Override
    public void halt() {
        synchronized (stateSync) {
            if (state != State.RUNNING) {
                return;
            }
            internalStop(false);
        }
        try {
            if (Thread.currentThread() != receiver) receiver.join();
            if (Thread.currentThread() != sender) sender.join();
        } catch (InterruptedException ex) {
            LOG.log(Level.SEVERE, null, ex);
        }
        setState(State.STOPPED);
    }

    /**
     * Rejects any change whose sequence is not higher than the current one. For example, a second
     * setState(STOPPED) after STOPPED is only logged, so listeners hear each state at most once.
     * Listeners are called outside the lock.
     */
    private void setState(State state) {
        synchronized (stateSync) {
            if (this.state.getSequence() >= state.getSequence()) {
                LOG.log(Level.WARNING, "Try to change state from {0} to {1}", new Object[]{this.state, state});
                return;
            }
            this.state = state;
        }
        fireStateChanged(state);
    }

    @Override
    public void addClientEventsListener(ClientEventsListener listener) {
        listeners.add(listener);
    }

    private void fireMessageReceived(Message message) {
        for (ClientEventsListener listener: listeners.toArray(LISTENERS_ARRAY)) {
            listener.messageReceived(this, message);
        }
    }

    private void fireMessageSend(Message message) {
        for (ClientEventsListener listener : listeners.toArray(LISTENERS_ARRAY)) {
            listener.messageSent(this, message);
        }
    }

    private void fireStateChanged(State newState) {
        for (ClientEventsListener listener : listeners.toArray(LISTENERS_ARRAY)) {
            listener.stateChanged(this, newState);
        }
    }

    /**
     * Each of the three parties calls this once. If the wait is interrupted or the barrier breaks,
     * the client is halted, which does nothing unless it is already RUNNING.
     */
    private void pushStartingBarrier() {
        try {
            startingBarrier.await();
        } catch (InterruptedException ex) {
            LOG.log(Level.SEVERE, "Unexpected interuption", ex);
            halt();
        } catch (BrokenBarrierException ex) {
            LOG.log(Level.SEVERE, "Unexpected broken barrier", ex);
            halt();
        }
    }
    
    /**
     * Each message is flushed on its own so the peer gets it at once, and listeners learn of it
     * only after the flush succeeds. A null from the stopped queue ends the loop; so do a state
     * change, an IOException (state ERROR) or an interrupt. The finally block closes the socket,
     * which also ends the receiver.
     */
    private void sendingLoop() {
        pushStartingBarrier();
        LOG.log(Level.FINE, "sendingLoop() {0}", type);
        try {
            while (state == State.RUNNING) {
                Message message = outputQueue.remove();
                if (message == null) {
                    LOG.log(Level.FINE, "outputQueue return null");
                    break;
                }
                String rawMessage = message.toXML();
                LOG.log(Level.FINE, "sending message: {0}", type.name());
                LOG.log(Level.FINEST, "raw message: {0}", rawMessage);
                out.write(rawMessage.getBytes(CHARSET_NAME));
                out.write(END_OF_MESSAGE);
                out.flush();
                fireMessageSend(message);
            }
        } catch (IOException ex) {
            LOG.log(Level.SEVERE, null, ex);
            setState(State.ERROR);
        } catch (InterruptedException ex) {
            LOG.log(Level.FINE, "interrupted", ex);
        } finally {
            sending = false;
            LOG.log(Level.FINE, "sendingLoop() END {0}", type);
            internalStop(true);
        }
    }

    /**
     * A null message, or a parse that did not end at the delimiter, means the stream ended, and
     * the state becomes END_OF_LINE. nextMessage() prepares the stream for the next message before
     * handling. The handler runs on this thread, so a slow handler delays reading.
     */
    private void receivingLoop() {
        pushStartingBarrier();
        LOG.log(Level.FINE, "receivingLoop() {0}", type);
        Message.Parser messageParser = new Message.Parser();
        try {
            while (state == State.RUNNING) {
                Message message = messageParser.parse(in);
                if (message == null || !in.endOfMessageFound()) {
                    setState(State.END_OF_LINE);
                    LOG.log(Level.FINE, "got end of stream");
                    break;
                }
                in.nextMessage();
                message.setSourceClient(this);
                fireMessageReceived(message);
                LOG.log(Level.FINE, "{0} got message", type.name());
                LOG.log(Level.FINEST, type.name() + " message content: {0}", message);
                messageHandler.handleMessage(this, message);
            }
        } catch (IOException ex) {
            // After internalStop has closed the socket, a read failure is expected and is not
            // turned into ERROR.
            if (!internallyStopped) {
                LOG.log(Level.SEVERE, null, ex);
                setState(State.ERROR);
            }
        } catch (SAXException ex) {
            if (!internallyStopped) {
                LOG.log(Level.SEVERE, null, ex);
                setState(State.ERROR);
            }
        } catch (ParserConfigurationException ex) {
            LOG.log(Level.SEVERE, null, ex);
            setState(State.ERROR);
        } finally {
            receiving = false;
            LOG.log(Level.FINE, "receivingLoop() END, {0}, state {1}", new Object[]{type, state});
            internalStop(true);
        }
    }

    /**
     * Runs its body only once: the flag is checked and set under stateSync, so when the second
     * loop's finally calls it, it returns. Loops pass true to reach STOPPED; halt passes false and
     * sets STOPPED itself after the joins.
     */
    private void internalStop(boolean setStopped) {
        synchronized (stateSync) {
            if (internallyStopped) {
                return;
            }
            internallyStopped = true;
            outputQueue.stop();
            closeSocket();
            LOG.log(Level.FINE, "socket closed {0}", type);
        }
        if (setStopped) {
            setState(State.STOPPED);
        }
    }

    /**
     * Closes the socket in finally, so it is closed even when closing the buffered input throws.
     */
    private void closeSocket() {
        try {
            bin.close();
        } catch (IOException ex) {
            LOG.log(Level.SEVERE, null, ex);
        } finally {
            try {
                socket.close();
            } catch (IOException ex) {
                LOG.log(Level.SEVERE, null, ex);
            }
        }
    }

    @Override
    public String toString() {
        return "SocketClient {type:" + type + ", state:" + state + "}";
    }

    /**
     * A daemon thread, so an open client does not keep the JVM alive.
     */
    private class Sender extends Thread {

        public Sender() {
            super("SocketClient Sender");
            setDaemon(true);
        }

        @Override
        public void run() {
            setUncaughtExceptionHandler(DefaultUncaughtExceptionHandler.UNEXPECTED_EXCEPTION_HANDLER);
            sendingLoop();
            LOG.log(Level.FINE, "SENDER END, {0}, state {1}", new Object[]{type, state});
        }
    }

    private class Receiver extends Thread {

        public Receiver() {
            super("SocketClient Receiver");
            setDaemon(true);
        }

        @Override
        public void run() {
            setUncaughtExceptionHandler(DefaultUncaughtExceptionHandler.UNEXPECTED_EXCEPTION_HANDLER);
            receivingLoop();
            LOG.log(Level.FINE, "RECEIVER END, {0}, state {1}", new Object[]{type, state});
        }
    }

 }
