package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.tigase.configuration.PropertyProcessor;

import java.util.logging.Logger;

public class ApplyConnectComponentProperties implements Task<PropertyProcessor> {

    private static final Logger LOG = Logger.getLogger(ApplyConnectComponentProperties.class.getName());
    /**
     * Example: parameter "x" and type "y" format to "service-im/x[y]" through the positional %1$s
     * and %2$s.
     */
    private static final String ITEM_IDENTIFIER = "service-im/%1$s[%2$s]";

    @Override
    public void run(PropertyProcessor parameter) {

    }

    private void apply(PropertyProcessor processor, String parameter, String type, String value) {
        String identifier = String.format(ITEM_IDENTIFIER, parameter, type);
        processor.put(identifier, value);
    }
}
