package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * Lists the places where validation runs: on the client or on the server.
 */
public enum ValidationType {
    OnClient,
    OnServer
}
