/*
 * Callback receiving a value evicted from a cache, such as LruCache.
 */
package com.dorrinia.kms.fulltext.shared;

public interface EldestEntryListener<T> {
	void eldestEntryRemoved(T value);
}
