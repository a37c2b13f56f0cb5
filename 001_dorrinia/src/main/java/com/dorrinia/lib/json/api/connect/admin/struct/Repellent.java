/*
 * Groups an on/off switch, an integer delay, an OptionalEntity white-list value and a report flag
 * into one mutable holder. The class does not act on these values; it only stores them and lists
 * them in toString.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalEntity;

public class Repellent {
	private Boolean enabled;
	/**
	 * No unit or range is attached to the delay here; zero, negative values and null are all
	 * stored unchanged.
	 */
	private Integer delay;
	private OptionalEntity customWhiteList;
	private Boolean reportToSecurity;
	
	public Repellent() {
	}
	
	/**
	 * Takes the fields in the same order that toString prints them.
	 */
	public Repellent(Boolean enabled, Integer delay, OptionalEntity customWhiteList, Boolean reportToSecurity) {
		this.enabled = enabled;
		this.delay = delay;
		this.customWhiteList = customWhiteList;
		this.reportToSecurity = reportToSecurity;
	}
	
	public final void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	
	public final Boolean getEnabled() {
		return enabled;
	}
	
	public final void setDelay(Integer delay) {
		this.delay = delay;
	}
	
	public final Integer getDelay() {
		return delay;
	}
	
	public final void setCustomWhiteList(OptionalEntity customWhiteList) {
		this.customWhiteList = customWhiteList;
	}
	
	public final OptionalEntity getCustomWhiteList() {
		return customWhiteList;
	}
	
	public final void setReportToSecurity(Boolean reportToSecurity) {
		this.reportToSecurity = reportToSecurity;
	}
	
	public final Boolean getReportToSecurity() {
		return reportToSecurity;
	}

	@Override
	public String toString() {
		return "Repellent ["
				+ "enabled=" + enabled + ", "
				+ "delay=" + delay + ", "
				+ "customWhiteList=" + customWhiteList + ", "
				+ "reportToSecurity=" + reportToSecurity + "]";
	}
}
