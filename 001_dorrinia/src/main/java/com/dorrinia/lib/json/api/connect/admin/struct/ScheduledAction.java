/*
 * Describes a scheduled action as an id, an active flag, a description, a TimeCondition, a dial-up
 * flag and a ScheduledActionAction. The condition and action objects are stored by reference and
 * printed inside toString through their own toString methods. Nothing here runs the action or
 * evaluates the condition; the object only carries these values from the constructor or setters to
 * the getters.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ScheduledAction {
	private String id;
	/**
	 * Boxed Boolean, so an unset flag reads as null from getIsActive, not as false.
	 */
	private Boolean isActive;
	private String description;
	private TimeCondition condition;
	private Boolean allowDialUp;
	private ScheduledActionAction action;
	
	public ScheduledAction() {
	}
	
	/**
	 * Parameters follow the field order; none is checked or copied.
	 */
	public ScheduledAction(String id, Boolean isActive, String description, TimeCondition condition, Boolean allowDialUp, ScheduledActionAction action) {
		this.id = id;
		this.isActive = isActive;
		this.description = description;
		this.condition = condition;
		this.allowDialUp = allowDialUp;
		this.action = action;
	}
	
	public final void setId(String id) {
		this.id = id;
	}
	
	public final String getId() {
		return id;
	}
	
	public final void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}
	
	public final Boolean getIsActive() {
		return isActive;
	}
	
	public final void setDescription(String description) {
		this.description = description;
	}
	
	public final String getDescription() {
		return description;
	}
	
	public final void setCondition(TimeCondition condition) {
		this.condition = condition;
	}
	
	public final TimeCondition getCondition() {
		return condition;
	}
	
	public final void setAllowDialUp(Boolean allowDialUp) {
		this.allowDialUp = allowDialUp;
	}
	
	public final Boolean getAllowDialUp() {
		return allowDialUp;
	}
	
	public final void setAction(ScheduledActionAction action) {
		this.action = action;
	}
	
	public final ScheduledActionAction getAction() {
		return action;
	}

	@Override
	public String toString() {
		return "ScheduledAction ["
				+ "id=" + id + ", "
				+ "isActive=" + isActive + ", "
				+ "description=" + description + ", "
				+ "condition=" + condition + ", "
				+ "allowDialUp=" + allowDialUp + ", "
				+ "action=" + action + "]";
	}
}
