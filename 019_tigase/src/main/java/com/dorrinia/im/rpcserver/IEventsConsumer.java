package com.dorrinia.im.rpcserver;

/**
 * Takes the events the reverse channel receives.
 */
public interface IEventsConsumer<T> {

	void enqueue(T value) throws InterruptedException;
}
