/*
 * Looks up a vCard by login and domain, typed to a VCard subtype, and reports whether the service
 * is enabled.
 */
package com.dorrinia.im.core.api.service;

import com.dorrinia.im.bean.VCard;

public interface VCardService<T extends VCard> {
    boolean enabled();

    T get(String login, String domain);
}
