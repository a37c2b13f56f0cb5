/*
 * Builds roster-change packets and pushes them to every authorized resource of users who are
 * online. Each public notify method builds one packet through PacketBuilder and checks online
 * status through SessionProvider. For a single changed user, a Filter may swap or drop the packet
 * for each recipient. notifyAllResources then renders the packet once per session, using that
 * session's next stanza id, the owner's user data and a HashProvider value, and hands the whole
 * batch to PacketSender.
 */
package com.dorrinia.im.tigase.roster;

import com.dorrinia.im.bean.User;
import com.dorrinia.im.core.api.service.GroupService;
import com.dorrinia.im.tigase.Conversion;
import com.dorrinia.im.tigase.PacketSender;
import com.dorrinia.im.tigase.SessionProvider;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.BareJID;
import tigase.xmpp.JID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPException;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.impl.roster.RosterAbstract;

/**
 * Helper class to create and send packets during roster operations.
 */

public class RosterNotify {

	private static final Logger LOG = Logger.getLogger(RosterNotify.class.getName());
	
	private final GroupService groups;
	private final PacketBuilder packetBuilder;
	private final SessionProvider sessions;
	private final PacketSender packetSender;

	public RosterNotify(GroupService groups, PacketBuilder packetBuilder,
	    SessionProvider sessions, PacketSender packetSender) {
	  this.groups = groups;
	  this.packetBuilder = packetBuilder;
	  this.sessions = sessions;
		this.packetSender = packetSender;
  }
	
	/**
	 * The new roster entry always has subscription both, the user's full name and exactly one
	 * group, found by looking up the primary email in GroupService.
	 */
	public PacketBuilder.AddUserPacket added(User user) {
		return packetBuilder.added(
				Conversion.toBareJID(user), 
				RosterAbstract.SubscriptionType.both,
				user.getFullName(), 
				new String[] {groups.group(user.getPrimaryEmail())}
			);
	}
	
	/**
	 * Only the owner is notified, and only while online; all elements travel in one multi-change
	 * packet.
	 */
	public void aboutAdd(List<Element> elements, BareJID owner, HashProvider hash) {
		PacketBuilder.MultiChangePacket packet = packetBuilder.added(elements);
		if (isUserOnline(owner))
			notifyAllResources(owner, packet, hash);
	}
	
	public void aboutRemove(JID[] users, BareJID owner, HashProvider hash) {
		PacketBuilder.MultiChangePacket packet = packetBuilder.removed(users);
		if (isUserOnline(owner))
			notifyAllResources(owner, packet, hash);
	}
	
	public void aboutAdd(User addedUser, 
			Collection<? extends BareJID> affectedUsers, 
			Filter<PacketBuilder.AddUserPacket> addFilter, HashProvider hash) {
		
		// One default packet is built before the loop and shared by all recipients; the filter may
		// return it, return a replacement, or return null to skip that recipient.
		PacketBuilder.AddUserPacket defaultPacket = added(addedUser);
		for (BareJID affectedUser : affectedUsers) {
			if (isUserOnline(affectedUser)) {
				PacketBuilder.AddUserPacket addPacket = addFilter.pass(affectedUser, defaultPacket);
				if (addPacket != null) {
					notifyAllResources(affectedUser, addPacket, hash);
				}
			}
		}
	}
	
	public void aboutRemove(User user, Collection<? extends BareJID> affectedUsers, 
			Filter<PacketBuilder.RemoveUserPacket> removeFilter, HashProvider hash) {

		BareJID removedUser = Conversion.toBareJID(user);
		PacketBuilder.RemoveUserPacket defaultPacket = packetBuilder.removed(removedUser);
		for (BareJID affectedUser : affectedUsers) {
			if (isUserOnline(affectedUser)) {
				PacketBuilder.RemoveUserPacket removePacket = removeFilter.pass(affectedUser, defaultPacket);
				if (removePacket != null)
					notifyAllResources(affectedUser, removePacket, hash);
			}
		}
	}

	/**
	 * The packet is rendered per session because each stanza needs its own id and hash. An
	 * XMPPException on one session is logged and skips only that session, and sessions that are
	 * not authorized are skipped silently.
	 */
	private void notifyAllResources(BareJID user, PacketBuilder.ChangePacket lazyPacket, 
	    HashProvider hash) {

		Queue<Packet> outPackets = new LinkedList<>();
		try {
			for (SessionProvider.UserResource session : sessions.getUserResources(user)) {
				if (session.isAuthorized()) {
					try {
						outPackets.offer(
							lazyPacket.toPacket(session.nextStanzaId(), session, 
									sessions.getUserData(user), hash.calculate(session.raw()))
						);
					} catch(XMPPException e){
						LOG.log(Level.FINE, "Attemped to update roster on not yet authorized connection", e);
					}
				}
			}
		} catch (NotAuthorizedException e) {
			// A NotAuthorizedException escaping the loop stops further rendering, but the packets
			// already queued are still sent below.
			LOG.log(Level.INFO, "Attemped to update roster on not yet authorized connection", e);
		}
		// Called even when the queue is empty.
		packetSender.processOutPacket(outPackets);
	}

	private boolean isUserOnline(BareJID userJID) {
		try {
			return sessions.isOnline(userJID);
		} catch (NotAuthorizedException e) {
			// Authorization failure counts as offline, so no notification is sent.
			return false;
		}
	}

	/**
	 * Lets callers adjust the packet per recipient; a null result means that recipient gets
	 * nothing.
	 */
	public interface Filter<T extends PacketBuilder.SingleChangePacket> {
		
		T pass(BareJID affectedUser, T defaultPacket);
	}

	public interface HashProvider {
		
		/**
		 * The result is passed to toPacket for each resource connection.
		 */
		String calculate(XMPPResourceConnection session);
	}
}
