/*
 * Holds only VALUE, the shared boxed Integer constant -1.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public class Unlimited {
    
    public static final Integer VALUE = -1;
   

}
