/*
 * Joins Tigase's roster set handler and set listener into one type.
 */
package com.dorrinia.im.tigase.roster;

import tigase.xmpp.impl.JabberIqRoster;

public interface IPersonalRosterListener extends JabberIqRoster.SetRosterHandler, JabberIqRoster.SetRosterListener
{

}
