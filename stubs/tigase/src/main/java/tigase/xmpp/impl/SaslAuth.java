// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.AuthRepository;
import tigase.db.NonAuthUserRepository;
import tigase.server.Packet;
import tigase.xml.Element;
import tigase.xmpp.BareJID;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPProcessorIfc;
import tigase.xmpp.XMPPResourceConnection;

/**
 * SASL authentication against the auth repository: each auth/response step goes to
 * AuthRepository.otherAuth with "protocol" sasl, "mechanism", "data" (the element's text),
 * "realm" and "server-name" (the session's domain) and "connection-id" (the resource of the
 * connection id). The same map is kept for all steps of one exchange. A completed exchange
 * authorizes the session as "user-id"; a "result" is sent as challenge (or success data).
 */
public class SaslAuth extends XMPPProcessor implements XMPPProcessorIfc {

	private static final Logger LOG = Logger.getLogger(SaslAuth.class.getName());

	public static final String XMLNS = "urn:ietf:params:xml:ns:xmpp-sasl";
	private static final String AUTH_PROPS = "sasl-auth-props";

	@Override
	public String id() {
		return XMLNS;
	}

	@Override
	public String[] supElements() {
		return new String[] {"auth", "response", "abort"};
	}

	@Override
	public String[] supNamespaces() {
		return new String[] {XMLNS, XMLNS, XMLNS};
	}

	@Override
	public Element[] supStreamFeatures(XMPPResourceConnection session) {
		if (session == null || session.isAuthorized() || session.getAuthRepository() == null) {
			return null;
		}
		Map<String, Object> query = new HashMap<>();
		query.put("protocol", "sasl");
		session.getAuthRepository().queryAuth(query);
		Element mechanisms = new Element("mechanisms");
		mechanisms.setXMLNS(XMLNS);
		Object result = query.get("result");
		if (result instanceof String[]) {
			for (String mechanism : (String[]) result) {
				mechanisms.addChild(new Element("mechanism", mechanism));
			}
		}
		return new Element[] {mechanisms};
	}

	@Override
	@SuppressWarnings("unchecked")
	public void process(Packet packet, XMPPResourceConnection session, NonAuthUserRepository repo, Queue<Packet> results,
			Map<String, Object> settings) {
		if (session == null || session.isServerSession()) {
			return;
		}
		if (session.isAuthorized() || session.getAuthRepository() == null) {
			errorResponse(packet, session, results);
			return;
		}
		Element element = packet.getElement();
		Map<String, Object> props;
		switch (element.getName()) {
			case "abort":
				session.removeSessionData(AUTH_PROPS);
				results.add(packet.swapFromTo(failure("aborted"), null, null));
				return;
			case "auth":
				props = new HashMap<>();
				props.put("protocol", "sasl");
				props.put("mechanism", String.valueOf(element.getAttribute("mechanism")));
				props.put("realm", session.getDomain());
				props.put("server-name", session.getDomain());
				try {
					props.put("connection-id", session.getConnectionId().getResource());
				} catch (tigase.xmpp.NoConnectionIdException e) {
					errorResponse(packet, session, results);
					return;
				}
				session.putSessionData(AUTH_PROPS, props);
				break;
			default:
				props = (Map<String, Object>) session.getSessionData(AUTH_PROPS);
				if (props == null) {
					errorResponse(packet, session, results);
					return;
				}
		}
		if (element.getCData() != null) {
			props.put("data", element.getCData().trim());
		} else {
			props.remove("data");
		}
		props.remove("result");
		AuthRepository auth = session.getAuthRepository();
		try {
			if (auth.otherAuth(props)) {
				session.removeSessionData(AUTH_PROPS);
				session.authorizeJID((BareJID) props.get("user-id"));
				Element success = new Element("success", (String) props.get("result"));
				success.setXMLNS(XMLNS);
				results.add(packet.swapFromTo(success, null, null));
			} else {
				Object challengeData = props.get("result");
				Element challenge = new Element("challenge", challengeData == null ? "=" : challengeData.toString());
				challenge.setXMLNS(XMLNS);
				results.add(packet.swapFromTo(challenge, null, null));
			}
		} catch (Exception e) {
			LOG.log(Level.INFO, "SASL authentication failed: {0}", e.toString());
			errorResponse(packet, session, results);
		}
	}

	/**
	 * Ends the exchange with a not-authorized failure to the connection.
	 */
	protected void errorResponse(Packet packet, XMPPResourceConnection session, Queue<Packet> results) {
		if (session != null) {
			session.removeSessionData(AUTH_PROPS);
		}
		results.add(packet.swapFromTo(failure("not-authorized"), null, null));
	}

	private static Element failure(String condition) {
		Element failure = new Element("failure");
		failure.setXMLNS(XMLNS);
		failure.addChild(new Element(condition));
		return failure;
	}
}
