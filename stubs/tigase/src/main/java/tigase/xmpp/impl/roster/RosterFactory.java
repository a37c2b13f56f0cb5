// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl.roster;

/**
 * Gives the roster implementation: the flat one, shared or new.
 */
public class RosterFactory {

	private static final RosterAbstract SHARED = new RosterFlat();

	public static RosterAbstract getRosterImplementation(boolean shared) {
		return shared ? SHARED : new RosterFlat();
	}
}
