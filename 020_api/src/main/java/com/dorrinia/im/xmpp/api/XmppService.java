/*
 * Entry point exposing ports, domains, per-domain users and a vCard factory.
 */
package com.dorrinia.im.xmpp.api;

import com.dorrinia.im.bean.VCard;

public interface XmppService {
    XmppPorts ports();
    XmppUsers users(String domain);
    XmppDomains domains();
    VCard.VCardFactory vcardFactory();
}
