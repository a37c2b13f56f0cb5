/*
 * Holds the detail lists of a recurrence rule as four Integer arrays plus one Integer interval.
 * The arrays are stored and returned by reference, never copied, so a caller that changes an array
 * after passing it in, or after getting it back, changes this object too. Elements and whole
 * arrays may be null, and no value is range-checked.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.calendars;

/**
*
* Specifies details of recurrence rule.
*
*/
public class PreciseBy {

	private Integer[] byDay;
	
	private Integer[] byMonthDay;
	
	private Integer[] byMonth;
	
	private Integer[] byPosition;
	
	private Integer byInterval;
	
	public PreciseBy(){
		
	}
	
	/**
	 * Each array argument is kept as the same instance. For example, changing byDay[0] in the
	 * caller's array afterwards also changes getByDay()[0].
	 */
	public PreciseBy(Integer[] byDay, Integer[] byMonthDay, Integer[] byMonth, Integer[] byPosition, Integer byInterval) {
		this.byDay = byDay;
		this.byMonthDay = byMonthDay;
		this.byMonth = byMonth;
		this.byPosition = byPosition;
		this.byInterval = byInterval;
	}

	public final void setByDay (Integer[] byDay){
		this.byDay = byDay;
	}
	
	/**
	 * Returns the stored array itself, so writes into it change this object's state.
	 */
	public final Integer[] getByDay (){
		return byDay;
	}
	
	public final void setByMonthDay (Integer[] byMonthDay){
		this.byMonthDay = byMonthDay;
	}
	
	public final Integer[] getByMonthDay (){
		return byMonthDay;
	}
	
	public final void setByMonth (Integer[] byMonth){
		this.byMonth = byMonth;
	}
	
	public final Integer[] getByMonth (){
		return byMonth;
	}
	
	public final void setByPosition (Integer[] byPosition){
		this.byPosition = byPosition;
	}
	
	public final Integer[] getByPosition (){
		return byPosition;
	}
	
	/**
	 * A single value rather than an array, unlike the other four settings.
	 */
	public final void setByInterval (Integer byInterval){
		this.byInterval = byInterval;
	}
	
	public final Integer getByInterval (){
		return byInterval;
	}

	@Override
	public String toString() {
		return "PreciseBy [byDay=" + byDay + ", byMonthDay=" + byMonthDay + ", byMonth=" + byMonth + ", byPosition="
				+ byPosition + ", byInterval=" + byInterval + "]";
	}
	
}
