package com.dorrinia.im.tigase.roster;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.TigaseDBException;
import tigase.xml.Element;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.impl.roster.RosterAbstract;

/**
 * This class is used to provide dynamic domain rosters, that means for every
 * user roster for all given domains.
 */
public class DynamicDomainRoster implements IDynamicDomainRoster
{
    /**
     * Every message logged here is at FINE level, so these traces appear only when this logger is
     * set to FINE or finer.
     */
    private static final Logger LOG = Logger.getLogger( DynamicDomainRoster.class.getName() );

    private final DefaultRoster defaultRoster;
    private final PersonalRoster personalRoster;
    private final SessionUtil sessionUtil;
    
    private final ElementMapper mapper;
    
    public DynamicDomainRoster( DefaultRoster defaultRoster, PersonalRoster personalRoster, 
                                SessionUtil sessionUtil, ElementMapper mapper )
    {
        this.defaultRoster = defaultRoster;
        this.personalRoster = personalRoster;
        this.sessionUtil = sessionUtil;
        this.mapper = mapper;
    }
    
    @Override
    public DefaultRoster getDefaultRoster()
    {
        return defaultRoster;
    }

    @Override
    public PersonalRoster getPersonalRoster()
    {
        return personalRoster;
    }

    /**
     * Tigase interface dummy implementation
     * @param item
     */
    @Override
    public void setItemExtraData(Element item)
    {
        // Extra data is not stored. The call only reads the item's jid so it can be logged.
        final String jid = item.getAttribute("jid");
        LOG.log( Level.FINE, "Ignoring set item extra data, user {0}, item {1}", new Object[]{jid, item} );
    }

    /**
     * Tigase interface dummy implementation
     * @param item
     * @return
     */
    @Override
    public Element getItemExtraData(Element item)
    {
        // Always returns null, so no roster item ever gets extra data from this roster.
        return null;
    }
    
    public void init( Map<String, Object> props )
    {
        // No implementation here
    }

    public void init( String par )
    {
        // No implementation here
    }

    /**
     * Method returns subscription type defined for target <code>buddy</code>
     * in rosters of user <code>session</code>
     *
     * @param session is a user session.
     * @param buddy is an target user
     *
     * @return iff user manages buddy, subscription is returned
     * @throws NotAuthorizedException is thrown if session is abandoned
     * @throws TigaseDBException is thrown if database error occures
     */
    public RosterAbstract.SubscriptionType getBuddySubscription( XMPPResourceConnection session, JID buddy ) throws NotAuthorizedException, TigaseDBException
    {
        final BareJID ownerJID = this.sessionUtil.ownerOf( session );
        // The result starts as none. Only none and both are ever returned, never from or to.
        RosterAbstract.SubscriptionType result = RosterAbstract.SubscriptionType.none;
        
        // if user is not found in personal roster, all is good, and both comunicates
        final PersonalRoster.Buddy find = this.personalRoster.of( ownerJID ).find( buddy.getBareJID() );
        // A buddy missing from the personal roster counts as not deleted. Subscription becomes
        // both only if the entry is not deleted and the user also manages the buddy.
        if ( ( find == null || !find.isDeleted() ) && manages( session, buddy ) )
            result = RosterAbstract.SubscriptionType.both;

        LOG.log( Level.FINE, "Reading subscription between {0} and {1} successfull, subscription is {2}", new Object[]{ownerJID, buddy, result} );
        
        return result;
    }

    /**
     * Method determines, whether user <code>session</code> manages subscription
     * to user <code>buddy</code>.
     *
     * @param session user's session
     * @param buddy buddy
     *
     * @return iff true is returned, session's user manages subscription to user <code>buddy</code>. Otherwise, false is returned.
     * @throws NotAuthorizedException is thrown if session is abandonned.
     * @throws TigaseDBException is thrown if database error occures.
     */
    public boolean manages( XMPPResourceConnection session, JID buddy ) throws NotAuthorizedException, TigaseDBException
    {
        boolean result = false;
        final BareJID ownerJID = this.sessionUtil.ownerOf( session );
        final String ownerDomain = ownerJID.getDomain();

        // Sessions outside a local domain always get false. Otherwise the owner and the buddy must
        // both be found in the default roster of the owner's domain.
        if ( this.sessionUtil.localDomain( session ) )
            result = this.defaultRoster.roster( ownerDomain ).find( ownerJID ) != null &&
                     this.defaultRoster.roster( ownerDomain ).find( buddy.getBareJID() ) != null;

        LOG.log(Level.FINE, "Resolving buddy {0} presence in {1}''s roster successful, result is {2}", new Object[]{buddy,ownerJID,result});

        return result;
    }

