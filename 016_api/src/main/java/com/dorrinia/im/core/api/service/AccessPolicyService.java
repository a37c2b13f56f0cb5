/*
 * Decides whether a packet may pass between two users and domains, inbound or outbound, and
 * supplies a response text for each direction.
 */
package com.dorrinia.im.core.api.service;

public interface AccessPolicyService {
    boolean incoming(String from, String to, String fromDomain, String toDomain, PacketType type);

    String incomingResponse();

    boolean outgoing(String from, String to, String fromDomain, String toDomain, PacketType type);

    String outgoingResponse();
}
