package com.dorrinia.im.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Utility class for parsing command line options. Expects properties to be passed in format
 * <ul>
 *     <li><code>--NAME VALUE</code></li>
 *     <li><code>--NAME "VALUE VALUE"</code></li>
 *     <li><code>NAME=VALUE</code></li>
 * </ul>
 */
public class CommandLineParser {

    public static final String PROPERTY_PREFIX= "--";
    public static final String PROPERTY_DELIMITER = "=";
    public static final String QUOTE = "\"";

    private CommandLineParser() {}

    /**
     * A later occurrence of a name overwrites an earlier one. An argument that fits neither format
     * throws.
     */
    public static Map<String, String> toProperties(String[] commandLine) {
        Map<String, String> result = new HashMap<>();
        for (int i =0; i< commandLine.length; i++) {
            String[] pair = null;
            // A trailing "--NAME" with no following argument falls through to the "=" check, so
            // "--a=b" as the last argument yields the key "--a".
            if (commandLine[i].startsWith(PROPERTY_PREFIX) && i+1 < commandLine.length) {
                pair = new String[2];
                pair[0] = commandLine[i].substring(2);
                // The next argument is always taken as the value, even when it starts with "--".
                pair[1] = commandLine[++i];
            } else if (commandLine[i].contains(PROPERTY_DELIMITER)) {
                // Limit 2 keeps later delimiters in the value: "a=b=c" gives a and "b=c".
                pair = commandLine[i].split(PROPERTY_DELIMITER, 2);
            }
            if (pair == null || pair.length != 2) {
                throw new IllegalArgumentException("Either parameter name or its value is missing: " + commandLine[i]);
            }
            // The length check leaves a lone quote unchanged. A quoted value such as "a b" loses
            // its outer quotes.
            if (pair[1].startsWith(QUOTE) && pair[1].length()>1 && pair[1].endsWith(QUOTE)) {
                pair[1] = pair[1].substring(1, pair[1].length()-1);
            }
            result.put(pair[0], pair[1]);
        }
        return result;
    }

    /**
     * Creates String array from properties suitable to be passed as command line arguments.
     * @param properties to be converted, must not be null
     * @param extraFormatProperty keys which should be converted to <code>--KEY VALUE</code> instead of <code>KEY=VALUE</code>
     */
    public static String[] toArray(Map<String, String> properties, String... extraFormatProperty){
        // Output order follows the map's iteration order. A --KEY VALUE entry takes two slots.
        List<Object> result = new ArrayList<>();
        Set<Object> extra = new HashSet<>(Arrays.asList(extraFormatProperty));
        for (Map.Entry<String, String> pair : properties.entrySet()) {
            if (extra.contains(pair.getKey())) {
                result.add(PROPERTY_PREFIX + pair.getKey());
                result.add(pair.getValue());
            } else {
                result.add(pair.getKey() + PROPERTY_DELIMITER + pair.getValue());
            }
        }
        return result.toArray(new String[result.size()]);
    }
}
