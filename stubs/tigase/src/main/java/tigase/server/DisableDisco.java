// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

/**
 * Marks a component that is not listed in service discovery.
 */
public interface DisableDisco {
}
