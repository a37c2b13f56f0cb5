/*
 * Adds a lock count that holds back checked enqueues, plus enqueueUnchecked, which ignores the
 * lock.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

import com.dorrinia.im.rpcserver.IEventsConsumer;

public interface IEventsConsumerEx<T> extends IEventsConsumer<T> {

	public void lock();
	public void unlock();

	public void enqueueUnchecked(T value) throws InterruptedException;
}
