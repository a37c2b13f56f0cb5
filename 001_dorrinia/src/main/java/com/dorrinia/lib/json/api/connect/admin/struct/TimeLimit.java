package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * A structure representing a time limit composed of a value
 * and units.
 */
public class TimeLimit{

	/**
	 * Value.
	 */
	private Integer value;

	/**
	 * Units.
	 */
	private TimeUnit units;

	/**
	 * A structure representing a time limit composed of a value
	 * and units.
	 */
	public TimeLimit() {
	}
	/**
	 * A structure representing a time limit composed of a value
	 * and units.
	 */
	public TimeLimit(/**
		 * Value.
		 */
		Integer value,
		/**
		 * Units.
		 */
		TimeUnit units
	) {
		// value and units are stored independently, so a value without units, or units without a
		// value, is accepted; no conversion between units takes place.
		this.value = value;
		this.units = units;
	}

	/**
	 * Value.
	 */
	public final void setValue(Integer value) {
		this.value = value;
	}
	/**
	 * Value.
	 */

	public final Integer getValue() {
		return value;
	}		

	/**
	 * Units.
	 */
	public final void setUnits(TimeUnit units) {
		this.units = units;
	}
	/**
	 * Units.
	 */

	public final TimeUnit getUnits() {
		return units;
	}		

	@Override
	public String toString() {
		return "TimeLimit [value=" + value + ", "
				 + "units=" + units + ""
				+ "]";
	}	

}
