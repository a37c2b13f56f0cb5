package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Each Allowed constant has a Denied counterpart. Only the Ip pair reads groupId as an IP group.
 */
public enum  AccessPolicyConnectionRuleType {
  ServiceAllowed,  // Service (with groupId) is allowed for any (logged on) user
  ServiceDenied,   // Service (with groupId) is denied for any user (except the domain admin)
  ServiceIpAllowed, // Service is allowed for any (logged on) user and any address within the groupId (IP group)
  ServiceIpDenied   // Service is denied for any non-domain administrator for any address within the groupId (IP group)
}
