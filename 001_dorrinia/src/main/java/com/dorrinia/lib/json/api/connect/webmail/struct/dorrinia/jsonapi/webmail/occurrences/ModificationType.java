/*
 * Four modification kinds; Occurrence keeps one of them in its modification field.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.occurrences;

public enum ModificationType {
    modifyAll,
    modifyThis,
    modifyAllFollowing,
    modifyMasterEvent

}
