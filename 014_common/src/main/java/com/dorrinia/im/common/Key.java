package com.dorrinia.im.common;

/**
 * The name of a property whose value is of type T.
 */
public class Key<T> {

    public final String key;

    public Key(String key) {
        this.key = key;
    }

    public static <T> Key<T> with(String key) {
        return new Key<>(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key && key.equals(((Key<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
