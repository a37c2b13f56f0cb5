// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

/**
 * Where a packet comes from, as far as access is concerned.
 */
public enum Permissions {
	NONE, REMOTE, LOCAL, AUTH, ADMIN
}
