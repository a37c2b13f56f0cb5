/*
 * Turns a JSON string in the compact pattern yyyyMMdd'T'HHmmssZ, the same pattern DateSerializer
 * writes, into a Date for Jackson. The trailing Z field is a numeric offset such as +0100, so the
 * text alone fixes the instant.
 */
package com.dorrinia.connect.rpc.common;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.dorrinia.connect.im.common.Identifier;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Deserializer for Date objects.
 */
public class DateDeserializer extends StdDeserializer<Date> {
    
    public DateDeserializer(Class<Identifier> t) {
        super(t);
    }
    
    public DateDeserializer() {
        this(Identifier.class);
    }

    @Override
    public Date deserialize(JsonParser jp, DeserializationContext dc) throws IOException, JsonProcessingException {
        // A fresh formatter is built on each call because SimpleDateFormat is not thread-safe and
        // one deserializer may serve many threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmssZ"); 
        try {
            return dateFormat.parse(jp.readValueAs(String.class));
        } catch (ParseException ex) {
            throw new IOException("Failed to parse date time", ex);
        }
    }    
    
}
