/*
 * Lists the presence states a user can report; stored presences reload as offline.
 */
package com.dorrinia.connect.im.api.presence;

public enum Status {
    available, offline, dnd, away, invisible 
};
