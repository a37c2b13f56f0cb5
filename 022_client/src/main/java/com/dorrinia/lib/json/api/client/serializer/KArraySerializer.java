/*
 * Subclasses the jabsorb array serializer, adding only a fixed serialization version.
 */
package com.dorrinia.lib.json.api.client.serializer;

import org.jabsorb.serializer.impl.ArraySerializer;

/**
 * an array serializer
 */
public class KArraySerializer extends ArraySerializer {

	private static final long serialVersionUID = 1L;
}
