// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.net;

public enum SocketType {
	plain, ssl
}
