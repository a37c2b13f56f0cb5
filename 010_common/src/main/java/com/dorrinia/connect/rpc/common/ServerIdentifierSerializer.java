/*
 * Jackson serializer that emits a ServerIdentifier as a plain JSON string holding its original()
 * value, so in payloads it appears as a bare string rather than an object.
 */
package com.dorrinia.connect.rpc.common;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.dorrinia.connect.im.common.ServerIdentifier;

import java.io.IOException;

/**
 * Serializes ServerIdentifier object to String
 */
public class ServerIdentifierSerializer extends StdSerializer<ServerIdentifier> {

    public ServerIdentifierSerializer(Class<ServerIdentifier> t) {
        super(t);
    }    
    
    public ServerIdentifierSerializer() {
        this(ServerIdentifier.class);
    }    

    @Override
    public void serialize(ServerIdentifier swe, JsonGenerator jgen, SerializerProvider sp) throws IOException, JsonGenerationException {
        // By default Jackson writes JSON null itself for null values, so swe is non-null when this
        // runs.
        jgen.writeString(swe.original());
    }
    
}
