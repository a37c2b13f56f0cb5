/*
 * Names the kinds of entry an IP address group holds: host, network, range, child group, this
 * machine or prefix.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

public enum IpAddressGroupType
{
    Host,
    Network,
    Range,
    ChildGroup,
    ThisMachine,
    IpPrefix,
}
