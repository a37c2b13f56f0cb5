package com.dorrinia.im.common;

/**
 * Simple callback useful for implementing Command pattern.
 * @param <T> type of element taking part in our function
 */
public interface Function<T> {
    /**
     * Nothing is returned, so implementations act by side effect.
     */
    void ex(T element);
}
