package com.dorrinia.lib.json.api.connect.webmail.struct.common;

/**
 * The bound in the field comment is not checked. Any Integer, including null, zero or negative, is
 * stored. At the bound, 1073741823 doubled is 2147483646, still below Integer.MAX_VALUE of
 * 2147483647.
 */
public class ByteValueWithUnits {
	
	/**
	 * Numeric value - must be positive number and it must be less than half of maximal Integer value (Integer.MAX=>, 
	 * ((2 ^ 31 - 1) / 2 = 1073741823) .
	 */
	private Integer value;
	
	/**
	 * Value units.
	 */
	private ByteUnits units;
	
	/**
	 * Default constructor.
	 */
	public ByteValueWithUnits() {
	}
	
	/**
	 * Constructor.
	 * @param value Numeric value - must be positive number and it must be less than half of maximal Integer value 
	 * 		(Integer.MAX=>, ((2 ^ 31 - 1) / 2 = 1073741823) .
	 * @param units Value units.
	 */
	public ByteValueWithUnits(Integer value, ByteUnits units) {
		// Value and units are stored separately and never converted. Comparing two instances needs
		// both fields.
		this.value = value;
		this.units = units;
	}

	/**
	 * Sets value.
	 * @param value Numeric value - must be positive number and it must be less than half of maximal Integer value 
	 * 		(Integer.MAX=>, ((2 ^ 31 - 1) / 2 = 1073741823) .
	 */
	public final void setValue(Integer value) {
		this.value = value;
	}

	/**
	 * Returns value.
	 * @return Numeric value - must be positive number and it must be less than half of maximal Integer value 
	 * 		(Integer.MAX=>, ((2 ^ 31 - 1) / 2 = 1073741823) .
	 */
	public final Integer getValue() {
		return value;
	}

	/**
	 * Sets units.
	 * @param units Value units.
	 */
	public final void setUnits(ByteUnits units) {
		this.units = units;
	}

	/**
	 * Returns units.
	 * @return Value units.
	 */
	public final ByteUnits getUnits() {
		return units;
	}

	@Override
	public String toString() {
		return "ByteValueWithUnits [value=" + value + ", units=" + units + "]";
	}

}
