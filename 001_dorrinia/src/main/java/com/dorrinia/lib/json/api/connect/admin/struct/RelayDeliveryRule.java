/*
 * Describes one delivery rule as an id, an enabled flag, a description, a target host name and
 * port, plus a nested RelayAuthentication and RelayRuleCondition. The nested objects are held by
 * reference, so changing a RelayAuthentication after passing it in also changes what
 * getAuthentication returns. toString embeds the nested objects through their own toString, giving
 * one line such as RelayDeliveryRule [id=..., authentication=RelayAuthentication [...],
 * condition=RelayRuleCondition [...]].
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class RelayDeliveryRule {
	private String id;
	private Boolean isEnabled;
	private String description;
	private String hostName;
	/**
	 * Integer with no range check; any int value or null is accepted, so a port outside 0 to 65535
	 * is stored as given.
	 */
	private Integer port;
	private RelayAuthentication authentication;
	private RelayRuleCondition condition;
	
	public RelayDeliveryRule() {
	}
	
	/**
	 * Assigns all seven fields without copying the nested objects.
	 */
	public RelayDeliveryRule(String id, Boolean isEnabled, String description, String hostName, Integer port, RelayAuthentication authentication, RelayRuleCondition condition) {
		this.id = id;
		this.isEnabled = isEnabled;
		this.description = description;
		this.hostName = hostName;
		this.port = port;
		this.authentication = authentication;
		this.condition = condition;
	}
	
	public final void setId(String id) {
		this.id = id;
	}
	
	public final String getId() {
		return id;
	}
	
	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	
	public final Boolean getIsEnabled() {
		return isEnabled;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final String getDescription() {
		return description;
	}
	
	public final void setHostName(String hostName) {
		this.hostName = hostName;
	}
	
	public final String getHostName() {
		return hostName;
	}
	
	public final void setPort(Integer port) {
		this.port = port;
	}
	
	public final Integer getPort() {
		return port;
	}
	
	public final void setAuthentication(RelayAuthentication authentication) {
		this.authentication = authentication;
	}
	
	public final RelayAuthentication getAuthentication() {
		return authentication;
	}
	
	public final void setCondition(RelayRuleCondition condition) {
		this.condition = condition;
	}
	
	public final RelayRuleCondition getCondition() {
		return condition;
	}

	@Override
	public String toString() {
		return "RelayDeliveryRule ["
				+ "id=" + id + ", "
				+ "isEnabled=" + isEnabled + ", "
				+ "description=" + description + ", "
				+ "hostName=" + hostName + ", "
				+ "port=" + port + ", "
				+ "authentication=" + authentication + ", "
				+ "condition=" + condition + "]";
	}
}
