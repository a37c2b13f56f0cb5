/*
 * Lists the states of an operator call, with OcsUnknown first.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct;

public enum OperatorCallStatus {

    OcsUnknown, OcsPickUp, OcsRinging, OcsConnected;

} // OperatorCallStatus
