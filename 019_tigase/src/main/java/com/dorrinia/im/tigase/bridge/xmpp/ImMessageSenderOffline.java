/*
 * Checked exception that carries only a detail message.
 */
package com.dorrinia.im.tigase.bridge.xmpp;

public class ImMessageSenderOffline extends Exception {

    public ImMessageSenderOffline(String message) {
        super(message);
    }
}
