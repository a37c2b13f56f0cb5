/*
 * Groups three ItemCountLimit values with the name and id of an IP address group into one mutable
 * record. Each limit is its own object, so whether it is active and its number travel together,
 * and any of the five fields may be null. Values pass in through the all-argument constructor or
 * the setters and come back unchanged through the getters. toString renders all five in
 * declaration order.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class IpLimit {

	private ItemCountLimit maximumFromIp;
	private ItemCountLimit maximumConnections;
	private ItemCountLimit maximumUnknowns;
	private String ipAddressGroupName;
	private String ipAddressGroupId;

	public IpLimit() {}

	/**
	 * Parameter order matters. The three limits come first, in from-IP, connections, unknowns
	 * order, then the group name before the group id; swapping the two strings still compiles.
	 */
	public IpLimit(ItemCountLimit maximumFromIpLimit, ItemCountLimit maximumConnectionsLimit, ItemCountLimit maximumUnknownsLimit, String ipAddressGroupName, String ipAddressGroupId) {
		this.maximumFromIp = maximumFromIpLimit;
		this.maximumConnections = maximumConnectionsLimit;
		this.maximumUnknowns = maximumUnknownsLimit;
		this.ipAddressGroupName = ipAddressGroupName;
		this.ipAddressGroupId = ipAddressGroupId;
	}

	public final void setMaximumFromIp(ItemCountLimit maximumFromIpLimit) {
		this.maximumFromIp = maximumFromIpLimit;
	}

	public final ItemCountLimit getMaximumFromIp() {
		return maximumFromIp;
	}

	public final void setMaximumConnections(ItemCountLimit maximumConnectionsLimit) {
		this.maximumConnections = maximumConnectionsLimit;
	}

	public final ItemCountLimit getMaximumConnections() {
		return maximumConnections;
	}

	public final void setMaximumUnknowns(ItemCountLimit maximumUnknownsLimit) {
		this.maximumUnknowns = maximumUnknownsLimit;
	}

	public final ItemCountLimit getMaximumUnknowns() {
		return maximumUnknowns;
	}

	public final void setIpAddressGroupName(String ipAddressGroupName) {
		this.ipAddressGroupName = ipAddressGroupName;
	}

	public final String getIpAddressGroupName() {
		return ipAddressGroupName;
	}

	public final void setIpAddressGroupId(String ipAddressGroupId) {
		this.ipAddressGroupId = ipAddressGroupId;
	}

	public final String getIpAddressGroupId() {
		return ipAddressGroupId;
	}

	@Override public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("IpLimit [maximumFromIp=")
		  .append(maximumFromIp)
		  .append(", maximumConnections=")
		  .append(maximumConnections)
		  .append(", maximumUnknowns=")
		  .append(maximumUnknowns)
		  .append(", ipAddressGroupName=")
		  .append(ipAddressGroupName)
		  .append(", ipAddressGroupId=")
		  .append(ipAddressGroupId)
		  .append("]");
		return sb.toString();
	}
}
