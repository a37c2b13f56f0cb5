/*
 * Attaches one name to an array of string values; the array is kept by reference, so edits made
 * after setValue appear here.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class NamedMultiValue {

    private String name;
    private String[] value;
    
    public NamedMultiValue() {
    }
    
    public NamedMultiValue(String name, String[] value) {
        this.name = name;
        this.value = value;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void setValue(String[] value) {
        this.value = value;
    }

    public final String[] getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Prints the array as type and hash, not its strings.
        return "NamedMultiValue [name=" + name + ", value="
                + value + "]";
    }
    
    

}
