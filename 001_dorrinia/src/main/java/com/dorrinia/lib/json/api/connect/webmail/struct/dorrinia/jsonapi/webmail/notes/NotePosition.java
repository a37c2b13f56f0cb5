/*
 * Carries two offsets and two sizes along x and y for a Note, set by the four-argument constructor
 * or by setters and returned unchanged by the getters.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.notes;

/**
 * POJO representation of the position and size of a {@link Note}.
 */
public class NotePosition {

	/**
	 * Each value is a boxed Integer with no range check, so null, zero and negative values are
	 * stored exactly as given.
	 */
	private Integer xOffset;
	private Integer yOffset;
	private Integer xSize;
	private Integer ySize;

	public NotePosition () {
		super();
	}

	public NotePosition (Integer xOffset, Integer yOffset, Integer xSize, Integer ySize) {
		super();
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.xSize = xSize;
		this.ySize = ySize;
	}

	public final void setXOffset (Integer xOffset) {
		this.xOffset = xOffset;
	}

	public final Integer getXOffset () {
		return xOffset;
	}

	public final void setYOffset (Integer yOffset) {
		this.yOffset = yOffset;
	}

	public final Integer getYOffset () {
		return yOffset;
	}

	public final void setXSize (Integer xSize) {
		this.xSize = xSize;
	}

	public final Integer getXSize () {
		return xSize;
	}

	public final void setYSize (Integer ySize) {
		this.ySize = ySize;
	}

	public final Integer getYSize () {
		return ySize;
	}

	/**
	 * Prints all four values, with null ones shown as null.
	 */
	@Override
	public String toString () {
		return "NotePosition [xOffset=" + xOffset + ", yOffset=" + yOffset + ", xSize=" + xSize + ", ySize=" + ySize
		        + "]";
	}

}
