/*
 * Five presence states, used by Presence and im.setPresence.
 */
package com.dorrinia.lib.json.api.im.struct;

public enum Status {

	available,

	offline,

	dnd,

	away,

	invisible

}
