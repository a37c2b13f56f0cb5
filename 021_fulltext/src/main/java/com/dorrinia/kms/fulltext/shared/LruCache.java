package com.dorrinia.kms.fulltext.shared;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU (Least recently used) cache.
 * Java has implementation in java.util.LinkedHashMap, just add construcor
 * with 3rd parameter true and override removeEldestEntry. This is simple
 * extension to enable removal listener.
 */
public class LruCache<A, B> extends LinkedHashMap<A, B> {
	private final int maxEntries;
	private EldestEntryListener<B> listener;	

	public LruCache(int maxEntries) {
		// Sized so maxEntries fit under the 0.75 load factor without a rehash: 75 entries give
		// capacity 101. Access order makes get move an entry to the most-recent end.
		super(maxEntries * 100 / 75 + 1, 0.75f, true);
		this.maxEntries = maxEntries;
	}
	
	public void setEldestEntryListener(EldestEntryListener<B> listener){
		this.listener = listener;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<A, B> eldest) {
		// LinkedHashMap calls this after each put, so at most one entry is evicted per insertion.
		// The listener sees the value before removal.
		if (super.size() > maxEntries) {
			if(listener != null){
				listener.eldestEntryRemoved(eldest.getValue());
			}
			return true;
		}
		return false;
	}
}
