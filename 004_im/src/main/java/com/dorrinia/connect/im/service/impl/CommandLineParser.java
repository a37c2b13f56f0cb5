package com.dorrinia.connect.im.service.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandLineParser {
    
    public static final String PROPERTY_PREFIX = "--";
    public static final String PROPERTY_DELIMITER = "=";
    public static final String QUOTE = "\"";
    
    private CommandLineParser() {
    }
    
    /**
     * @param args command line arguments
     *      - property indication should start with "--", delimiters are "="
     *      - it is possible to use two ways at once 
     *        in case of conflicting definitions, the value from last occurrence is used
     * @return created HashMap or IllegalArgumentException in case of missing indication/value pair
     */
    public static Map<String, String> toMap(String[] args) {
        HashMap<String, String> result = new HashMap<>();
        
        for (int i = 0; i < args.length; i++) {
            String[] pair = null;
            if (args[i].startsWith(PROPERTY_PREFIX) && i + 1 < args.length) {
                pair = new String[2];
                pair[0] = args[i].substring(PROPERTY_PREFIX.length());
                pair[1] = args[++i];
            } else if (args[i].contains(PROPERTY_DELIMITER)) {
                pair = args[i].split(PROPERTY_DELIMITER, 2);
            }
            if (pair == null || pair.length != 2) {
                throw new IllegalArgumentException("Either parameter name or its value is missing: " + args[i]);
            }
            if (pair[1].startsWith(QUOTE) && pair[1].length() > 1 && pair[1].endsWith(QUOTE)) {
                // cut off quotes
                pair[1] = pair[1].substring(1, pair[1].length() - 1);
            }
            result.put(pair[0], pair[1]);
        }
        return result;
    }
    
    /**
     * @param properties map of properties
     * @param extraFormatProperty names of properties that should be formatted as two array elements
     *                            e.g.: toArray(prop, "p2") -> {"p1=v1", "--p2", "v2", "p3=v3"}
     * @return array of delimited properties
     */
    public static String[] toArray(Map<String, String> properties, String... extraFormatProperty) {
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
