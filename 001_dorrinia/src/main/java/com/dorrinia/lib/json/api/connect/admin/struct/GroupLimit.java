/*
 * Pairs a usage flag with an IP address group. The two are stored independently, so a group may be
 * present while isUsed is false or null, and nothing here ties them together.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.IpAddressGroup;

public class GroupLimit {

	private Boolean isUsed;
	private IpAddressGroup ipGroup;

	public GroupLimit() {
	}

	public GroupLimit(Boolean isUsed, IpAddressGroup ipGroup) {
		this.isUsed = isUsed;
		this.ipGroup = ipGroup;
	}

	public final void setIsUsed(Boolean isUsed) {
		this.isUsed = isUsed;
	}

	public final Boolean getIsUsed() {
		return isUsed;
	}

	public final void setIpGroup(IpAddressGroup ipGroup) {
		this.ipGroup = ipGroup;
	}

	public final IpAddressGroup getIpGroup() {
		return ipGroup;
	}

	@Override
	public String toString() {
		return "GroupLimit [isUsed=" + isUsed + ", ipGroup=" + ipGroup + "]";
	}

}
