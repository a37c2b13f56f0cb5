/*
 * Lifecycle hook, bound to MessageSender; start prepares message sending.
 */
package com.dorrinia.connect.im.session;

public interface SessionService {

    void start();

}
