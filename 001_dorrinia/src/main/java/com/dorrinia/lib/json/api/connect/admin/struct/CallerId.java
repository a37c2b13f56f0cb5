/*
 * Holds CallerId settings: an enabled flag, a SpamAction with a score, an applyOnTesting flag and
 * an OptionalEntity for an exception IP group. Fields are stored as given, with no logic linking
 * score to action.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalEntity;

/**
 * 
 * Binds to CallerId structure described in Admin API documentation.
 *
 */
public class CallerId {

	private Boolean enabled; // bool
	private SpamAction action; // SpamAction
	private Integer score; // int
	/**
	 * applyOnTesting is a boxed Boolean, so null is possible alongside true and false.
	 */
	private Boolean applyOnTesting; // bool
	/**
	 * OptionalEntity comes from the common package; this class keeps the reference without
	 * inspecting it.
	 */
	private OptionalEntity exceptionIpGroup; // OptionalEntity

	public CallerId() {
	}

	public CallerId(
			Boolean enabled,
			SpamAction action,
			Integer score,
			Boolean applyOnTesting,
			OptionalEntity exceptionIpGroup
	) {
		this.enabled = enabled; // bool
		this.action = action; // SpamAction
		this.score = score; // int
		this.applyOnTesting = applyOnTesting; // bool
		this.exceptionIpGroup = exceptionIpGroup; // OptionalEntity
	}

	public final void setEnabled(final Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final void setAction(final SpamAction action) {
		this.action = action;
	}

	public final SpamAction getAction() {
		return action;
	}

	public final void setScore(final Integer score) {
		this.score = score;
	}

	public final Integer getScore() {
		return score;
	}

	public final void setApplyOnTesting(final Boolean applyOnTesting) {
		this.applyOnTesting = applyOnTesting;
	}

	public final Boolean getApplyOnTesting() {
		return applyOnTesting;
	}

	public final void setExceptionIpGroup(final OptionalEntity exceptionIpGroup) {
		this.exceptionIpGroup = exceptionIpGroup;
	}

	public final OptionalEntity getExceptionIpGroup() {
		return exceptionIpGroup;
	}

	/**
	 * The nested SpamAction and OptionalEntity values print through their own toString.
	 */
	@Override
	public String toString() {
		return "CallerId [enabled=" + enabled + ", action=" + action + ", score=" + score + ", applyOnTesting="
				+ applyOnTesting + ", exceptionIpGroup=" + exceptionIpGroup + "]";
	}

}
