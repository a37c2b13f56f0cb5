/*
 * One client connection of a user, placed on a server, carrying the timezone its messages are sent
 * with.
 */
package com.dorrinia.connect.im.session;

import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.common.ServerIdentifier;

public interface ClientSession extends Channel {

    Identifier getUserId();

    Identifier getClientId();
    
    ServerIdentifier getServerId();

    String getTimezone();

}
