package com.dorrinia.im.common;

/**
 * Simple callback useful for implementing Command pattern.
 * @param <T> type of element taking part in our function
 */
public interface Task<T> {
    /**
     * Same shape as Function. Acts on the element by side effect.
     */
    void run(T element);
}
