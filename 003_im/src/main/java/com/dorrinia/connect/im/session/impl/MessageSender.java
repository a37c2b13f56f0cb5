/*
 * Delivers messages asynchronously. start builds a bounded thread pool from Config, and push
 * submits one MessageSenderWorker per client message, returning its future. start must run before
 * push, because the executor is only created there.
 */
package com.dorrinia.connect.im.session.impl;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.inject.Inject;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.im.common.Threads;
import com.dorrinia.connect.im.session.Config;
import com.dorrinia.connect.im.session.SessionService;
import com.dorrinia.connect.im.session.rpcclient.RpcClients;
import com.dorrinia.connect.rpc.common.ResponseEnvelope;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MessageSender implements SessionService, MessageQueueClient {

    private ListeningExecutorService executor;

    private final RpcClients publisher;

    private final Config config;

    @Inject
    public MessageSender(RpcClients publisher, Config config) {
        this.publisher = publisher;
        this.config = config;
    }
    
    @Override
    public void start() {
        // Threads beyond the initial count are created only once the waiting queue is full. For
        // example, with initial 2, maximum 4 and queue 10: a third concurrent task waits, threads
        // 3 and 4 start once 10 tasks wait, and a further task is rejected with
        // RejectedExecutionException.
        ThreadPoolExecutor executorImpl
                = new ThreadPoolExecutor(config.getInitialNumberOfThreads(), 
                        config.getMaximumNumberOfThreads(), 
                        config.getIdleTimeInSeconds(), 
                        TimeUnit.SECONDS, 
                        new LinkedBlockingQueue(config.getMaximumWaitingTasks()), 
                        Threads.named("message-sender"));
        executor = MoreExecutors.listeningDecorator(executorImpl);
    }
    

    @Override
    public ListenableFuture<Void> push(ResponseEnvelope message, ServerIdentifier server, Identifier clientId, String timezone, ServerIdentifier source) {
        // publisher.get runs on the calling thread, but the provider it returns is resolved by the
        // worker when it runs.
        return executor.submit(
                new MessageSenderWorker(server, publisher.get(server, source), message, clientId, timezone)
        );
    }

}
