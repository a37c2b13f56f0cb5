/*
 * Places every user in the single fixed group "Colleagues", whatever user is passed.
 */
package com.dorrinia.im.core.user;

import com.dorrinia.im.core.api.service.GroupService;

public class GroupProvider implements GroupService
{
	public static final String DEFAULT_GROUP = "Colleagues";

	@Override
	public String group(String user)
	{
		return DEFAULT_GROUP;
	}

}
