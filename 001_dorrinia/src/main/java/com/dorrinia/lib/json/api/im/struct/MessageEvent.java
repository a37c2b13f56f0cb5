/*
 * Two lowercase constants held in a Message's event field.
 */
package com.dorrinia.lib.json.api.im.struct;

public enum MessageEvent {

	active,

	inactive

}