    @Override
    public Element getBuddyItem(XMPPResourceConnection session, JID buddy) throws NotAuthorizedException {

        final BareJID ownerJID = this.sessionUtil.ownerOf( session );
        Element result = null;

        // The owner's domain selects the default roster. The buddy is looked up in that same
        // roster.
        final RosterContent defaultContent = this.defaultRoster.roster( ownerJID.getDomain() );
        final RosterContent.Buddy def = defaultContent.find( buddy.getBareJID() );
        String state = "not found";

        // If the owner is not in the default roster, nothing is returned even when the buddy is in
        // it.
        if ( defaultContent.find( ownerJID ) != null && def != null )
        {
            final PersonalRoster.Buddy personal = this.personalRoster.of( ownerJID ).find( buddy.getBareJID() );
            
            // With no personal entry, the default element is returned as is. An updated entry is
            // merged over the default. Any other flag hides the buddy, and the method returns
            // null.
            if ( personal == null )
            {
                result =  def.getElement();
                state = "found in default";
            }
            else if ( personal.getFlag() == PersonalRoster.Buddy.FLAG.updated )
            {
                result = this.mapper.value( def.getUser(), personal );
                state = "found in personal";
            }
            else
                state = "not found - " + personal.getFlag();
        }

        LOG.log( Level.FINE, "Looking for buddy {0} in {1}''s roster successful, buddy {2} ", new Object[]{buddy, ownerJID, state} );
        
        return result;
    }

    @Override
    public JID[] getBuddies(XMPPResourceConnection session) throws NotAuthorizedException 
    {
        final BareJID ownerJID = this.sessionUtil.ownerOf( session );
        // An empty array rather than null is returned when the owner is not in the default roster.
        JID[] result = new JID[]{};
        
        final RosterContent defaultContent = this.defaultRoster.roster( ownerJID.getDomain() );

        if ( defaultContent.find( ownerJID ) != null )
        {
            final Map<BareJID, PersonalRoster.Buddy> personalizedContent = this.personalRoster.of( ownerJID ).asMap();
            // The owner and the owner's personal entries are both passed, so the array is built
            // from the default roster together with the personal changes.
            result = defaultContent.asArray( ownerJID, personalizedContent );

            LOG.log(Level.FINE, "Returning dynamic roster array for user {0}, "
                    + "default size {1}, personal size {2}, result size {3}", new Object[]{
                ownerJID,
                defaultContent.size(),
                personalizedContent.size(),
                result.length} );
        }
        else
            LOG.log( Level.FINE, "Returning dynamic roster array for user {0}, array is empty as user is not in gal", ownerJID );

        return result;
    }
    
    @Override
    public List<Element> getRosterItems(XMPPResourceConnection session) throws NotAuthorizedException
    {
        // Collections.EMPTY_LIST is immutable and shared. Callers must not add to the list
        // returned for a user outside the default roster.
        List<Element> result = Collections.EMPTY_LIST;
        final BareJID ownerJID = this.sessionUtil.ownerOf( session );

        final RosterContent defaultContent = this.defaultRoster.roster( ownerJID.getDomain() );

        // The same rule as in getBuddies applies: only owners present in their domain's default
        // roster get items.
        if ( defaultContent.find( ownerJID ) != null )
        {
            final Map<BareJID, PersonalRoster.Buddy> personalizedContent = this.personalRoster.of( ownerJID ).asMap();
            result = defaultContent.asList( ownerJID, personalizedContent );

            LOG.log(Level.FINE, "Returning dynamic roster list for user {0}, "
                    + "default size {1}, personal size {2}, result size {3}", new Object[]{
                ownerJID,
                defaultContent.size(),
                personalizedContent.size(),
                result.size()} );
        }
        else
            LOG.log( Level.FINE, "Returning dynamic roster list for user {0}, list is empty as user is not in gal", ownerJID );
        
        return result;
    }
}
