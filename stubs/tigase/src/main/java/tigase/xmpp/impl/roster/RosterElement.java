// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl.roster;

import java.util.List;

import tigase.xml.Element;
import tigase.xml.XMLUtils;
import tigase.xmpp.BareJID;
import tigase.xmpp.impl.roster.RosterAbstract.SubscriptionType;

/**
 * One contact of a stored roster: JID, name, groups and subscription. Stored as
 * {@code <contact jid="" subs="" name=""><group>..</group></contact>}.
 */
public class RosterElement {

	private final BareJID jid;
	private final String name;
	private final String[] groups;
	private final SubscriptionType subscription;

	public RosterElement(BareJID jid, String name, String[] groups, SubscriptionType subscription) {
		this.jid = jid;
		this.name = name;
		this.groups = groups;
		this.subscription = subscription == null ? SubscriptionType.none : subscription;
	}

	/**
	 * Reads a stored contact element.
	 */
	static RosterElement fromElement(Element contact) {
		List<Element> children = contact.getChildren();
		String[] groups = null;
		if (children != null && !children.isEmpty()) {
			groups = new String[children.size()];
			for (int i = 0; i < groups.length; i++) {
				groups[i] = XMLUtils.unescape(children.get(i).getCData());
			}
		}
		SubscriptionType subscription;
		try {
			subscription = SubscriptionType.valueOf(contact.getAttribute("subs"));
		} catch (RuntimeException e) {
			subscription = SubscriptionType.none;
		}
		return new RosterElement(BareJID.bareJIDInstanceNS(contact.getAttribute("jid")), XMLUtils.unescape(contact.getAttribute("name")),
				groups, subscription);
	}

	public BareJID getJid() {
		return jid;
	}

	public String getName() {
		return name;
	}

	public String[] getGroups() {
		return groups;
	}

	public SubscriptionType getSubscription() {
		return subscription;
	}

	public Element getRosterElement() {
		Element contact = new Element("contact", new String[] {"jid", "subs"}, new String[] {jid.toString(), subscription.name()});
		fill(contact);
		return contact;
	}

	/**
	 * The roster item a client is given.
	 */
	public Element getRosterItem() {
		Element item = new Element("item", new String[] {"jid", "subscription"}, new String[] {jid.toString(), subscription.name()});
		fill(item);
		return item;
	}

	private void fill(Element element) {
		if (name != null) {
			element.setAttribute("name", XMLUtils.escape(name));
		}
		if (groups != null) {
			for (String group : groups) {
				if (group != null) {
					element.addChild(new Element("group", XMLUtils.escape(group)));
				}
			}
		}
	}
}
