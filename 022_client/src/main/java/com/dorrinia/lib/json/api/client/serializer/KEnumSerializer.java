/*
 * Serializes enum values as their constant names and turns JSON back into a constant of the
 * requested enum class, taking either a name string or an integer ordinal. tryUnmarshall rates the
 * match and records it in the shared serializer state.
 */
package com.dorrinia.lib.json.api.client.serializer;

import org.jabsorb.serializer.AbstractSerializer;
import org.jabsorb.serializer.MarshallException;
import org.jabsorb.serializer.ObjectMatch;
import org.jabsorb.serializer.SerializerState;
import org.jabsorb.serializer.UnmarshallException;

/**
 * an enumeration serializer
 */
public class KEnumSerializer extends AbstractSerializer {
    
	private static final long serialVersionUID = 1L;

	private static final Class<?>[] JSON_ClASSES= new Class<?>[] {
            String.class
    };
    
    private static final Class<?>[] SERIALIZABLE_CLASSES= new Class[0];
    
    @SuppressWarnings("unchecked")
    public boolean canSerialize(Class clazz, Class jsonClazz) {
            // jsonClazz is ignored, so every enum class is claimed whatever JSON type is offered.
            return clazz.isEnum();
    }
    
    public Class<?>[] getJSONClasses() {
            return KEnumSerializer.JSON_ClASSES;
    }
    
    public Class<?>[] getSerializableClasses() {
            return KEnumSerializer.SERIALIZABLE_CLASSES;
    }
    
    public Object marshall(SerializerState state, Object parent, Object o)
                    throws MarshallException {
            if (o instanceof Enum) {
                    Enum<?> v = ((Enum)o);
                    // Always serialize Enums as names.
                    return v.name();
            }
            throw new MarshallException("Cannot marshall enum using class " + 
                    o.getClass() + ".");
    }
    
    public ObjectMatch tryUnmarshall (SerializerState state, Class clazz, Object json)
                    throws UnmarshallException {

            // Inspects member classes of the JSON value's own class, not of clazz; if none is an
            // enum, the match falls back to SIMILAR.
            Class<?>[] classes = json.getClass().getClasses();
            for (int i= 0; i < classes.length; i++) {
                    if (classes[i].isEnum()) {
                            state.setSerialized(json, ObjectMatch.OKAY);
                            return ObjectMatch.OKAY;
                    }
            }
            state.setSerialized(json, ObjectMatch.SIMILAR);
            return ObjectMatch.SIMILAR;
    }
    
    public Object unmarshall(SerializerState state, Class clazz, Object json)
                    throws UnmarshallException {

            if (json instanceof Integer) {
                Integer val = (Integer) json;
                // Un-serialize integer enums by ordinal.
                if (clazz.isEnum()) {
                    Object[] values = clazz.getEnumConstants();
                    // The integer indexes getEnumConstants in declaration order, so 2 picks the
                    // third constant; a value below 0 or past the last index throws
                    // ArrayIndexOutOfBoundsException, not UnmarshallException.
                    return values[val.intValue()];
                }
            }
            else if (json instanceof String) {
                String val = json.toString();
                if (clazz.isEnum()) {
                    // The name must match a constant exactly, case included, or valueOf throws
                    // IllegalArgumentException.
                    return Enum.valueOf(clazz, val);
                }
            }
            // Reached for any other JSON type, or when clazz is not an enum.
            throw new UnmarshallException("Cannot unmarshall enum using class " + 
                   json.getClass() + ".");
    }
}
