/*
 * Decides whether a chat packet may pass between domains. Traffic within one domain, or between a
 * domain and its "conference." subdomain, passes; cross-domain traffic depends on a state set from
 * the external service's settings at setup and later by EventFederation on settings events. Until
 * then the state is UNKNOWN and only the configured control account may talk across domains.
 * Incoming packets are judged by the recipient's permission, outgoing ones by the sender's.
 */
package com.dorrinia.im.core.user;

import com.dorrinia.im.bean.User;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.AccessPolicyService;
import com.dorrinia.im.core.api.service.PacketType;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.configuration.StoreConfiguration;
import com.dorrinia.im.core.remote.CommandEvent;
import com.dorrinia.im.external.ExtService;

import java.util.logging.Level;
import java.util.logging.Logger;

public class UserAccessPolicy implements AccessPolicyService
{
	private static final Logger LOG = Logger.getLogger(UserAccessPolicy.class.getName());
	private static final Boolean DENY = Boolean.FALSE;
	private static final Boolean ALLOW = Boolean.TRUE;

	private static final String DENY_INCOMING = "Message delivery failed: recipient can receive emails from his/her own domain only";
	private static final String DENY_OUTGOING = "Message delivery failed: sending messages outside your domain is disabled for your account";

	/**
	 * Login and domain of the remote control account, read from configuration; they matter only
	 * while the state is UNKNOWN.
	 */
	private final String controlUser;
	private final String controlDomain;
	/**
	 * Null until setExtService runs; it is read only in the ENABLED state, which is first reached
	 * in that same call or through the EventFederation it subscribes.
	 */
	private Users users;

	enum State
	{
		UNKNOWN, ENABLED, DISABLED
	}

	private State state = State.UNKNOWN;

	public UserAccessPolicy(StoreConfiguration configuration)
	{
		state = State.UNKNOWN;
		controlDomain = configuration.get(GlobalKey.SERVICE_REMOTE_DOMAIN);
		controlUser = configuration.get(GlobalKey.SERVICE_REMOTE_LOGIN);
	}

	void setState(State state)
	{
		this.state = state;
	}

	State getState()
	{
		return state;
	}

	/**
	 * Users is stored first, before the listener is subscribed and the state is set, so the
	 * ENABLED branch has users to query.
	 */
	public void setExtService(Users users, ExtService extService, ServiceBus bus)
	{
		this.users = users;
		bus.subscribe(CommandEvent.class, new EventFederation(this));
		setState(extService.getSettings().isSendOutsideEnabled() ? State.ENABLED : State.DISABLED);
	}

	@Override
	public boolean incoming(String from, String fromDomain, String to, String toDomain, PacketType type)
	{
		// The recipient is passed as the second user, so the recipient's own permission to deal
		// outside the domain decides.
		boolean result = filter(from, fromDomain, to, toDomain);
		if (result == DENY)
		{
			switch (type)
			{
				case MESSAGE:
					LOG.log(Level.WARNING,
								"Delivery not authorized (instant message from <{0}@{1}> to <{2}@{3}>: "
								+ "recipient can receive instant messages from own domain only)",
								new Object[]{from, fromDomain, to, toDomain});
					break;
			}
			LOG.log(Level.FINER, "Blocking incoming packet {4} from {0}@{1} to {2}@{3}",
						new Object[]{from, fromDomain, to, toDomain, type});
		}
		return result;
	}

	@Override
	public boolean outgoing(String to, String toDomain, String from, String fromDomain, PacketType type)
	{
		// Argument order is reversed relative to incoming so that the sender becomes the second
		// user and its permission decides.
		boolean result = filter(to, toDomain, from, fromDomain);
		if (result == DENY)
		{
			switch (type)
			{
				case MESSAGE:
					LOG.log(Level.WARNING,
								"Delivery not authorized (instant message from <{0}@{1}> to <{2}@{3}>: "
								+ "sender can send instant messages to own domain only)",
								new Object[]{from, fromDomain, to, toDomain});
					break;
			}
			LOG.log(Level.FINER, "Blocking outgoing packet {4} to {0}@{1} from {2}@{3}",
						new Object[]{to, toDomain, from, fromDomain, type});
		}
		return result;
	}

	/**
	 * Decides whether a packet between the two users may pass.
	 *
	 * @param user1 To user.
	 * @param domain1 To domain.
	 * @param user2 From user.
	 * @param domain2 From domain.
	 * @return True if allowed, false otherwise.
	 */
	private boolean filter(String user1, String domain1, String user2, String domain2)
	{
		boolean result = ALLOW;
		// A null first domain, second user or second domain leaves the packet allowed.
		if (domain1 != null && user2 != null && domain2 != null)
		{
			// Example: "conference.example.com" and "Example.com" count as the same domain here
			// and pass without checking the state.
			if (isSameDomain("conference", domain1, domain2))
			{
				result = allowEqualDomains();
			}
			else
			{
				result = allowDifferentDomains(user2.toLowerCase(), domain2.toLowerCase());
			}
		}
		return result;
	}

	/**
	 * Requires non-null domains. The length guard skips prefix stripping for a domain no longer
	 * than the prefix, such as "conference" itself.
	 */
	boolean isSameDomain(String prefix, String domain1, String domain2)
	{
		// Matches ignoring case, also when one domain starts with the prefix and a dot and, after
		// dropping those prefix.length()+1 characters, equals the other. For example,
		// "conference.example.com" minus "conference." gives "example.com".
		return domain1.equalsIgnoreCase(domain2)
					 || ((prefix.length() < domain1.length()) && domain1.regionMatches(true, 0, prefix + ".", 0, prefix.length() + 1) && domain1.substring(prefix.length() + 1).equalsIgnoreCase(domain2))
					 || ((prefix.length() < domain2.length()) && domain2.regionMatches(true, 0, prefix + ".", 0, prefix.length() + 1) && domain2.substring(prefix.length() + 1).equalsIgnoreCase(domain1));
	}

	private boolean allowEqualDomains()
	{
		return ALLOW;
	}

	private boolean allowDifferentDomains(String user, String userDomain)
	{
		final boolean result;
		// ENABLED asks the cached user record, DISABLED blocks all cross-domain traffic, and
		// UNKNOWN lets only the control account through.
		switch (state)
		{
			case ENABLED:
				if (getUserAccess(user, userDomain))
				{
					result = ALLOW;
				}
				else
				{
					result = DENY;
				}
				break;
			case DISABLED:
				result = DENY;
				break;
			case UNKNOWN:
				if (isControlUser(user, userDomain))
				{
					result = ALLOW;
				}
				else
				{
					result = DENY;
				}
				break;
			default:
				result = DENY;
		}
		return result;
	}

	private boolean isControlUser(String login, String domain)
	{
		return controlUser.equalsIgnoreCase(login) && controlDomain.equalsIgnoreCase(domain);
	}

	private boolean getUserAccess(String login, String domain)
	{
		final UserControl control = users.getControl(domain);

		final boolean result;
		// A domain with no user control is allowed through; in a known domain a user missing from
		// the cache is denied, otherwise the user's own flag decides.
		if (control == null)
		{
			result = ALLOW;
		}
		else
		{
			User user = control.find(login);
			if (user != null)
			{
				result = user.isAllowedSendOutside();
			}
			else
			{
				result = DENY;
			}
		}
		return result;
	}

	@Override
	public String incomingResponse()
	{
		return DENY_INCOMING;
	}

	@Override
	public String outgoingResponse()
	{
		return DENY_OUTGOING;
	}
}
