// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xml;

/**
 * A node of an XML tree: an {@link Element}.
 */
public interface XMLNodeIfc extends Cloneable {
}
