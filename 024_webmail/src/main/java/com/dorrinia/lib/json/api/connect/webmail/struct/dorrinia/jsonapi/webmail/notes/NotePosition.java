/*
 * Holds a note's position and size as four independent Integer fields that are set and read
 * through plain accessors; nothing ties the offsets to the sizes or checks their range.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.notes;

/**
 * Describes a 2D position of a Notes$Note
 *
 */
public class NotePosition {

    /**
     * The boxed Integer fields start as null, so unboxing a getter's result into an int before its
     * setter has run throws NullPointerException.
     */
    private Integer xOffset;
    private Integer yOffset;
    private Integer xSize;
    private Integer ySize;

    public final void setXOffset(Integer xOffset) {
        this.xOffset = xOffset;
    }

    public final Integer getXOffset() {
        return xOffset;
    }

    public final void setYOffset(Integer yOffset) {
        this.yOffset = yOffset;
    }

    public final Integer getYOffset() {
        return yOffset;
    }

    public final void setXSize(Integer xSize) {
        this.xSize = xSize;
    }

    public final Integer getXSize() {
        return xSize;
    }

    public final void setYSize(Integer ySize) {
        this.ySize = ySize;
    }

    public final Integer getYSize() {
        return ySize;
    }

    @Override
    public String toString() {
        return "xOffset=" + xOffset + ", yOffset=" + yOffset
                + ", xSize=" + xSize + ", ySize=" + ySize;
    }
}
