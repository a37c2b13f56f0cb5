package com.dorrinia.im.tigase.roster;

import tigase.xmpp.impl.DynamicRosterIfc;
import tigase.xmpp.impl.JabberIqRoster;

/**
 * An interface describing requirements for tigase {@link  tigase.xmpp.impl.JabberIqRoster JabberIqRoster}
 * feature, that loads buddy rosters dynamically for all users of all given 
 * {@code domains}. 
 * 
 */

public interface IDynamicDomainRoster extends DynamicRosterIfc, JabberIqRoster.GetRosterHandler
{
    /**
     * Adds access to the two rosters that back the dynamic roster and get-roster contracts.
     */
    PersonalRoster getPersonalRoster();
    
    DefaultRoster getDefaultRoster();
}
