package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.filters;

/**
 * This type defines filter match modes for evaluating.
 * 
 */
public enum EvaluationModeType {

	/**
	 * If no conditions are set, the action will be run always. <li>If on first matched condition is run action, the following conditions aren't tested.</li>
	 */
	EmAnyOf,

	/**
	 * Rule applies only if each condition is true.
	 */
	EmAllOf;

}
