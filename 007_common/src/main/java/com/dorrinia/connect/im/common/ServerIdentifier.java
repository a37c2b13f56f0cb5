/*
 * Identifier subtype with the same case-insensitive rules; equals compares exact classes, so it
 * never matches a plain Identifier of equal text.
 */
package com.dorrinia.connect.im.common;

public class ServerIdentifier extends Identifier{
    
    public static ServerIdentifier of(String string){
        return new ServerIdentifier(string);
    }
    
    public ServerIdentifier(String string) {
        super(string);
    }

    public ServerIdentifier(Identifier identifier) {
        super(identifier);
    }
    
}
