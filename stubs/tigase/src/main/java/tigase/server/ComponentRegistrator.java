// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

/**
 * A component that is told of the other components.
 */
public interface ComponentRegistrator extends ServerComponent {

	boolean addComponent(ServerComponent component);

	boolean deleteComponent(ServerComponent component);
}
