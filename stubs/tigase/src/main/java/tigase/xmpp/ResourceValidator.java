// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

/**
 * Decides whether a resource that a client asks for when binding may be used; a refused one is
 * replaced by a generated resource.
 */
public interface ResourceValidator {

	boolean isValid(String resource);
}
