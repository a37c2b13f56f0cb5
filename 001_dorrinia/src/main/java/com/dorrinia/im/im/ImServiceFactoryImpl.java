/*
 * Creates a new ImServiceImpl from the global and service-specific settings on every getService
 * call, so no service instance is cached or shared.
 */
package com.dorrinia.im.im;

import com.dorrinia.im.common.RegisterAs;
import com.dorrinia.im.common.TypedProperties;
import com.dorrinia.im.external.ImService;
import com.dorrinia.im.external.ImServiceFactory;

import java.util.Map;

@RegisterAs(interfaces = ImServiceFactoryImpl.class)
public class ImServiceFactoryImpl implements ImServiceFactory {

	@Override
	public ImService getService(TypedProperties global, Map<String, String> specific) {
		return new ImServiceImpl(global, specific);
	}
}
