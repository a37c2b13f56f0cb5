package com.dorrinia.im.tigase;

import com.dorrinia.im.bean.User;
import com.dorrinia.im.common.Mapper;

import tigase.xmpp.BareJID;
import tigase.xmpp.JID;

/**
 * Utility class that helps to map {@link User} objects to different formats
 * used by {@link tigase.xmpp.BareJID}, {@link tigase.xmpp.JID} .. etc.
 */
public final class Conversion {

	//NOTE: Mapper for most common conversion of Dorrinia JID objects
	private static final Mapper<User, BareJID> USER_2_BAREJID = new Mapper<User, BareJID>() {
		@Override
		public BareJID map(User element) {
			// Both mappers are stateless, shared instances, also handed out by userToBareJID and
			// userToJID.
			return BareJID.bareJIDInstanceNS(element.getLogin(), element.getDomain());
		}
	};

	//NOTE: Mapper for most common conversion of Dorrinia JID objects
	private static final Mapper<User, JID> USER_2_JID = new Mapper<User, JID>() {
		@Override
		public JID map(User element) {
			// A null resource gives a JID without a resource part.
			return JID.jidInstanceNS(element.getLogin(), element.getDomain(), null);
		}
	};

	public static BareJID toBareJID(User user) {
		return USER_2_BAREJID.map(user);
	}

	public static JID toJID(User user) {
		return USER_2_JID.map(user);
	}

	public static Mapper<User, BareJID> userToBareJID( ){
		return USER_2_BAREJID;
	}

	public static Mapper<User, JID> userToJID(){
		return USER_2_JID;
	}
}
