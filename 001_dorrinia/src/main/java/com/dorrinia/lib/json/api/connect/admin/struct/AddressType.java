package com.dorrinia.lib.json.api.connect.admin.struct;

public enum AddressType {
    AllAddresses, // Bind to all IP addresses on the server
    /**
     * This binds to loopback only, so the service cannot be reached from other hosts.
     */
    Localhost,  // Bind to IP address 127.0.0.1 only
    RealIpAddress   // Bind to the specified IP address.
}
