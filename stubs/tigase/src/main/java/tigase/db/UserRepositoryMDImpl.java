// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tigase.db.jdbc.JDBCRepository;

/**
 * User repositories by domain, with a default one for domains that have none.
 */
public class UserRepositoryMDImpl implements UserRepository {

	private final Map<String, UserRepository> repos = new ConcurrentHashMap<>();
	private volatile UserRepository defaultRepo;

	public UserRepository getRepoNoDef(String domain) {
		return repos.get(domain);
	}

	/**
	 * The domain's repository, or the default one.
	 */
	public UserRepository getRepo(String domain) {
		UserRepository result = domain == null ? null : repos.get(domain);
		return result != null ? result : defaultRepo;
	}

	public void addRepo(String domain, UserRepository repo) {
		repos.put(domain, repo);
	}

	public UserRepository removeRepo(String domain) {
		UserRepository removed = repos.remove(domain);
		if (removed instanceof JDBCRepository) {
			((JDBCRepository) removed).release();
		}
		return removed;
	}

	public void setDefault(UserRepository repo) {
		defaultRepo = repo;
	}

	public void release() {
		for (UserRepository repo : repos.values()) {
			if (repo instanceof JDBCRepository) {
				((JDBCRepository) repo).release();
			}
		}
		if (defaultRepo instanceof JDBCRepository) {
			((JDBCRepository) defaultRepo).release();
		}
	}
}
