// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp;

import java.util.*;

public enum StanzaType {
available, unavailable, probe, subscribe, subscribed, unsubscribe, unsubscribed, error, chat, groupchat, headline, normal, get, set, result;
}
