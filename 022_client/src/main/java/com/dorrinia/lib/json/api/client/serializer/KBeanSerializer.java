package com.dorrinia.lib.json.api.client.serializer;

import org.jabsorb.serializer.impl.BeanSerializer;

/**
 * a bean serializer, for the API structures
 */
public class KBeanSerializer extends BeanSerializer {

	private static final long serialVersionUID = 1L;
}
