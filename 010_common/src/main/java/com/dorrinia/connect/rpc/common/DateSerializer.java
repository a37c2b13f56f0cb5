/*
 * Writes a Date as a JSON string in the pattern yyyyMMdd'T'HHmmssZ. When the provider's TIMEZONE
 * attribute is set, the wall-clock fields are shifted into that zone.
 */
package com.dorrinia.connect.rpc.common;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Serializer for Date objects. If the attribute "TIMEZONE" is set on the 
 * SerializerProvider instance, the date is formatted in that timezone.
 */
public class DateSerializer extends StdSerializer<Date> {
    
    /**
     * Public so that other code can format or parse with the exact wire pattern; each call returns
     * a new, unshared instance.
     */
    public static SimpleDateFormat newSimpleDateFormat() {
        return new SimpleDateFormat("yyyyMMdd'T'HHmmssZ");
    }
    
    public DateSerializer(Class<Date> t) {
        super(t);
    }
    
    public DateSerializer() {
        this(Date.class);
    }

    
    @Override
    public void serialize(Date swe, JsonGenerator jgen, SerializerProvider sp) throws IOException, JsonGenerationException {
        SimpleDateFormat dateFormat = newSimpleDateFormat();
        String tz = (String) sp.getAttribute("TIMEZONE");
        // Without a non-empty attribute the formatter keeps the JVM default zone. An unrecognised
        // ID makes TimeZone fall back to GMT, so the offset written becomes +0000.
        if (tz != null && !tz.isEmpty()) {
            TimeZone timezone = TimeZone.getTimeZone(tz);
            dateFormat.setTimeZone(timezone);
        }
        jgen.writeString(dateFormat.format(swe));
    }
    
}
