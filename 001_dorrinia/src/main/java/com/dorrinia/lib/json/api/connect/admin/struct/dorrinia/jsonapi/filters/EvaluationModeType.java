/*
 * Enumerates the two filter evaluation modes, EmAnyOf and EmAllOf.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.dorrinia.jsonapi.filters;

public enum EvaluationModeType {
	EmAnyOf,
	EmAllOf

}
