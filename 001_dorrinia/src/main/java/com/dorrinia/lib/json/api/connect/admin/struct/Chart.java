/*
 * Describes a chart: a classname, a name, x and y type strings, a scale count and an array of
 * Scale entries. All values are stored as given. scaleCount is held separately from the scale
 * array, and nothing here compares it to the array's length.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * 
 * Binds to Chart structure described in Admin API documentation.
 *
 */
public class Chart {

	private String classname;
	private String name; // str
	private String xtype; // str
	private String ytype; // str
	private Integer scaleCount; // int
	/**
	 * The setter and getter pass this array reference through uncopied, so edits to its elements
	 * through either one are seen by this object.
	 */
	private Scale [ ] scale; // Array of Scale.

	public Chart() {
	}

	/**
	 * The parameters follow field order. xtype and ytype are adjacent Strings, so swapping them
	 * compiles without error.
	 */
	public Chart(
			String classname,
			String name,
			String xtype,
			String ytype,
			Integer scaleCount,
			Scale [ ] scale
	) {
		this.classname = classname;
		this.name = name; // str
		this.xtype = xtype; // str
		this.ytype = ytype; // str
		this.scaleCount = scaleCount; // int
		this.scale = scale; // Array of Scale.
	}

	public final void setClassname(final String classname) {
		this.classname = classname;
	}

	public final String getClassname() {
		return classname;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

	public final void setXtype(final String xtype) {
		this.xtype = xtype;
	}

	public final String getXtype() {
		return xtype;
	}

	public final void setYtype(final String ytype) {
		this.ytype = ytype;
	}

	public final String getYtype() {
		return ytype;
	}

	public final void setScaleCount(final Integer scaleCount) {
		this.scaleCount = scaleCount;
	}

	public final Integer getScaleCount() {
		return scaleCount;
	}

	public final void setScale(final Scale[ ] scale) {
		this.scale = scale;
	}

	public final Scale[ ] getScale() {
		return scale;
	}

	@Override
	public String toString() {
		return "Chart [classname=" + classname + ", name=" + name + ", xtype=" + xtype + ", ytype=" + ytype
				+ ", scaleCount=" + scaleCount + ", scale=" + scale + "]";
	}

}
