/*
 * Holds relay settings: a restricted flag, an IP address group given both by name and by id, flags
 * for outgoing authentication and for hiding the local IP, and an ItemCountLimit value. Every
 * field is an object type and starts null until set. The class keeps no link between fields, so
 * setting ipAddressGroupName does not update ipAddressGroupId, and setting the id does not update
 * the name.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Relay {
	private Boolean isRestricted;
	/**
	 * The group name and the id are two independent strings; callers that change one must set the
	 * other themselves if both are to name the same group.
	 */
	private String ipAddressGroupName;
	private String ipAddressGroupId;
	private Boolean authenticateOutgoing;
	/**
	 * Held as an ItemCountLimit, not a Boolean like the neighbouring fields, so the setter and
	 * getter pass that object by reference.
	 */
	private ItemCountLimit forwardPop3authentication;
	private Boolean hideLocalIpInRcv;
	
	public Relay() {
	}
	
	public Relay(Boolean isRestricted, String ipAddressGroupName, String ipAddressGroupId, Boolean authenticateOutgoing, ItemCountLimit forwardPop3authentication, Boolean hideLocalIpInRcv) {
		this.isRestricted = isRestricted;
		this.ipAddressGroupName = ipAddressGroupName;
		this.ipAddressGroupId = ipAddressGroupId;
		this.authenticateOutgoing = authenticateOutgoing;
		this.forwardPop3authentication = forwardPop3authentication;
		this.hideLocalIpInRcv = hideLocalIpInRcv;
	}
	
	public final void setIsRestricted(Boolean isRestricted) {
		this.isRestricted = isRestricted;
	}
	
	public final Boolean getIsRestricted() {
		return isRestricted;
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
	
	public final void setAuthenticateOutgoing(Boolean authenticateOutgoing) {
		this.authenticateOutgoing = authenticateOutgoing;
	}
	
	public final Boolean getAuthenticateOutgoing() {
		return authenticateOutgoing;
	}
	
	public final void setForwardPop3authentication(ItemCountLimit forwardPop3authentication) {
		this.forwardPop3authentication = forwardPop3authentication;
	}
	
	public final ItemCountLimit getForwardPop3authentication() {
		return forwardPop3authentication;
	}
	
	public final void setHideLocalIpInRcv(Boolean hideLocalIpInRcv) {
		this.hideLocalIpInRcv = hideLocalIpInRcv;
	}
	
	public final Boolean getHideLocalIpInRcv() {
		return hideLocalIpInRcv;
	}

	@Override
	public String toString() {
		return "Relay ["
				+ "isRestricted=" + isRestricted + ", "
				+ "ipAddressGroupName=" + ipAddressGroupName + ", "
				+ "ipAddressGroupId=" + ipAddressGroupId + ", "
				+ "authenticateOutgoing=" + authenticateOutgoing + ", "
				+ "forwardPop3authentication=" + forwardPop3authentication + ", "
				+ "hideLocalIpInRcv=" + hideLocalIpInRcv + "]";
	}
}
