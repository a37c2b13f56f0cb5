// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl.roster;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.TigaseDBException;
import tigase.xml.Element;
import tigase.xml.XMLParser;
import tigase.xmpp.BareJID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPResourceConnection;

/**
 * The roster stored as one text, the concatenated contact elements, under the key "roster" of
 * the user's root node.
 */
public class RosterFlat extends RosterAbstract {

	private static final Logger LOG = Logger.getLogger(RosterFlat.class.getName());

	public static final String ROSTER = "roster";

	/**
	 * Adds the contacts of the roster text to the map; false when the text is not readable.
	 */
	public static boolean parseRosterUtil(String roster_str, Map<BareJID, RosterElement> roster, XMPPResourceConnection session) {
		if (roster_str == null || roster_str.trim().isEmpty()) {
			return true;
		}
		try {
			for (Element contact : XMLParser.parse(roster_str)) {
				if ("contact".equals(contact.getName()) && contact.getAttribute("jid") != null) {
					RosterElement element = RosterElement.fromElement(contact);
					roster.put(element.getJid(), element);
				}
			}
			return true;
		} catch (IllegalArgumentException e) {
			LOG.log(Level.WARNING, "Roster not readable: " + roster_str, e);
			return false;
		}
	}

	@Override
	public Map<BareJID, RosterElement> getRoster(XMPPResourceConnection session) throws NotAuthorizedException, TigaseDBException {
		Map<BareJID, RosterElement> roster = new LinkedHashMap<>();
		parseRosterUtil(session.getData(null, ROSTER, null), roster, session);
		return roster;
	}

	@Override
	public void saveRoster(XMPPResourceConnection session, Map<BareJID, RosterElement> roster)
			throws NotAuthorizedException, TigaseDBException {
		StringBuilder text = new StringBuilder();
		for (RosterElement element : roster.values()) {
			text.append(element.getRosterElement());
		}
		session.setData(null, ROSTER, text.toString());
	}
}
