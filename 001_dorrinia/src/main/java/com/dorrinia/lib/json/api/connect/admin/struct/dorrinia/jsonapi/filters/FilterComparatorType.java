/*
 * Enumerates seven filter comparator kinds, including CcNoComparator as its own constant.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.dorrinia.jsonapi.filters;

public enum FilterComparatorType {
	 CcEqual,
     CcContain,
     CcNotContain,
     CcNotEqual,
     CcUnder,
     CcOver,
     CcNoComparator
}
