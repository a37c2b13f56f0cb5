/*
 * User operations for one domain, obtained via XmppService.users(domain); update receives an
 * EnumSet of Changes naming which user attributes changed.
 */
package com.dorrinia.im.xmpp.api;

import com.dorrinia.im.bean.User;

import java.util.EnumSet;
import java.util.Map;

public interface XmppUsers {
    enum Changes {STATUS, NAME, VISIBILITY};
    boolean check(User user);
    Map<String, User> all();
    boolean add(User user);
    boolean remove(User user);
    boolean update(User user, EnumSet<Changes> which);
    void repair(User user);
    void bye();
}
