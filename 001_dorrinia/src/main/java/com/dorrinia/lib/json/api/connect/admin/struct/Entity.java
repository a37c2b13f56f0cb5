/*
 * Eleven fixed constants naming entity kinds, whose ordinals follow this declaration order.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum Entity {
	
	EntityUser,
	EntityAlias,
	EntityGroup,
	EntityMailingList,
	EntityResource,
	EntityTimeRange,
	EntityTimeRangeGroup,
	EntityIpAddress,
	EntityIpAddressGroup,
	EntityService,
	EntityDomain;

}
