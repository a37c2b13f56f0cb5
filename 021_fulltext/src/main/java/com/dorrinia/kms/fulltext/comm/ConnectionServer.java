/*
 * Runnable server contract, set up through init with a ClientsManager and an initial
 * MessageHandler, then controlled with run and stop.
 */
package com.dorrinia.kms.fulltext.comm;

import java.io.IOException;

public interface ConnectionServer extends Runnable {

    public void init(ClientsManager clientsManager, MessageHandler initHandler) throws IOException;

    public void run();

    public boolean isRunning();

    public void stop();
}
