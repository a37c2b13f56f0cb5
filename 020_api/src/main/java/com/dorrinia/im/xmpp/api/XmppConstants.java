package com.dorrinia.im.xmpp.api;

/**
 * Some constants common for xmpp service
 *
 */
public class XmppConstants {

    /**
     * Group chat name; as a static final literal it is inlined into callers, so they must be
     * recompiled if it changes.
     */
    public static final String GROUP_CHAT_NAME = "conference";
}
