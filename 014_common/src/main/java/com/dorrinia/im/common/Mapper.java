package com.dorrinia.im.common;

/**
 * Maps a value of one type to a value of another type.
 * @param <F> Source type of value
 * @param <T> Target type to be mapped to
 */
public interface Mapper<F,T> {

    /**
     * Returning null makes CollectionUtil.map skip the value.
     */
    T map(F value);
}
