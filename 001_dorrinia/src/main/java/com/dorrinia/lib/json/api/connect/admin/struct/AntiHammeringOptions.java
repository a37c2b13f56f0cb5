package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalEntity;

/**
 * This structure represents settings from the Antibombing Protection tab.
 * 
 * @see AntisystemsService#getAntiHammeringOptions(Ticket)
 * @see AntisystemsService.Server#getAntiHammeringOptions(Ticket)
 * @see AntisystemsService#setAntiHammeringOptions(Ticket,
 *      AntiHammeringOptions)
 * @see AntisystemsService.Server#setAntiHammeringOptions(Ticket,
 *      AntiHammeringOptions)
 * @see AntisystemsService#getAntiHammeringStats(Ticket)
 * @see AntisystemsService.Server#getAntiHammeringStats(Ticket)
 * 
 */
public class AntiHammeringOptions {
	/**
	 * Specifies whether to use Antibombing Protection. For the default value see
	 * default configuration of the API function listed above.
	 */
	private Boolean isEnabled;

	/**
	 * Number of failed login attempts after which the connection is aborted.
	 * The valid range is from 1 to 50. For the default value see default
	 * configuration of the API function listed above.
	 */
	private Integer failedLoginsToBlock;

	/**
	 * Number of minutes after which the failed login attempts are reset to 0.
	 * The valid range is from 1 to 1440. For the default value see default
	 * configuration of the API function listed above.
	 */
	private Integer minutesToBlock;

	/**
	 * This structure contains an exceptional IP Group for the domain, see
	 * OptionalEntity. The exception IP Group must be specified only in premium
	 * version of Dorrinia Connect. If user sets a standard IP Group in the
	 * non-premium version of Dorrinia Connect, then only ID of the IP Group will
	 * be returned. For the default value see default configuration of the API
	 * function listed above.
	 */
	private OptionalEntity exceptionIpGroup;

	/**
	 * Constructor.
	 */
	public AntiHammeringOptions() {

	}

	/**
	 * Fields constructor.
	 */
	public AntiHammeringOptions(Boolean isEnabled, Integer failedLoginsToBlock, Integer minutesToBlock,
			OptionalEntity exceptionIpGroup) {
		// Fields are assigned directly rather than through the setters, so nothing here checks the
		// documented ranges. Any argument may be null, which leaves that setting unset.
		this.isEnabled = isEnabled;
		this.failedLoginsToBlock = failedLoginsToBlock;
		this.minutesToBlock = minutesToBlock;
		this.exceptionIpGroup = exceptionIpGroup;
	}

	/**
	 * 
	 * @param isEnabled
	 *            Specifies whether to use Antibombing Protection. For the
	 *            default value see default configuration of the API function
	 *            listed above.
	 * @see #getIsEnabled()
	 */
	public final void setIsEnabled(Boolean isEnabled) {
		// A null stored here comes back unchanged from getIsEnabled. Testing that result in a
		// plain if unboxes it and throws NullPointerException.
		this.isEnabled = isEnabled;
	}

	/**
	 * 
	 * @return
	 *         <ul>
	 *         <li>If false, the protection is disabled.</li>
	 *         <li>If true, the protection is enabled.</li>
	 *         </ul>
	 * @see #setIsEnabled(Boolean)
	 */
	public final Boolean getIsEnabled() {
		return isEnabled;
	}

	/**
	 * 
	 * @param failedLoginsToBlock
	 *            Number of failed login attempts after which the connection is
	 *            aborted. The valid range is from 1 to 50. For the default
	 *            value see the default configuration of the API function listed
	 *            above.
	 * @see #getFailedLoginsToBlock()
	 * 
	 */
	public final void setFailedLoginsToBlock(Integer failedLoginsToBlock) {
		// No range check happens here: a value outside 1 to 50, or null, is stored as given and
		// reaches the server unchanged.
		this.failedLoginsToBlock = failedLoginsToBlock;
	}

	/**
	 * 
	 * @return the number of failed login attempts after which the connection is
	 *         aborted.
	 * @see #setFailedLoginsToBlock(Integer)
	 */
	public final Integer getFailedLoginsToBlock() {
		return failedLoginsToBlock;
	}

	/**
	 * 
	 * @param minutesToBlock
	 *            Number of minutes after which the failed login attempts are
	 *            reset to 0. The valid range is from 1 to 1440. For the default
	 *            value see the default configuration of the API function listed
	 *            above.
	 * @see #getMinutesToBlock()
	 */
	public final void setMinutesToBlock(Integer minutesToBlock) {
		// The upper bound of 1440 minutes is one full day (24 × 60). As with the other counts,
		// values outside 1 to 1440 are stored without a check.
		this.minutesToBlock = minutesToBlock;
	}

	/**
	 * 
	 * @return the number of minutes after which the failed login attempts are
	 *         reset to 0.
	 * @see #setMinutesToBlock(Integer)
	 */
	public final Integer getMinutesToBlock() {
		return minutesToBlock;
	}

	/**
	 * 
	 * @param exceptionIpGroup
	 *            The exception IP Group must be specified only in premium
	 *            version of Dorrinia Connect. If user sets a standard IP Group in
	 *            the non-premium version of Dorrinia Connect, then only its ID
	 *            will be returned. For the default value see the default
	 *            configuration of the API function listed above. To get the
	 *            value from the parameter use method get(), see OptionalEntity.
	 * @see #getExceptionIpGroup()
	 */
	public final void setExceptionIpGroup(OptionalEntity exceptionIpGroup) {
		// The same OptionalEntity object is kept, not copied, so later changes the caller makes to
		// it show up in this structure.
		this.exceptionIpGroup = exceptionIpGroup;
	}

	/**
	 * 
	 * @return an exceptional IP Group for the domain see OptionalEntity.
	 * @see #setExceptionIpGroup(OptionalEntity)
	 */
	public final OptionalEntity getExceptionIpGroup() {
		return exceptionIpGroup;
	}
	
	public String toString() {
		// Null fields print as the text null. exceptionIpGroup appears through its own toString.
		return "isEnabled=" + isEnabled + ", failedLoginsToBlock=" + failedLoginsToBlock + ", minutesToBlock=" + minutesToBlock
				+ ", exceptionIpGroup=" + exceptionIpGroup;
	}
}
