package com.dorrinia.im.tigase;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import tigase.server.ComponentRegistrator;
import tigase.server.Packet;
import tigase.server.ServerComponent;
import tigase.xmpp.JID;

/**
 * Looking for {@link ServerComponent} by defined class.
 */
public class ComponentLookup implements ComponentRegistrator {

	private static final String NAME = "ComponentLookup";

	/**
	 * Keyed by concrete class, so looking up an interface or superclass finds nothing. Weak
	 * references let a collected component come back as null.
	 */
	private final LinkedHashMap<Class, WeakReference<? extends ServerComponent>> registeredComponents = new LinkedHashMap<Class, WeakReference<? extends ServerComponent>>();

	/**
	 * Looks up for defined type if registered.
	 *
	 * @param <T> any class
	 * @param type searched type
	 * @return object reference if found; otherwise null
	 */
	@SuppressWarnings("unchecked")
	public <T> T lookup(Class<T> type) {
		// Exact class match only; a subclass instance registered under its own class is not
		// returned here.
		WeakReference ref = registeredComponents.get(type);
		T tInstance = (ref != null) ? (T) ref.get() : null;

		 return tInstance;
	}

	/**
	 * Returns list of all weak references.
	 *
	 * @return list of all weak references
	 */
	public List<WeakReference<? extends ServerComponent>> getAll(){
		// A copy, so callers can iterate while components register; any reference in it may
		// already be cleared.
		return new LinkedList<WeakReference<? extends ServerComponent>>(registeredComponents.values());
	}

	/**
	 * Registers itself as possible candidate for lookup.
	 *
	 * @param component looks up component
	 * @return always true
	 */
	@Override
	//NOTE: Every added component is here by our mandate so we don't care for any overwriting.
	public boolean addComponent(ServerComponent component) {
		// One slot per class: a second component of the same class replaces the first.
		registeredComponents.put(component.getClass(), new WeakReference<ServerComponent>(component));
		return true;
	}

	/**
	 * Removes itself from possible candidates.
	 *
	 * @param component to be removed component
	 * @return always true
	 */
	@Override
	public boolean deleteComponent(ServerComponent component) {
		// Removal is by class, so this also drops a different instance of the same class.
		registeredComponents.remove(component.getClass());
		return true;
	}

	@Override
	public JID getComponentId() {
		 return JID.jidInstanceNS(NAME);
	}

	@Override
	public String getName() {
		 return NAME;
	}

	@Override
	public void initializationCompleted() {
		//NOTE: I am initialized from the beginning
	}

	@Override
	public void release() {
		//NOTE: Should not be never called
	}

	@Override
	public void setName(String string) {
		//NOTE: We will not change the name!!!
	}

	public void processPacket(Packet packet, Queue<Packet> queue) {
		// The packet is passed on unchanged.
		queue.add(packet);
	}
}
