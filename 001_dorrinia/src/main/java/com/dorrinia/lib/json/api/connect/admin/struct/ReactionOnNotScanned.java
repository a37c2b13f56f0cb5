/*
 * Two constants naming how a message that could not be scanned is handled.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum ReactionOnNotScanned {
    DeliverWithWarning, SameAsVirus
}
