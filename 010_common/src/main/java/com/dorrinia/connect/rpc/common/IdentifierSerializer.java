/*
 * Jackson serializer that writes an Identifier as a plain JSON string taken from original(). The
 * no-argument constructor lets Jackson instantiate it on its own; it passes Identifier.class to
 * StdSerializer.
 */
package com.dorrinia.connect.rpc.common;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.dorrinia.connect.im.common.Identifier;

import java.io.IOException;

/**
 * Serializes Identifier object to String
 */
public class IdentifierSerializer extends StdSerializer<Identifier> {

    public IdentifierSerializer(Class<Identifier> t) {
        super(t);
    }

    public IdentifierSerializer() {
        this(Identifier.class);
    }

    @Override
    public void serialize(Identifier swe, JsonGenerator jgen, SerializerProvider sp) throws IOException, JsonGenerationException {
        jgen.writeString(swe.original());
    }

}
