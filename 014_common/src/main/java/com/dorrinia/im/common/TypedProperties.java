/*
 * Reads typed settings from string maps through static getters and holds typed values in an
 * instance map keyed by Key. Each getter comes in a pair: the form with a default looks up key.key
 * and falls back to the default when the map is null or lacks the key, and the form without one
 * passes a null default and throws IllegalArgumentException when the outcome is null. The instance
 * methods store and read objects as they are, with no conversion.
 */
package com.dorrinia.im.common;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Properties which are used for configuring classes, kind of type safe.
 */

public class TypedProperties {

    private static final String TRUE = "true";
    private static final String ONE = "1";
    private static final String YES = "yes";

    public static Long loong(Key<Long> key, Map<String, String> properties) {
        Long result = loong(key, properties, null);
        if (result == null) {
            throw new IllegalArgumentException("Key " + key + " not found");
        }
        return result;
    }

    /**
     * A null key returns null whatever the default is, so the required form then reports the key
     * as not found.
     */
    public static Long loong(Key<Long> key, Map<String, String> properties, Long defaultValue) {
        Long result = null;
        if (key != null) {
            if (properties != null && properties.containsKey(key.key)) {
                try {
                    // A present but null value, or text such as "4.2", makes valueOf throw
                    // NumberFormatException, which is rethrown as IllegalArgumentException.
                    result = Long.valueOf(properties.get(key.key));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Value for key " + key + " can not be cast to integer");
                }
            } else {
                result = defaultValue;
            }
        }
        return result;
    }
    public static Integer integer(Key<Integer> key, Map<String, String> properties) {
        Integer result = integer(key, properties, null);
        if (result == null) {
            throw new IllegalArgumentException("Key " + key + " not found");
        }
        return result;
    }

    public static Integer integer(Key<Integer> key, Map<String, String> properties, Integer defaultValue) {
        Integer result = null;
        if (key != null) {
            if (properties != null && properties.containsKey(key.key)) {
                try {
                    // "42" gives 42; text outside the int range also fails parsing and ends in
                    // IllegalArgumentException.
                    result = Integer.valueOf(properties.get(key.key));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Value for key " + key + " can not be cast to integer");
                }
            } else {
                result = defaultValue;
            }
        }
        return result;
    }

    public static Boolean bool(Key<Boolean> key, Map<String, String> properties) {
        Boolean result = bool(key, properties, null);
        if (result == null) {
            throw new IllegalArgumentException("Key "+ key + " not found");
        }
        return result;
    }
    public static Boolean bool(Key<Boolean> key, Map<String, String> properties, Boolean defaultValue) {
        Boolean result = null;
        if (key != null) {
            if (properties != null && properties.containsKey(key.key)) {
                String property = properties.get(key.key);
                // Only "1", "true" or "yes" (the last two in any letter case) give true; any other
                // text, including "on" or a null value, gives false rather than the default.
                result = ONE.equals(property) || TRUE.equalsIgnoreCase(property) || YES.equalsIgnoreCase(property);
            } else {
                result = defaultValue;
            }
        }
        return result;
    }


    public static File file(Key<File> key, Map<String, String> properties) {
        File result = file(key, properties, null);
        if (result == null) {
            throw new IllegalArgumentException("Key "+ key + " not found");
        }
        return result;
    }
    /**
     * An absent key returns the default as given; a present key is turned into a File from its
     * text.
     */
    public static File file(Key<File> key, Map<String, String> properties, File defaultFile) {
        File result = null;
        if (key != null) {
            if (properties != null && properties.containsKey(key.key)) {
                result = new File(properties.get(key.key));
            } else {
                return defaultFile;
            }
        }
        return result;
    }

    /**
     * A key that is present but mapped to null counts as not found here.
     */
    public static String string(Key<String> key, Map<String, String> properties) {
        String result = string(key, properties, null);
        if (result == null) {
            throw new IllegalArgumentException("Key "+ key + " not found");
        }
        return result;
    }
    public static String string(Key<String> key, Map<String, String> properties, String defaultValue) {
        String result = null;
        if (key != null) {
            if (properties != null && properties.containsKey(key.key)) {
                result = properties.get(key.key);
            } else {
                result = defaultValue;
            }
        }
        return result;
    }

    /**
     * Copies map entries only, so both instances afterwards share the same value objects.
     */
    public static TypedProperties asCopy(TypedProperties from) {
        TypedProperties result = new TypedProperties();
        result.properties.putAll(from.properties);
        return result;
    }



    protected final HashMap<Key, Object> properties = new HashMap();

    public void putAll(TypedProperties from) {
        if (from != null) {
            this.properties.putAll(from.properties);
        }
    }

    public <T> void put(Key<T> key, T value) {
        properties.put(key, value);
    }

    /**
     * Returns null both for a missing key and for a key stored with null; the form with a default
     * tells the two apart with containsKey.
     */
    public <T> T get(Key<T> key) {
        return (T) properties.get(key);
    }
    public <T> T get(Key<T> key, T defaultValue) {
        T result;
        if (properties.containsKey(key)) {
            result = (T) properties.get(key);
        } else {
            result = defaultValue;
        }
        return result;
    }
}
