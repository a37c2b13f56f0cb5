/*
 * Interface for managing a set of domains by name, plus a bulk update from string-keyed
 * certificates.
 */
package com.dorrinia.im.xmpp.api;

import com.dorrinia.im.bean.Certificate;

import java.util.Map;
import java.util.Set;

public interface XmppDomains {
    void activate(String domain);
    void remove(String domain);
    void backup(String domain);
    Set<String> all();
    void update(Map<String,Certificate> configuration);
}
