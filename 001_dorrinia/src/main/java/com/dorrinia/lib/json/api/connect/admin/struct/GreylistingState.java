/*
 * Enumerates three greylisting states: off, on and an error state.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum GreylistingState {
    GreylistingOff, GreylistingOn, GreylistingError
}
