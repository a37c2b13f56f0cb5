/*
 * Wraps a FilterRule with an id, an enabled flag and a description, so the flag can be changed
 * through setIsEnabled without touching the FilterRule itself.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class DeliveryRule {
	private String id;
	/**
	 * Boxed Boolean: it can be null, and unboxing a null in a condition throws
	 * NullPointerException.
	 */
	private Boolean isEnabled;
	private String description;
	private FilterRule rule;
	
	public DeliveryRule() {}
	
	public DeliveryRule(String id, Boolean isEnabled, String description, FilterRule rule) {
		this.id = id;
		this.isEnabled = isEnabled;
		this.description = description;
		this.rule = rule;
	}
	
	public final void setId(String id) {
		this.id = id;
	}
	
	public final String getId() {
		return this.id;
	}
	
	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	
	public final Boolean getIsEnabled() {
		return this.isEnabled;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final String getDescription() {
		return this.description;
	}
	
	public final void setRule(FilterRule rule) {
		this.rule = rule;
	}
	
	public final FilterRule getRule() {
		return this.rule;
	}
	
	@Override
	public String toString() {
		// The nested rule prints through FilterRule's own toString.
		return "DeliveryRule [id="+id+", isEnabled="+isEnabled+", description="+description+", rule="+rule+"]";
	}
}
