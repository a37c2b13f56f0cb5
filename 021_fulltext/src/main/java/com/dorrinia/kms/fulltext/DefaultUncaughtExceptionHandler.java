/*
 * Logs any uncaught exception at SEVERE and then passes it on to every handler registered through
 * addUncaughtExceptionHandler. Logging happens on the failing thread, while the listeners run on a
 * separate daemon thread under the same lock that registration uses.
 */
package com.dorrinia.kms.fulltext;

import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Na Windows servisu se JVM ukonci a nikde canet chyba (vcetne stack trace).
 */
public class DefaultUncaughtExceptionHandler {
    
    private static final Logger LOG = Logger.getLogger(PrintStreamLogHandler.class.getName());
    
    
    /**
     * Guarded by its own monitor in both registration and notification, since LinkedList itself is
     * not synchronized.
     */
    private static final LinkedList<Thread.UncaughtExceptionHandler> listeners = new LinkedList<Thread.UncaughtExceptionHandler>();
    
    public static final Thread.UncaughtExceptionHandler UNEXPECTED_EXCEPTION_HANDLER = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable ex) {
            LOG.log(Level.SEVERE, "uncaughtException", ex);
            // The pause delays listener notification by half a second; an interrupt just ends it
            // early.
            try { Thread.sleep(500); } catch (InterruptedException ignex) { }
            
            // posluchace notifikuje samostatny daemon thread
            Thread nofifyThread = new Thread("UncaughtException nofify") {
                @Override
                public void run() {
                    synchronized (listeners) {
                        for (Thread.UncaughtExceptionHandler handler : listeners) {
                            handler.uncaughtException(t, ex);
                        }
                    }
                }
            };
            nofifyThread.setDaemon(true);
            nofifyThread.start();
        }
    };
    
    
    public static void addUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        synchronized (listeners) {
            listeners.add(handler);
        }
    }
    
    
}
