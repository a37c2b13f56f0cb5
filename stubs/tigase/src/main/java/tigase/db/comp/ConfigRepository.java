// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db.comp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tigase.db.TigaseDBException;

/**
 * Items of a component's configuration, kept in memory by their keys.
 */
public abstract class ConfigRepository<Item> {

	private final Map<String, Item> items = new ConcurrentHashMap<>();

	/**
	 * The key under which an item is kept.
	 */
	protected abstract String keyOf(Item item);

	public Collection<Item> allItems() throws TigaseDBException {
		return new ArrayList<>(items.values());
	}

	public boolean contains(String key) {
		return key != null && items.containsKey(key);
	}

	public void removeItem(String key) {
		items.remove(key);
	}

	public void addItem(Item item) {
		items.put(keyOf(item), item);
	}

	public Item getItem(String key) {
		return key == null ? null : items.get(key);
	}
}
