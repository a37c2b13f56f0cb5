/*
 * Jackson deserializer that reads the current JSON value as a String and wraps it in an Identifier
 * through its public constructor.
 */
package com.dorrinia.connect.rpc.common;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.dorrinia.connect.im.common.Identifier;

import java.io.IOException;

/**
 * Deserializer for Identifier objects.
 */
public class IdentifierDeserializer extends StdDeserializer<Identifier> {
    
    public IdentifierDeserializer(Class<Identifier> t) {
        super(t);
    }
    
    /**
     * This no-argument constructor is needed when Jackson creates the deserializer reflectively
     * from its class.
     */
    public IdentifierDeserializer() {
        this(Identifier.class);
    }

    @Override
    public Identifier deserialize(JsonParser jp, DeserializationContext dc) throws IOException, JsonProcessingException {
        String identifier = jp.readValueAs(String.class);
        return new Identifier(identifier);
    }
    
}
