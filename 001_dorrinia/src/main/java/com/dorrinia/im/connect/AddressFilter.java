/*
 * Builds an in-memory table of IP address groups from the admin IP groups API and walks it to tell
 * an access handler which hosts, networks, ranges or the local machine a group covers. create
 * reads every group and its entries eagerly, once, so later apply calls only work on that snapshot
 * and never go back to the server. apply walks a group's entries depth first, following child
 * groups and combining each entry's enabled flag with that of its parent chain. Groups that are
 * not in the snapshot are passed to the caller's ErrorHandler instead of failing.
 */
package com.dorrinia.im.connect;

import com.dorrinia.im.common.error.ServiceException;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.lib.json.api.connect.admin.iface.common.IpAddressGroups;
import com.dorrinia.lib.json.api.connect.admin.struct.GroupLimit;
import com.dorrinia.lib.json.api.connect.admin.struct.Service;
import com.dorrinia.lib.json.api.connect.admin.struct.common.IpAddressEntry;
import com.dorrinia.lib.json.api.connect.admin.struct.common.IpAddressGroup;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SubCondition;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AddressFilter {

	private static final Logger LOG = Logger.getLogger(AddressFilter.class.getName());
	
	/**
	 * Maps each group id to its entries as read at creation time; the lists may be fixed-size, so
	 * they must not be added to.
	 */
	final Map<String, List<IpAddressEntry>> ipAddressEntries;
	
	public static AddressFilter create(IpAddressGroups ipAddressGroupsApi) {
		return new AddressFilter(readAllGroups(ipAddressGroupsApi));
	}
	
	/**
	 * Issues one list call plus one query per group, so the cost grows with the number of groups
	 * on the server.
	 */
	private static Map<String, List<IpAddressEntry>> readAllGroups(IpAddressGroups ipAddressGroupsApi) {
		Map<String, List<IpAddressEntry>> result = new HashMap<String, List<IpAddressEntry>>();
		SearchQuery groupSearchQuery = new SearchQuery();
		groupSearchQuery.setStart(0);
		
		IpAddressGroups.GetGroupListResult groups = ipAddressGroupsApi.getGroupList();
		
		for (IpAddressGroup group : groups.getGroups()) {
			result.put(group.getId(), readGroup(ipAddressGroupsApi, group.getId()));
		}
		
		return result;
	}
	
	/**
	 * Filters by the groupId field and, when the server reports a null or zero total, substitutes
	 * an empty list so apply can iterate without null checks.
	 */
	private static List<IpAddressEntry> readGroup(final IpAddressGroups ipAddressGroupsApi, final String groupId) {
		SubCondition groupIdCondition = new SubCondition();
		groupIdCondition.setFieldName("groupId");
		groupIdCondition.setValue(groupId);
		
		SearchQuery groupQuery = new SearchQuery();
		groupQuery.setConditions(new SubCondition[]{groupIdCondition});
		
		IpAddressGroups.GetResult groups = ipAddressGroupsApi.get(groupQuery);
		
		List<IpAddressEntry> result;
		if (groups.getTotalItems() != null && groups.getTotalItems() > 0) {
			result = Arrays.asList(groups.getList());
		} else {
			result = new LinkedList<IpAddressEntry>();
		}
		return result;
	}
	
	AddressFilter(final Map<String, List<IpAddressEntry>> ipAddressEntries) {
		this.ipAddressEntries = ipAddressEntries;
	}
	
	/**
	 * Does nothing when the service's group limit is not in use; a used limit without an IP group
	 * is reported as a missing group with a null id.
	 */
	public void apply(final Service service, final ExtService.AccessHandler handler, final ErrorHandler errorHandler) {
		GroupLimit group = service.getGroup();
		if (group.getIsUsed()) {
			if (group.getIpGroup() != null)
				apply(group.getIpGroup().getId(), true, handler, errorHandler);
			else
				errorHandler.groupNotFound(null);
		}
	}
	
	public void apply(final String groupId, final ExtService.AccessHandler handler, final ErrorHandler errorHandler) {
		apply(groupId, true, handler, errorHandler);
	}
	
	/**
	 * The enabled flag is ANDed down the tree, so a disabled ChildGroup entry makes every entry
	 * beneath it be reported as disabled. For example, parent entry disabled and child host entry
	 * enabled gives filterHost(host, false).
	 */
	private void apply(final String groupId, final boolean enabled, final ExtService.AccessHandler handler, final ErrorHandler errorHandler) {
		if (ipAddressEntries.get(groupId) != null) {
			for (IpAddressEntry entry : ipAddressEntries.get(groupId)) {
				boolean entryEnabled = enabled && entry.getEnabled();

				switch (entry.getType()) {
					case ChildGroup:
						// A child id that is absent from the snapshot goes to the error handler,
						// and the loop then continues with the remaining entries of this group.
						apply(entry.getChildGroupId(), entryEnabled, handler, errorHandler);
						break;

					case Host:
						handler.filterHost(entry.getHost(), entryEnabled);
						break;

					case Network:
						handler.filterMask(entry.getAddr1(), entry.getAddr2(), entryEnabled);
						break;

					case ThisMachine:
						handler.filterLocalhost(entryEnabled);
						break;

					case Range:
						handler.filterRange(entry.getAddr1(), entry.getAddr2(), entryEnabled);
						break;

					default:
						LOG.log(Level.WARNING, "Received unsupported IP group type {0}", entry.getType());
						break;
				}
			}
		} else
			errorHandler.groupNotFound(groupId);
	}
	
	public static interface ErrorHandler {
		void groupNotFound(String groupId) throws ServiceException;
	}
	
}
