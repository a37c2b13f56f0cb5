package com.dorrinia.im.tigase.roster;

import java.util.List;
import java.util.Map;

import tigase.xml.Element;
import tigase.xmpp.JID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.impl.DynamicRosterIfc;

/**
 * Handle class for {@link IDynamicDomainRoster IDynamicDomainRoster}
 */
public class DynamicDomainRosterHandle implements DynamicRosterIfc
{
    /**
     * This stays null until init(Map) supplies it. Before that, every delegating method throws
     * NullPointerException.
     */
    private IDynamicDomainRoster roster;

    /**
     * Set item extra data handle
     * @param item item
     */
    @Override
    public void setItemExtraData(Element item)
    {
        roster.setItemExtraData(item);
    }

    /**
     * Get item extra data handle
     * @param item item
     * @return item extra data
     */
    @Override
    public Element getItemExtraData(Element item)
    {
        return roster.getItemExtraData(item);
    }

    /**
     * Initialization; the roster instance is taken from the properties
     * under the {@link IDynamicDomainRoster} class name.
     * @param props properties
     */
    public void init( Map<String, Object> props )
    {
        // Only the first successful init sets the roster. Later calls keep it even if the
        // properties hold another instance. A missing key leaves it null. A value of the wrong
        // type fails with ClassCastException.
        if ( roster == null )
            roster = (IDynamicDomainRoster)props.get( IDynamicDomainRoster.class.getName() );
    }

    /**
     * @param par
     */
    public void init( String par )
    {
        // No implementation here
    }

    /**
     * Method provides list of users allowed to contact user <code>session</code>
     * 
     * @param session is a user session specific for user asking for roster
     * @return list of {@link  tigase.xmpp.JID JID}s allowed to contact user performing presence change.
     * @throws NotAuthorizedException is thrown in case session is abandoned.
     */
    @Override
    public JID[] getBuddies( XMPPResourceConnection session ) throws NotAuthorizedException
    {
        // All roster queries are passed to the shared IDynamicDomainRoster unchanged.
        return roster.getBuddies( session );
    }

    /**
     * Method returns roster element for given {@link  tigase.xmpp.JID JID}
     * and user <code>session</code>
     *
     * @param session is a user session.
     * @param buddy is an target user
     *
     * @return Element or null
     * @throws NotAuthorizedException is thrown if session is abandoned
     */
    @Override
    public Element getBuddyItem( XMPPResourceConnection session, JID buddy ) throws NotAuthorizedException
    {
        return roster.getBuddyItem( session, buddy );
    }

    /**
     * Method returns list of elements for roster list for user
     * specified in given <code>session</code>.
     *
     * @param session is roster user's session
     *
     * @return valid List of Elements specifying user's roster.
     *
     * @throws NotAuthorizedException in case session is abandoned
     */
    @Override
    public List<Element> getRosterItems( XMPPResourceConnection session ) throws NotAuthorizedException
    {
        return roster.getRosterItems( session );
    }
}
