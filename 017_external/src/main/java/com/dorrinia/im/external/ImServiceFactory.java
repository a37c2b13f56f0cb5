/*
 * Service that builds an ImService from typed service properties and a plain string map.
 */
package com.dorrinia.im.external;

import com.dorrinia.im.common.Service;
import com.dorrinia.im.common.TypedProperties;

import java.util.Map;

public interface ImServiceFactory extends Service {
    public ImService getService(TypedProperties service, Map<String, String> propertiesMap);
}
