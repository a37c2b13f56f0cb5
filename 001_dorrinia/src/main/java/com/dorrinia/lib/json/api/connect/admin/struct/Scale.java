/*
 * Keeps an integer id together with two time values, scaleTime and sampleTime, in a mutable
 * holder.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Scale {
	private Integer id;
	private Integer scaleTime;
	private Integer sampleTime;
	
	public Scale() {
	}
	
	/**
	 * All three parameters are Integer, so the compiler cannot catch arguments passed in the wrong
	 * order; the fields are assigned as id, scaleTime, sampleTime, and no unit is set here for
	 * either time.
	 */
	public Scale(Integer id, Integer scaleTime, Integer sampleTime) {
		this.id = id;
		this.scaleTime = scaleTime;
		this.sampleTime = sampleTime;
	}
	
	public final void setId(Integer id) {
		this.id = id;
	}
	
	public final Integer getId() {
		return id;
	}
	
	public final void setScaleTime(Integer scaleTime) {
		this.scaleTime = scaleTime;
	}
	
	public final Integer getScaleTime() {
		return scaleTime;
	}
	
	public final void setSampleTime(Integer sampleTime) {
		this.sampleTime = sampleTime;
	}
	
	public final Integer getSampleTime() {
		return sampleTime;
	}

	@Override
	public String toString() {
		return "Scale ["
				+ "id=" + id + ", "
				+ "scaleTime=" + scaleTime + ", "
				+ "sampleTime=" + sampleTime + "]";
	}
}
