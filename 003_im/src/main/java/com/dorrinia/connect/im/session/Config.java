/*
 * Settings that MessageSender.start reads to size its thread pool and bound its waiting-task
 * queue.
 */
package com.dorrinia.connect.im.session;

public interface Config {
    
    int getInitialNumberOfThreads();
    
    int getMaximumNumberOfThreads();
    
    int getIdleTimeInSeconds();
    
    int getMaximumWaitingTasks();
    
    int getApiClientTimeoutInSeconds();
}
