package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SizeLimit;

/**
 * Quota settings for one domain. Nothing here checks consumedSize against diskSizeLimit or keeps
 * warningLimit in any range; all values are stored as given.
 */
public class DomainQuota {
	
	private SizeLimit diskSizeLimit;
	private ByteValueWithUnits consumedSize;
	private QuotaNotification notification;
	private Integer warningLimit;
	private String email;
	private Boolean blocks;
	
	/**
	 * Leaves every field null, though all six are documented as required.
	 */
	public DomainQuota() {
	}

	/**
	 * @param diskSizeLimit cannot be null
	 * @param consumedSize cannot be null
	 * @param notification cannot be null
	 * @param warningLimit cannot be null
	 * @param email cannot be null
	 * @param blocks cannot be null
	 */
	public DomainQuota(SizeLimit diskSizeLimit, ByteValueWithUnits consumedSize,
			QuotaNotification notification, Integer warningLimit,
			String email, Boolean blocks) {
		super();
		this.diskSizeLimit = diskSizeLimit;
		this.consumedSize = consumedSize;
		this.notification = notification;
		this.warningLimit = warningLimit;
		this.email = email;
		this.blocks = blocks;
	}

	/**
	 * @param diskSizeLimit cannot be null
	 */
	public final void setDiskSizeLimit(SizeLimit diskSizeLimit) {
		this.diskSizeLimit = diskSizeLimit;
	}

	public final SizeLimit getDiskSizeLimit() {
		return diskSizeLimit;
	}

	/**
	 * @param consumedSize cannot be null
	 */
	public final void setConsumedSize(ByteValueWithUnits consumedSize) {
		this.consumedSize = consumedSize;
	}

	public final ByteValueWithUnits getConsumedSize() {
		return consumedSize;
	}

	/**
	 * @param notification cannot be null
	 */
	public final void setNotification(QuotaNotification notification) {
		this.notification = notification;
	}

	public final QuotaNotification getNotification() {
		return notification;
	}

	/**
	 * @param warningLimit cannot be null
	 */
	public final void setWarningLimit(Integer warningLimit) {
		// No range check; any value, including 0 or a negative one, is stored unchanged.
		this.warningLimit = warningLimit;
	}

	public final Integer getWarningLimit() {
		return warningLimit;
	}

	/**
	 * @param email cannot be null
	 */
	public final void setEmail(String email) {
		// The address is stored without any format check.
		this.email = email;
	}

	public final String getEmail() {
		return email;
	}

	/**
	 * @param blocks cannot be null
	 */
	public final void setBlocks(Boolean blocks) {
		this.blocks = blocks;
	}

	/**
	 * Returns a boxed Boolean. Unboxing a null from a default-constructed object throws
	 * NullPointerException.
	 */
	public final Boolean getBlocks() {
		return blocks;
	}

	@Override
	public String toString() {
		return "DomainQuota [diskSizeLimit=" + diskSizeLimit
				+ ", consumedSize=" + consumedSize + ", notification="
				+ notification + ", warningLimit=" + warningLimit + ", email="
				+ email + ", blocks=" + blocks + "]";
	}
}
