/*
 * Blocking queue that keeps a FIFO list per category and serves the categories in turn, weighted
 * by a per-category frequency. A remove without a category takes up to that many items from the
 * current category before rotating to the next non-empty one. Removals by category bypass the
 * rotation. All state is guarded by the object's monitor. stop wakes waiters, and every later
 * removal returns null.
 */
package com.dorrinia.kms.fulltext.shared;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class ShapedCategoricalBlockingQueue<C, T>
{
	public static interface Matcher<T> {
		boolean match(T value);
	}
	
	private HashMap<C, Integer> frequencies = new HashMap<C, Integer>();
	private HashMap<C, LinkedList<T>> map = new HashMap<C, LinkedList<T>>();
	/**
	 * Rotation order; the head is the category currently being served.
	 */
	private LinkedList<C> categories = new LinkedList<C>();

	private volatile boolean running = true; 
	/**
	 * Total number of items across all category lists.
	 */
	private int size = 0;	
	/**
	 * Number of items the head category has given in its current turn.
	 */
	private int actualCount = 0;
	
	public ShapedCategoricalBlockingQueue(){
	}
	
	public ShapedCategoricalBlockingQueue(Collection<C> categories){
		for(C category : categories){
			addCategory(category, 1);
		}
	}
	
	public ShapedCategoricalBlockingQueue(C[] categories){
		this(Arrays.asList(categories));
	}
	
	public boolean isEmpty(){
		synchronized(this){
			return size == 0;
		}
	}
	
	public boolean isEmpty(C category){
		synchronized(this){
			LinkedList<T> list = map.get(category);
			if(list == null){
				return true;
			} else {
				return list.isEmpty();
			}
		}			
	}
	
	private LinkedList<T> addCategory(C category) {
		return addCategory(category, 1);
	}
	
	private LinkedList<T> addCategory(C category, int frequency) {
		LinkedList<T> list = new LinkedList<T>();
		map.put(category, list);
		frequencies.put(category, frequency);
		categories.add(category);
		return list;
	}	

	/**
	 * An unknown category is registered with this frequency and joins the end of the rotation.
	 */
	public void setFrequency(C category, int frequency){
		synchronized (this)
		{
			if(!map.containsKey(category)) {
				addCategory(category, frequency);
			} else {
				frequencies.put(category, frequency);
			}
		}	
	}
	
	public void add(C category, T item) {
		synchronized (this)
		{
			LinkedList<T> list = map.get(category);
			if(list == null) {
				list = addCategory(category);
			}
			
			list.add(item);
			++size;
			notifyAll();
		}
	}

	private T removeNext() {
		C category = categories.peek();
		LinkedList<T> list = map.get(category);

		// Rotate when the head list is empty, or when it has used its quota while other categories
		// still hold items. Example with frequencies A=2 and B=1, where A holds a1..a3 and B holds
		// b1: successive calls return a1 and a2, then b1 once A's quota is spent, then a3 because
		// B is empty. If only the head holds items, it keeps serving past its quota.
		if (list.isEmpty() || (size != list.size() && actualCount >= frequencies.get(category))) {
			do {
				categories.add(categories.poll());
				category = categories.peek();
				list = map.get(category);
			} while (list.isEmpty());
			actualCount = 0;
		}
		++actualCount;
		--size;

		return list.poll();
	}

	public T remove() throws InterruptedException {
		synchronized (this)
		{
			if (!running) return null;

			do {
				if(size != 0) {
					return removeNext();
				}
				wait();
			} while(running);

			return null;
		}
	}	

	public T remove(C category) throws InterruptedException {
		synchronized (this)
		{
			if (!running) return null;

			LinkedList<T> list = map.get(category);
			if(list == null) {
				// Registers the category, which also adds it to the rotation, then waits on it.
				list = addCategory(category);
			} 
			
			do {
				if(!list.isEmpty()) {
					// Taking by category leaves actualCount and the rotation untouched.
					--size;
					return list.poll();
				}
				wait();
			} while(running);
			
			return null;
		}
	}
	
	public T tryRemove() throws InterruptedException {
		synchronized (this)
		{
			if (!running) 
				return null;
			
			if(size == 0) 
				return null;
			
			return removeNext();
		}
	}	
	
	public T tryRemove(C category) throws InterruptedException {
		synchronized (this)
		{
			if (!running) 
				return null;

			LinkedList<T> list = map.get(category);
			if(list == null) {
				list = addCategory(category);
			} 				

			if(list.size() == 0)
				return null;
			
			--size;			
			return list.poll();
		}
	}

	public void stop() {
		synchronized (this){
			running = false;
			notifyAll();
		}
	}

	public int size(){
		synchronized (this){
			return size;
		}
	}	

	public int size(C category){
		synchronized (this)
		{
			LinkedList<T> list = map.get(category);
			if(list == null) 
				return 0;
			else 
				return list.size();
		}
	}	
	
	public void removeAll(Matcher<T> matcher){
		synchronized (this){
			Collection<LinkedList<T>> col = map.values();
			Iterator<LinkedList<T>> iter1 = col.iterator();
			while(iter1.hasNext()){
				LinkedList<T> list = iter1.next();
				Iterator<T> iter2 = list.iterator();
				while(iter2.hasNext()){
					T value = iter2.next();
					if(matcher.match(value)) {
						iter2.remove();
						// Keeps size in step with the lists, which removeNext relies on to find a
						// non-empty category.
						--size;
					}
				}
			}
		}
	}
}
