/*
 * Carries attachment filtering settings: an enabled flag, a warnSender flag, two OptionalString
 * values for forwardOriginal and forwardFiltered, and a flag for zip content filtering. The class
 * only stores values and holds no logic tying the flags together. For example, forwardOriginal may
 * be set while enabled is false or null.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalString;

/**
 * 
 * Binds to AttachmentSetting structure described in Admin API documentation.
 *
 */
public class AttachmentSetting {

	private Boolean enabled; // bool
	private Boolean warnSender; // bool
	/**
	 * OptionalString comes from the common package; this class stores the reference as given and
	 * never inspects it.
	 */
	private OptionalString forwardOriginal; // OptionalString
	private OptionalString forwardFiltered; // OptionalString
	private Boolean enableZipContentFilter; // bool

	/**
	 * Leaves all five fields null; the full constructor takes them in field order.
	 */
	public AttachmentSetting() {
	}

	public AttachmentSetting(
			Boolean enabled,
			Boolean warnSender,
			OptionalString forwardOriginal,
			OptionalString forwardFiltered,
			Boolean enableZipContentFilter
	) {
		this.enabled = enabled; // bool
		this.warnSender = warnSender; // bool
		this.forwardOriginal = forwardOriginal; // OptionalString
		this.forwardFiltered = forwardFiltered; // OptionalString
		this.enableZipContentFilter = enableZipContentFilter; // bool
	}

	public final void setEnabled(final Boolean enabled) {
		this.enabled = enabled;
	}

	public final Boolean getEnabled() {
		return enabled;
	}

	public final void setWarnSender(final Boolean warnSender) {
		this.warnSender = warnSender;
	}

	public final Boolean getWarnSender() {
		return warnSender;
	}

	public final void setForwardOriginal(final OptionalString forwardOriginal) {
		this.forwardOriginal = forwardOriginal;
	}

	public final OptionalString getForwardOriginal() {
		return forwardOriginal;
	}

	public final void setForwardFiltered(final OptionalString forwardFiltered) {
		this.forwardFiltered = forwardFiltered;
	}

	public final OptionalString getForwardFiltered() {
		return forwardFiltered;
	}

	public final void setEnableZipContentFilter(final Boolean enableZipContentFilter) {
		this.enableZipContentFilter = enableZipContentFilter;
	}

	public final Boolean getEnableZipContentFilter() {
		return enableZipContentFilter;
	}

	/**
	 * The OptionalString values appear through their own toString.
	 */
	@Override
	public String toString() {
		return "AttachmentSetting [enabled=" + enabled + ", warnSender=" + warnSender + ", forwardOriginal="
				+ forwardOriginal + ", forwardFiltered=" + forwardFiltered + ", enableZipContentFilter="
				+ enableZipContentFilter + "]";
	}

}
