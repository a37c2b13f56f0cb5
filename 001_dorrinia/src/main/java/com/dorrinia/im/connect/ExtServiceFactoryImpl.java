/*
 * Creates an ExtServiceImpl from the service-specific map alone and ignores the global properties.
 * Each call builds a new instance, which logs in to both APIs immediately.
 */
package com.dorrinia.im.connect;

import com.dorrinia.im.common.RegisterAs;
import com.dorrinia.im.common.TypedProperties;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.external.ExtServiceFactory;

import java.util.Map;

/**
 * Factory to create service
 */
@RegisterAs(interfaces=ExtServiceFactoryImpl.class)
public class ExtServiceFactoryImpl implements ExtServiceFactory {

	@Override
	public ExtService getService(TypedProperties global, Map<String, String> specific) {
		return new ExtServiceImpl(specific);
	}

}
