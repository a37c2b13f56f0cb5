/*
 * Four constants held in a Conversation's event field.
 */
package com.dorrinia.lib.json.api.im.struct;

public enum ConversationEvent {

	Created,

	Updated,

	Delivered,

	Read

}
