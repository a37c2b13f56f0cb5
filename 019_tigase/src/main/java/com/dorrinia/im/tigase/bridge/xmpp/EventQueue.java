package com.dorrinia.im.tigase.bridge.xmpp;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Queue of events whose enqueue blocks while lock() is held. The lock is a nesting counter, so
 * each lock() needs its own unlock().
 */
public class EventQueue<T> implements IEventsConsumerEx<T> {

	public static final int DEFAULT_TIMEOUT = 5; /// Time out in seconds
	private final BlockingQueue<T> queue = new LinkedBlockingQueue<T>();
	private volatile int lock = 0;

	public synchronized void enqueue(T value) throws InterruptedException {
		// Loops rather than waiting once, because notifyAll wakes every waiter and the count may
		// be nonzero again by then.
		while (lock > 0) {
			// Waiting to unlock
			wait();
		}
		queue.put(value);
	}

	@Override
	public synchronized void enqueueUnchecked(T value) throws InterruptedException {
		// Ignores the lock counter, so it enqueues even while enqueue() callers are blocked.
		queue.put(value);
	}

	public int size() {
		return queue.size();
	}

	public T dequeue() throws InterruptedException {
		// Wait a limited time for an event so that the caller can regularly check
		// whether it should keep running.
		return queue.poll(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
	}

	public synchronized void clear() {
		queue.clear();
	}

	@Override
	public synchronized void lock() {
		++lock;
	}

	@Override
	public synchronized void unlock() throws IllegalStateException {
		--lock;
		if (lock < 0) {
			throw new IllegalStateException("Can't unlock more times than lock...");
		}
		// Only unlock() wakes blocked enqueue() callers.
		notifyAll();
	}
}
