package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Struct which specifies filter conditions.
 */
public class TimeCondition{

	/**
	 * Enumeration of possible trigger options.
	 */
	private TriggerType type;

	/**
	 * Number.
	 */
	private Integer number;

	/**
	 * Specify additional time units.
	 */
	private TiedTimeUnit units;

	/**
	 * Number.
	 */
	private Integer minutes;

	/**
	 * Number.
	 */
	private Integer hours;

	/**
	 * Whether the repeating interval is limited.
	 */
	private Boolean isLimited;

	/**
	 * Specify group and apply filter to them.
	 */
	private String groupId;

	/**
	 * Struct which specifies filter conditions.
	 */
	public TimeCondition() {
	}
	/**
	 * Struct which specifies filter conditions.
	 */
	public TimeCondition(/**
		 * Enumeration of possible trigger options.
		 */
		TriggerType type,
		/**
		 * Number.
		 */
		Integer number,
		/**
		 * Specify additional time units.
		 */
		TiedTimeUnit units,
		/**
		 * Number.
		 */
		Integer minutes,
		/**
		 * Number.
		 */
		Integer hours,
		/**
		 * Whether the repeating interval is limited.
		 */
		Boolean isLimited,
		/**
		 * Specify group and apply filter to them.
		 */
		String groupId
	) {
		// All seven values are stored as given. No combination is checked, so number, units,
		// minutes and hours may all be set together, or all be left null, whatever the trigger
		// type.
		this.type = type;
		this.number = number;
		this.units = units;
		this.minutes = minutes;
		this.hours = hours;
		this.isLimited = isLimited;
		this.groupId = groupId;
	}

	/**
	 * Enumeration of possible trigger options.
	 */
	public final void setType(TriggerType type) {
		this.type = type;
	}
	/**
	 * Enumeration of possible trigger options.
	 */

	public final TriggerType getType() {
		return type;
	}		

	/**
	 * Number.
	 */
	public final void setNumber(Integer number) {
		this.number = number;
	}
	/**
	 * Number.
	 */

	public final Integer getNumber() {
		return number;
	}		

	/**
	 * Specify additional time units.
	 */
	public final void setUnits(TiedTimeUnit units) {
		this.units = units;
	}
	/**
	 * Specify additional time units.
	 */

	public final TiedTimeUnit getUnits() {
		return units;
	}		

	/**
	 * Number.
	 */
	public final void setMinutes(Integer minutes) {
		// No range is enforced here. A value such as 90 minutes or 30 hours is kept as is and is
		// not carried into hours or days.
		this.minutes = minutes;
	}
	/**
	 * Number.
	 */

	public final Integer getMinutes() {
		return minutes;
	}		

	/**
	 * Number.
	 */
	public final void setHours(Integer hours) {
		this.hours = hours;
	}
	/**
	 * Number.
	 */

	public final Integer getHours() {
		return hours;
	}		

	/**
	 * Whether the repeating interval is limited.
	 */
	public final void setIsLimited(Boolean isLimited) {
		this.isLimited = isLimited;
	}
	/**
	 * Whether the repeating interval is limited.
	 */

	public final Boolean getIsLimited() {
		return isLimited;
	}		

	/**
	 * Specify group and apply filter to them.
	 */
	public final void setGroupId(String groupId) {
		// groupId is an unparsed string; an empty or null value is stored as it is.
		this.groupId = groupId;
	}
	/**
	 * Specify group and apply filter to them.
	 */

	public final String getGroupId() {
		return groupId;
	}		

	@Override
	public String toString() {
		// Fields print in declaration order, and an unset one shows as null; units is rendered by
		// the toString of TiedTimeUnit.
		return "TimeCondition [type=" + type + ", "
				 + "number=" + number + ", "
				 + "units=" + units + ", "
				 + "minutes=" + minutes + ", "
				 + "hours=" + hours + ", "
				 + "isLimited=" + isLimited + ", "
				 + "groupId=" + groupId + ""
				+ "]";
	}	

}
