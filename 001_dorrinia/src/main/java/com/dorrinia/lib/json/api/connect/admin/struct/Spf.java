package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalEntity;

/**
 * Sender Policy Framework settings. As a message is received by
 * the MTA, SPF takes the sender's IP address and compares it to a list of
 * acceptable servers for specific domain.
 */
public class Spf{

	/**
	 * SPF validation enabled.
	 */
	private Boolean enabled;

	/**
	 * Action applied to the message.
	 */
	private SpamAction action;

	/**
	 * Spam score.
	 */
	private Integer score;

	/**
	 * Optional group of trusted IP addresses, if not specified, no exceptions are defined.
	 */
	private OptionalEntity exceptionIpGroup;

	/**
	 * Sender Policy Framework settings. As a message is received by
	 * the MTA, SPF takes the sender's IP address and compares it to a list of
	 * acceptable servers for specific domain.
	 */
	public Spf() {
	}
	/**
	 * Sender Policy Framework settings. As a message is received by
	 * the MTA, SPF takes the sender's IP address and compares it to a list of
	 * acceptable servers for specific domain.
	 */
	public Spf(/**
		 * SPF validation enabled.
		 */
		Boolean enabled,
		/**
		 * Action applied to the message.
		 */
		SpamAction action,
		/**
		 * Spam score.
		 */
		Integer score,
		/**
		 * Optional group of trusted IP addresses, if not specified, no exceptions are defined.
		 */
		OptionalEntity exceptionIpGroup
	) {
		// Wrapper types let each field be null, which keeps "not set" apart from false or 0; the
		// constructor stores all four values without checks.
		this.enabled = enabled;
		this.action = action;
		this.score = score;
		this.exceptionIpGroup = exceptionIpGroup;
	}

	/**
	 * SPF validation enabled.
	 */
	public final void setEnabled(Boolean enabled) {
		// A null value is kept as null rather than turned into false, so code that reads it has to
		// decide how to handle the unset case.
		this.enabled = enabled;
	}
	/**
	 * SPF validation enabled.
	 */

	public final Boolean getEnabled() {
		return enabled;
	}		

	/**
	 * Action applied to the message.
	 */
	public final void setAction(SpamAction action) {
		this.action = action;
	}
	/**
	 * Action applied to the message.
	 */

	public final SpamAction getAction() {
		return action;
	}		

	/**
	 * Spam score.
	 */
	public final void setScore(Integer score) {
		// No range is enforced on the score; zero, negative and null values are all stored as
		// passed.
		this.score = score;
	}
	/**
	 * Spam score.
	 */

	public final Integer getScore() {
		return score;
	}		

	/**
	 * Optional group of trusted IP addresses, if not specified, no exceptions are defined.
	 */
	public final void setExceptionIpGroup(OptionalEntity exceptionIpGroup) {
		this.exceptionIpGroup = exceptionIpGroup;
	}
	/**
	 * Optional group of trusted IP addresses, if not specified, no exceptions are defined.
	 */

	public final OptionalEntity getExceptionIpGroup() {
		return exceptionIpGroup;
	}		

	@Override
	public String toString() {
		// action and exceptionIpGroup are rendered by their own toString, and a null one prints as
		// the text null.
		return "Spf [enabled=" + enabled + ", "
				 + "action=" + action + ", "
				 + "score=" + score + ", "
				 + "exceptionIpGroup=" + exceptionIpGroup + ""
				+ "]";
	}	

}
