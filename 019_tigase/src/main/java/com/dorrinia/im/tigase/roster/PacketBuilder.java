/*
 * Builds roster push stanzas. Each ChangePacket becomes an iq of type set carrying a
 * jabber:iq:roster query addressed to one user resource. Single-change packets add one item
 * element and multi-change packets add a list of them, with the same envelope in both toPacket
 * methods. AddUserPacket is immutable, so merge and its setters return new instances, while
 * RemoveUserPacket names an entry to drop. The builder's own methods are thin factories over these
 * classes.
 */
package com.dorrinia.im.tigase.roster;

import com.dorrinia.im.tigase.SessionProvider;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xml.XMLUtils;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;
import tigase.xmpp.NoConnectionIdException;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.StanzaType;
import tigase.xmpp.impl.roster.RosterAbstract;

/**
 * Builds roster validatons, rename confirmation and another roster details
 */
public class PacketBuilder  
{
    private static final Logger LOG = Logger.getLogger(PacketBuilder.class.getName());

    /**
     * Base for pushes carrying several items; toPacket puts all of them into one query, in list
     * order.
     */
    public abstract static class MultiChangePacket implements ChangePacket
    {
        abstract List<Element> toElements();
        
        /**
         * The query gets a ver attribute only when hash is non-null, to is the resource's bare JID
         * and the id is rst plus nextStanzaId, so 42 yields rst42. The packet has no sender, the
         * full JID as recipient, and is routed to the resource's connection id.
         */
        @Override
        public Packet toPacket( String nextStanzaId, SessionProvider.UserResource conn, SessionProvider.UserData userData, String hash )
                throws NotAuthorizedException, NoConnectionIdException  
        {
            final Element update = new Element( "iq" );
            update.setXMLNS( "jabber:client" );
            update.setAttribute( "type", StanzaType.set.toString() );
            final Element query = new Element( "query" );
            query.setXMLNS( "jabber:iq:roster" );
            if ( hash != null )
                query.addAttribute( "ver", hash );
            query.addChildren( toElements() );

            update.addChild( query );
            update.setAttribute( "to", conn.getBareJID().toString() );
            update.setAttribute( "id", "rst" + nextStanzaId );

            final Packet result = Packet.packetInstance( update, null, conn.getJID() );
            result.setPacketTo( conn.getConnectionId() );

            return result;

        }
    }
    
    /**
     * Base for pushes of exactly one item, with the same envelope, id scheme and routing as the
     * multi-item variant.
     */
    public abstract static class SingleChangePacket implements ChangePacket
    {
        abstract Element toElement();

        @Override
        public Packet toPacket( String nextStanzaId, SessionProvider.UserResource conn, SessionProvider.UserData userData, String hash )
                throws NotAuthorizedException, NoConnectionIdException
        {

            final Element update = new Element( "iq" );
            update.setXMLNS( "jabber:client" );
            update.setAttribute( "type", StanzaType.set.toString() );
            final Element query = new Element( "query" );
            query.setXMLNS( "jabber:iq:roster" );
            if ( hash != null )
                query.addAttribute( "ver", hash );

            query.addChild( toElement() );
            update.addChild( query );
            update.setAttribute( "to", conn.getBareJID().toString() );
            update.setAttribute( "id", "rst" + nextStanzaId );

            final Packet result = Packet.packetInstance( update, null, conn.getJID() );
            result.setPacketTo( conn.getConnectionId() );

            return result;
        }
        
    }
  
    /**
     * Keeps the list passed in by reference rather than copying it, so put appends to the caller's
     * list and that list must accept additions.
     */
    public static class UsersMultiPacket extends MultiChangePacket
    {
        private final List<Element> elements;

        public UsersMultiPacket( List<Element> elements )
        {
            this.elements = elements;
        }
        
        /**
         * Converts the packet to its item element at call time and appends it at the end.
         */
        public void put( SingleChangePacket packet )
        {
            elements.add( packet.toElement() );
        }

        @Override
        public List<Element> toElements()
        {
            return elements;
        }
    }

    /**
     * Immutable roster entry description; name and group changes go through copies.
     */
    public static class AddUserPacket extends SingleChangePacket
    {
        private final BareJID added;
        private final RosterAbstract.SubscriptionType subscription;
        private final String[] groups;
        private final String name;

        public AddUserPacket( BareJID added, 
                              RosterAbstract.SubscriptionType subscription, 
                              String name,
                              String[] groups )
        {
            this.added = added;
            this.subscription = subscription;
            this.name = name;
            this.groups = groups;
        }

        public BareJID getAdded()
        {
            return added;
        }
        
        /**
         * Each managed part produces a new copy: an entry managing only groups keeps this packet's
         * name but takes its own groups, and an entry managing neither returns this same instance.
         */
        public AddUserPacket merge( PersonalRoster.Buddy rosterUser )
        {
            AddUserPacket result = this;

            if ( rosterUser.isNameManaged() )
                result = result.setName( rosterUser.getName() );

            if ( rosterUser.isGroupsManaged() )
                result = result.setGroups( rosterUser.getGroups() );

            return result;
        }

