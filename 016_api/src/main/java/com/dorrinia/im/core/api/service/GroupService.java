/*
 * Maps a full name to a group name, returned as a string.
 */
package com.dorrinia.im.core.api.service;

public interface GroupService {
    String group(String fullName);
}
