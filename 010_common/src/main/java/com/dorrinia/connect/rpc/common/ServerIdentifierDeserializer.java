/*
 * Jackson deserializer for ServerIdentifier: it reads the JSON value as a String and passes it to
 * the ServerIdentifier constructor. It is the counterpart of ServerIdentifierSerializer, which
 * writes original().
 */
package com.dorrinia.connect.rpc.common;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.dorrinia.connect.im.common.ServerIdentifier;

import java.io.IOException;

public class ServerIdentifierDeserializer extends StdDeserializer<ServerIdentifier> {

    public ServerIdentifierDeserializer(Class<ServerIdentifier> t) {
        super(t);
    }
    
    /**
     * Jackson needs this no-argument form when it creates the deserializer from its class; it
     * fixes the handled type to ServerIdentifier.
     */
    public ServerIdentifierDeserializer() {
        this(ServerIdentifier.class);
    }

    @Override
    public com.dorrinia.connect.im.common.ServerIdentifier deserialize(JsonParser jp, DeserializationContext dc) throws IOException, JsonProcessingException {
        String identifier = jp.readValueAs(String.class);
        return new ServerIdentifier(identifier);
    }
    
}
