/*
 * Two constants giving a distance's type, either dtNull or a time span.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum DistanceType {
	dtNull,
	dtTimeSpan
}
