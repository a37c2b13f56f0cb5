/*
 * Keeps one domain's users in memory, keyed by login. refresh reloads the whole set from the
 * external service through ExternalUser, which fills a fresh map; single users can then be added,
 * replaced or removed as events arrive, and lookups return the cached User objects or copies of
 * the collection.
 */
package com.dorrinia.im.core.user;

import com.dorrinia.im.bean.Domain;
import com.dorrinia.im.bean.User;
import com.dorrinia.im.external.ExtService;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * UserCache
 */
public class UserCache
{
	private static final Logger LOG = Logger.getLogger(UserCache.class.getName());

	private static final int AVERAGE_NUMBER_OF_USERS = 50;

	private final Domain domain;
	private final ExtService extService;
	private final Map<String, User> users;

	/**
	 * Constructor.
	 *
	 * @param domain Domain.
	 * @param extService External service.
	 */
	public UserCache(Domain domain, ExtService extService)
	{
		this.domain = domain;
		this.extService = extService;
		this.users = new HashMap<String, User>(AVERAGE_NUMBER_OF_USERS);
	}

	/**
	 * Refresh users from an external server.
	 */
	public void refresh()
	{
		LOG.log(Level.FINE, "Loading all users from domain {0} from external service", domain.getName());
		// Loading into a separate map means the cache is swapped only after getAllUsers returns;
		// if it throws, the old contents stay.
		Map<String, User> newUsers = new HashMap<String, User>();
		extService.getAllUsers(domain.getId(), new ExternalUser(domain.getName(), newUsers));
		users.clear();
		users.putAll(newUsers);
		LOG.log(Level.FINE, "Loading all users from domain {0} from external service successful", domain.getName());
	}

	public void addOrUpdate(User user)
	{
		// Keyed by getLogin as stored in the User, whereas refresh keys by lowercased login; find
		// matches keys exactly.
		users.put(user.getLogin(), user);
	}

	public void remove(User user)
	{
		users.remove(user.getLogin());
	}

	public User find(String userName)
	{
		return users.get(userName);
	}

	public Collection<User> all(User except)
	{
		// Copies into a new set so callers can change the result without touching the cache;
		// except is removed by User equality, and a null or absent except leaves all users in.
		Collection<User> result = new HashSet<User>(users.values());
		result.remove(except);
		return result;
	}

	public Collection<User> all()
	{
		Collection<User> result = new HashSet<User>(users.values());
		return result;
	}

	//------------------------------------------------------------------------------------------------------------------
	//  ExternalUser
	//------------------------------------------------------------------------------------------------------------------

	/**
	 * External user loader
	 */
	protected static class ExternalUser implements ExtService.UserHandler
	{
		final String domain;
		final Map<String, User> users;

		/**
		 * Constructor
		 *
		 * @param domain Domain name.
		 * @param users Map of users.
		 */
		public ExternalUser(String domain, Map<String, User> users)
		{
			this.domain = domain;
			this.users = users;
		}

		/**
		 * On user from external service.
		 *
		 * @param login Login.
		 * @param fullname Full name.
		 * @param enabled Enabled flag.
		 * @param inGal Include flag.
		 * @param domainRestriction Restricted.
		 */
		@Override
		public void handle(String login, String fullname, boolean enabled, boolean inGal, boolean domainRestriction)
		{
			// The login is lowercased both in the User and as the key, so find needs a lowercase
			// name.
			User user = new User(login.toLowerCase(), domain, fullname, enabled, inGal, domainRestriction);
			users.put(login.toLowerCase(), user);
		}
	}
}
