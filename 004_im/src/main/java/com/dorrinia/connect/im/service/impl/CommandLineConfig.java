package com.dorrinia.connect.im.service.impl;

import com.google.inject.Inject;
import com.google.inject.name.Named;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CommandLineConfig {

    private static final String ONE = "1";
    private static final String TRUE = "true";
    private static final String YES = "yes";

    protected final HashMap<String, String> properties = new HashMap<>();

    @Inject
    public CommandLineConfig(@Named("command-line") Map<String, String> args) {
        this.properties.putAll(args);
    }

    public void putAll(CommandLineConfig from) {
        if (from != null) {
            this.properties.putAll(from.properties);
        }
    }

    public void putAll(Map<String, String> from) {
        if (from != null) {
            this.properties.putAll(from);
        }
    }

    public String putIfAbsent(String key, String value) {
        return this.properties.putIfAbsent(key, value);
    }

    /**
     * @return Value as Long or Exception if key is not found
     * @throws IllegalArgumentException if key is not found
     */
    public Long longValue(String key) {
        Long result = longValue(key, null);

        if (result == null) {
            throw new IllegalArgumentException("Key " + key + " not found");
        }
        return result;
    }

    /**
     * @return Value as Long or defaultValue if key is not found
     * @throws IllegalArgumentException if value can not be cast to Long
     */
    public Long longValue(String key, Long defaultValue) {
        Long result = null;

        if (key != null) {
            if (this.properties != null && this.properties.containsKey(key)) {
                try {
                    result = Long.valueOf(this.properties.get(key));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Value for key " + key + " can not be cast to integer");
                }
            } else {
                result = defaultValue;
            }
        }

        return result;
    }

    /**
     * @return Value as Integer or Exception if key is not found
     * @throws IllegalArgumentException if key is not found
     */
    public Integer integer(String key) {
        Integer result = integer(key, null);

        if (result == null) {
            throw new IllegalArgumentException("Key " + key + " not found");
        }
        return result;
    }

    /**
     * @return Value as Integer or defaultValue if key is not found
     * @throws IllegalArgumentException if value can not be cast to Integer
     */
    public Integer integer(String key, Integer defaultValue) {
        Integer result = null;

        if (key != null) {
            if (this.properties != null && this.properties.containsKey(key)) {
                try {
                    result = Integer.valueOf(this.properties.get(key));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Value for key " + key + " can not be cast to integer");
                }
            } else {
                result = defaultValue;
            }
        }

        return result;
    }

    /**
     * @return true if value is 1 or true or yes. Other valus has false meaning.
     * Exception if key is not found.
     * @throws IllegalArgumentException if key is not found.
     */
    public Boolean bool(String key) {
        Boolean result = bool(key, null);

        if (result == null) {
            throw new IllegalArgumentException("Key " + key + " not found");
        }
        return result;
    }

    /**
     * @return true if value is 1 or true or yes. Other valus has false meaning.
     * DefaultValue if key is not found, null if key is null
     */
    public Boolean bool(String key, Boolean defaultValue) {
        Boolean result = null;

        if (key != null) {
            if (this.properties != null && this.properties.containsKey(key)) {
                String property = this.properties.get(key);
                if (ONE.equals(property)
                        || TRUE.equalsIgnoreCase(property)
                        || YES.equalsIgnoreCase(property)) {
                    result = Boolean.TRUE;
                } else {
                    result = Boolean.FALSE;
                }
            } else {
                result = defaultValue;
            }

        }

        return result;
    }

    /**
     * @return File or exception if key is missing
     * @throws IllegalArgumentException if key is not found
     */
    public File file(String key) {
        File result = file(key, null);

        if (result == null) {
            throw new IllegalArgumentException("Key " + key + " not found");
        }
        return result;
    }

    /**
     * @return File or defaultValue if key is missing
     */
    public File file(String key, File defaultFile) {
        File result = null;

        if (key != null) {
            if (this.properties != null && this.properties.containsKey(key)) {
                result = new File(this.properties.get(key));
            } else {
                return defaultFile;
            }
        }

        return result;
    }

    /**
     * @return String or exception if key is missing
     * @throws IllegalArgumentException if key is not found
     */
    public String string(String key) {
        String result = string(key, null);

        if (result == null) {
            throw new IllegalArgumentException("Key " + key + " not found");
        }
        return result;
    }

    /**
     * @return String or defaultValue if key is missing
     */
    public String string(String key, String defaultValue) {
        String result = null;

        if (key != null) {
            if (this.properties != null && this.properties.containsKey(key)) {
                result = this.properties.get(key);
            } else {
                result = defaultValue;
            }
        }

        return result;
    }

}
