/*
 * Pairs a total and an occupied ByteValueWithUnits with a percentage kept as a String. The three
 * values are stored independently: no code here computes the percentage from the other two or
 * checks that occupied fits within total, so they agree only if the caller sets them that way.
 * toString shows both sizes through ByteValueWithUnits' own toString.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;

public class OccupiedStorage {
	private ByteValueWithUnits total;
	private ByteValueWithUnits occupied;
	private String percentage;
	
	public OccupiedStorage() {}

	public OccupiedStorage(ByteValueWithUnits total,
			ByteValueWithUnits occupied, String percentage) {
		super();
		this.total = total;
		this.occupied = occupied;
		this.percentage = percentage;
	}

	public final void setTotal(ByteValueWithUnits total) {
		this.total = total;
	}

	public final ByteValueWithUnits getTotal() {
		return total;
	}

	public final void setOccupied(ByteValueWithUnits occupied) {
		this.occupied = occupied;
	}

	public final ByteValueWithUnits getOccupied() {
		return occupied;
	}

	public final void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public final String getPercentage() {
		return percentage;
	}

	@Override
	public String toString() {
		return "OccupiedStorage [total=" + total + ", occupied=" + occupied
				+ ", percentage=" + percentage + "]";
	}
	
	
}
