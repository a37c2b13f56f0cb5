/*
 * The presence module's public contract; it offers only start().
 */
package com.dorrinia.connect.im.presence;

public interface PresenceService {

    public void start();
}
