/*
 * Holds one chart's data as plain mutable state: an x-axis name and values, two counts, and a
 * parallel pair of row names and row value arrays. Values go in through the all-fields constructor
 * or the setters and come back unchanged through the getters, with no checks and no copies.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class ChartData {
	private String xName;
	private Integer[] xValues;
	private Integer countValues;
	private Integer countRows;
	private String[] rowNames;
	/**
	 * Nothing in this class ties countValues or countRows to the array lengths, so a reader should
	 * not assume they match; for example, countRows 2 is kept even if rowNames holds three names.
	 */
	private Integer[][] rowValues;
	
	public ChartData() {}
	
	public ChartData(String xName, Integer[] xValues, Integer countValues, Integer countRows, String[] rowNames, Integer[][] rowValues) {
		this.xName = xName;
		this.xValues = xValues;
		this.countValues = countValues;
		this.countRows = countRows;
		this.rowNames = rowNames;
		this.rowValues = rowValues;
	}
	
	public final void setXName(String xName) {
		this.xName = xName;
	}
	
	public final String getXName() {
		return this.xName;
	}
	
	public final void setXValues(Integer[] xValues) {
		this.xValues = xValues;
	}
	
	public final Integer[] getXValues() {
		return this.xValues;
	}
	
	public final void setCountValues(Integer countValues) {
		this.countValues = countValues;
	}
	
	public final Integer getCountValues() {
		return this.countValues;
	}
	
	public final void setCountRows(Integer countRows) {
		this.countRows = countRows;
	}
	
	public final Integer getCountRows() {
		return this.countRows;
	}
	
	public final void setRowNames(String[] rowNames) {
		this.rowNames = rowNames;
	}
	
	public final String[] getRowNames() {
		return this.rowNames;
	}
	
	public final void setRowValues(Integer[][] rowValues) {
		this.rowValues = rowValues;
	}
	
	public final Integer[][] getRowValues() {
		return this.rowValues;
	}
	
	@Override
	public String toString() {
		// Arrays are joined using Object.toString, so the text shows each array's type and hash,
		// not its elements.
		return "ChartData [xName="+xName+", xValues="+xValues+", countValues="+countValues+", countRows="+countRows+", rowNames="+rowNames+", rowValues="+rowValues+"]";
	}
}
