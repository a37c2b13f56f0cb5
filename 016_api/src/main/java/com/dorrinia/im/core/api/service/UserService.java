/*
 * User queries: the admins of a group, the user count of a group, and a boolean check of a name
 * and domain.
 */
package com.dorrinia.im.core.api.service;

public interface UserService {
    String[] getAdmins(String adminGroup);

    long usersCount(String group);

    boolean check(String userName, String domain);
}
