// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db.comp;

import java.util.*;

public abstract class ConfigRepository<Item> {

  public Collection<Item> allItems() throws tigase.db.TigaseDBException { throw new UnsupportedOperationException(); }
  public boolean contains(String key) { throw new UnsupportedOperationException(); }
  public void removeItem(String key) { throw new UnsupportedOperationException(); }
  public void addItem(Item item) { throw new UnsupportedOperationException(); }
  public Item getItem(String key) { throw new UnsupportedOperationException(); }
}
