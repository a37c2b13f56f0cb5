/*
 * Takes an incoming message string and sends any reply through the ResponseHandler callback.
 */
package com.dorrinia.im.core.api.service;

public interface MessageService {
    void messageReceived(String msg, ResponseHandler handler);

    interface ResponseHandler {
        void response(String resp);
    }
}
