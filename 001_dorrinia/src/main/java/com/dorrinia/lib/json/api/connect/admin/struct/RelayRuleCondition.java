/*
 * Stores a single rule test in three parts: what is tested, a comparator kind and a pattern
 * string; the class does not evaluate the test itself.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class RelayRuleCondition {
	private RelayRuleCondType test;
	private RelayRuleComparatorType comparator;
	/**
	 * Kept as plain text; nothing here compiles or validates it, so an empty or null pattern is
	 * stored as given.
	 */
	private String pattern;
	
	public RelayRuleCondition() {
	}
	
	public RelayRuleCondition(RelayRuleCondType test, RelayRuleComparatorType comparator, String pattern) {
		this.test = test;
		this.comparator = comparator;
		this.pattern = pattern;
	}
	
	public final void setTest(RelayRuleCondType test) {
		this.test = test;
	}
	
	public final RelayRuleCondType getTest() {
		return test;
	}
	
	public final void setComparator(RelayRuleComparatorType comparator) {
		this.comparator = comparator;
	}
	
	public final RelayRuleComparatorType getComparator() {
		return comparator;
	}
	
	public final void setPattern(String pattern) {
		this.pattern = pattern;
	}
	
	public final String getPattern() {
		return pattern;
	}

	@Override
	public String toString() {
		return "RelayRuleCondition ["
				+ "test=" + test + ", "
				+ "comparator=" + comparator + ", "
				+ "pattern=" + pattern + "]";
	}
}
