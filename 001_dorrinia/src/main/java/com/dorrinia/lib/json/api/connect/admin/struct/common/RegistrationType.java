/*
 * Four registration states; ordinals run 0 to 3 in declared order.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * RegistrationType
 *
 */
public enum RegistrationType {

    rsNoRegistration,
    rsTrialRegistered,
    rsTrialExpired,
    rsProductRegistered

}
