/*
 * Packet categories passed to the AccessPolicyService incoming and outgoing checks.
 */
package com.dorrinia.im.core.api.service;

public enum PacketType {
    MESSAGE, PRESENCE, ERROR, DEFAULT
}
