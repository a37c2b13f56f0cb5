/*
 * Turns users into roster entries for the buddy store. Each value variant builds an AddUserPacket
 * item with subscription both, the user's full name and a single group looked up from the group
 * service. The first two variants pair that item with a User in a RosterContent.Buddy. The third
 * overlays a personal roster entry and returns only the item element. Entries are keyed by the
 * bare JID itself.
 */
package com.dorrinia.im.tigase.roster;

import com.dorrinia.im.bean.User;
import com.dorrinia.im.core.api.service.GroupService;
import com.dorrinia.im.tigase.Conversion;
import com.dorrinia.im.tigase.user.UserMapper;
import com.dorrinia.im.tigase.user.XmppUsersStore;

import tigase.xml.Element;
import tigase.xmpp.BareJID;
import tigase.xmpp.impl.roster.RosterAbstract;

public class ElementMapper implements XmppUsersStore.Mapper<BareJID, RosterContent.Buddy>
{
    private final GroupService groups;
    private final UserMapper userMapper;
    
    public ElementMapper( GroupService groups, UserMapper userMapper )
    {
        this.groups = groups;
        this.userMapper = userMapper;
    }

    /**
     * Identity mapping, so the store's keys are the bare JIDs exactly as given.
     */
    @Override
    public BareJID key( BareJID userBareJID )
    {
        return userBareJID;
    }
    
    /**
     * Looks up the group by the JID's string form; status and visible reach only the user mapper
     * and do not change the item element.
     */
    @Override
    public RosterContent.Buddy value( BareJID userBareJID, 
                                      String fullName, 
                                      boolean status, boolean visible )
    {
        final Element element = new PacketBuilder.AddUserPacket( 
               userBareJID, RosterAbstract.SubscriptionType.both, fullName, 
               new String[]{ groups.group( userBareJID.toString() ) } ).toElement();
        
        final User user = userMapper.value( userBareJID, fullName, status, visible );

        return new RosterContent.Buddy( element, user );
    }

    /**
     * Looks up the group by the user's primary email and stores the given User unchanged in the
     * buddy.
     */
    public RosterContent.Buddy value( User user )
    {
        final Element element =  new PacketBuilder.AddUserPacket( 
               Conversion.toBareJID( user ), 
               RosterAbstract.SubscriptionType.both, user.getFullName(), 
               new String[]{ groups.group( user.getPrimaryEmail() ) } ).toElement();

        return new RosterContent.Buddy( element, user );
    }    

    /**
     * The merge replaces name or groups only where the personal entry manages them; the JID and
     * subscription both stay.
     */
    public Element value( User user, PersonalRoster.Buddy buddy )
    {
        final PacketBuilder.AddUserPacket addUserPacket = new PacketBuilder.AddUserPacket( 
               Conversion.toBareJID( user ), 
               RosterAbstract.SubscriptionType.both, user.getFullName(), 
               new String[]{ groups.group( user.getPrimaryEmail() ) } );
        
        return addUserPacket.merge( buddy ).toElement();    
    }    
}
