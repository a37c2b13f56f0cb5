/*
 * Unbounded FIFO guarded by its own monitor. add wakes a waiting taker, while remove and touch
 * block until an item arrives or stop is called. After stop, every take returns null.
 */
package com.dorrinia.kms.fulltext.shared;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BlockingQueue<T>
{
	private LinkedList<T> list = new LinkedList<T>();
	private volatile boolean running = true; 
	public static interface Matcher<T> {
		boolean match(T value);
	}

	public void add(final T message)
	{
		synchronized (this){
			list.add(message);
			// One item was added, so waking a single waiter is enough.
			notify();
		}
	}

	public void addAll(final List<T> messages){
		synchronized (this){
			for(T message : messages){
				list.add(message);
				// Notifies once per message, waking up to that many waiting takers.
				notify();
			}
		}
	}

	public T remove() throws InterruptedException {
		synchronized (this)
		{
			if (!running) return null;

			do {
				if(! list.isEmpty()) {
					return list.poll(); 
				}
				// The loop rechecks after waking because stop also wakes waiters, and then running
				// is false and null is returned.
				wait();
			} while(running);

			return null;
		}
	}

	public T tryRemove() throws InterruptedException {
		return tryRemove(null);
	}

	public T tryRemove(Matcher<T> matcher) throws InterruptedException {
		synchronized (this)
		{
			if (!running) return null;

			if(list.isEmpty())
				return null;

			// Only the head is tested, so a non-matching head returns null even if later items
			// would match.
			if(matcher != null && !matcher.match(list.peek()))
				return null;

			return list.poll();
		}
	}

	public T touch() throws InterruptedException {
		synchronized (this)
		{
			if (!running) return null;

			do {
				if(! list.isEmpty()) {
					// Blocks like remove but leaves the head in place.
					return list.peek(); 
				}
				wait();
			} while(running);

			return null;
		}
	}

	public void stop() {
		synchronized (this){
			running = false;
			notifyAll();
		}
	}

	public int size(){
		synchronized (this) {
			return list.size();
		}
	}	

	public void removeAll(Matcher<T> matcher){
		synchronized (this){
			Iterator<T> iter = list.iterator();
			while(iter.hasNext()){
				T value = iter.next();
				if(matcher.match(value)){
					iter.remove();
				}
			}
		}
	}
}
