package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * DistanceOrNull (Struct): Distance type with an optional time span
 */
public class DistanceOrNull {

	private DistanceType type;
	private Distance timeSpan;
	
	/**
	 * Both fields start null. type must then be set, while timeSpan may stay null.
	 */
	public DistanceOrNull() {
	}

	public DistanceOrNull(DistanceType type, Distance timeSpan) {
		super();
		this.type = type;
		this.timeSpan = timeSpan;
	}

	/**
	 * @param type cannot be null
	 */
	public final void setType(DistanceType type) {
		this.type = type;
	}

	public final DistanceType getType() {
		return type;
	}

	/**
	 * @param timeSpan can be null
	 */
	public final void setTimeSpan(Distance timeSpan) {
		this.timeSpan = timeSpan;
	}

	/**
	 * Can return null even when type is set, so check it before reading its parts.
	 */
	public final Distance getTimeSpan() {
		return timeSpan;
	}
	
	@Override
	public String toString() {
		return "DistanceOrNull [type=" + type + ", timeSpan=" + timeSpan + "]";
	}
}
