// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

/**
 * A store of user data.
 */
public interface UserRepository {
}