        public AddUserPacket setGroups( String[] groups )
        {
            return new AddUserPacket( this.added, this.subscription, this.name, groups );
        }

        public AddUserPacket setName( String name )
        {
            return new AddUserPacket( this.added, this.subscription, name, this.groups );
        }

        @Override
        Element toElement()
        {
            // Writes jid, the subscription enum name such as both, and the escaped name, then one
            // group child per non-null group; groups {Sales, null} give one child, an empty array
            // none.
            Element item = new Element( "item" );
            item.setAttribute( "jid", added.toString() );
            item.setAttribute( "subscription", subscription.name() );
            item.setAttribute( "name", XMLUtils.escape( name ) );

            for ( String gr : groups )
                if ( gr != null )
                {
                    Element group = new Element( "group" );
                    group.setCData( XMLUtils.escape( gr ) );
                    item.addChild( group );
                }

            return item;
        }

        /**
         * Folds each field in with multiplier 19, hashing the groups array by content so packets
         * equal under equals hash alike.
         */
        @Override
        public int hashCode()
        {
            int hash = 5;
            hash = 19 * hash + ( this.added != null ? this.added.hashCode() : 0 );
            hash = 19 * hash + ( this.subscription != null ? this.subscription.hashCode() : 0 );
            hash = 19 * hash + Arrays.deepHashCode( this.groups );
            hash = 19 * hash + ( this.name != null ? this.name.hashCode() : 0 );
            return hash;
        }

        /**
         * Requires the exact same class, then compares the JID by equals, the enum subscription by
         * identity, groups by content and name by equals.
         */
        @Override
        public boolean equals( Object obj )
        {
            if ( obj == null )
                return false;
            if ( getClass() != obj.getClass() )
                return false;
            final AddUserPacket other = (AddUserPacket)obj;
            if ( this.added != other.added && ( this.added == null || !this.added.equals( other.added ) ) )
                return false;
            if ( this.subscription != other.subscription )
                return false;
            if ( !Arrays.deepEquals( this.groups, other.groups ) )
                return false;
            if ( ( this.name == null ) ? ( other.name != null ) : !this.name.equals( other.name ) )
                return false;

            return true;
        }
    }
    
    /**
     * Its item carries only the JID and subscription remove, with no name or groups.
     */
    public static class RemoveUserPacket extends SingleChangePacket
    {
        private final BareJID removed;
        public RemoveUserPacket( BareJID removed )
        {
            this.removed = removed;
        }        
        
        public BareJID getRemoved()
        {
            return removed;
        }        
        
        @Override
        Element toElement()
        {
            Element item = new Element("item");
            item.setAttribute("jid", removed.toString());
            item.setAttribute("subscription","remove");

            return item;
        }

        @Override
        public int hashCode()
        {
            int hash = 3;
            hash = 37 * hash + ( this.removed != null ? this.removed.hashCode() : 0 );
            return hash;
        }

        @Override
        public boolean equals( Object obj )
        {
            if ( obj == null )
                return false;
            if ( getClass() != obj.getClass() )
                return false;
            final RemoveUserPacket other = (RemoveUserPacket)obj;
            if ( this.removed != other.removed && ( this.removed == null || !this.removed.equals( other.removed ) ) )
                return false;
            return true;
        }        
    }
    
    /**
     * Wraps the given list directly, so later additions to it appear in the packet.
     */
    public UsersMultiPacket added( List<Element> elements )
    {
        return new UsersMultiPacket( elements );
    }
    
    /**
     * One remove item per JID, resources stripped to the bare JID, in array order; an empty array
     * gives a query with no items.
     */
    public UsersMultiPacket removed( JID[] jids )
    {
        UsersMultiPacket result = new UsersMultiPacket( new LinkedList< Element>() );
        
        for ( JID jid : jids )
            result.put( new RemoveUserPacket( jid.getBareJID() ) );

        return result;
    }
    
    public AddUserPacket added( BareJID added, 
                                RosterAbstract.SubscriptionType subscription, 
                                String name, 
                                String[] groups ) 
    {
        return new AddUserPacket( added, subscription, name, groups );
    }

    public RemoveUserPacket removed( BareJID removed )
    {
        return new RemoveUserPacket( removed );
    }
    
    /**
     * Returns the same AddUserPacket that added builds from these arguments.
     */
    public AddUserPacket renamed( BareJID added, 
                                  RosterAbstract.SubscriptionType subscription, 
                                  String name, 
                                  String[] groups ) 
    {
        return new AddUserPacket( added, subscription, name, groups );
    }
    
    /**
     * Anything that can become a roster push for one resource, given the next stanza id and an
     * optional version hash.
     */
    public static interface ChangePacket
    {
        public Packet toPacket( String nextStanzaId, SessionProvider.UserResource conn, SessionProvider.UserData userData, String hash )
                throws NotAuthorizedException, NoConnectionIdException;
    }
}
