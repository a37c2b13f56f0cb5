/*
 * Preprocessor registered for every element and namespace. For each stanza that has a session and
 * an id attribute, it resolves a client type from that id through
 * ClientResolver.ClientType.resolve and stores it in the session under "client.type". It never
 * blocks a stanza.
 */
package com.dorrinia.im.tigase.plugin;

import com.dorrinia.im.tigase.ClientResolver;

import java.util.Map;
import java.util.Queue;

import tigase.db.NonAuthUserRepository;
import tigase.server.Packet;
import tigase.xmpp.XMPPPreprocessorIfc;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPResourceConnection;

public class ClientTypeFilter extends XMPPProcessor implements XMPPPreprocessorIfc
{
	public static final String ID = "connect-client-resolver";
	private static final String[] ELEMENTS = { "*" };
	private static final String[] XMLNS = { "*" };
	/**
	 * Returned from preProcess; in Tigase, false means the packet is not blocked and continues
	 * through processing.
	 */
	private static final boolean PASS = false;

	@Override
	public String id()
	{
		return ID;
	}

	@Override
	public String[] supElements()
	{
		return ELEMENTS;
	}

	@Override
	public String[] supNamespaces()
	{
		return XMLNS;
	}

	@Override
	public boolean preProcess(Packet packet, XMPPResourceConnection session,
		NonAuthUserRepository repo, Queue<Packet> results, Map<String, Object> settings)
	{
		String id;
		if ((session != null) && (packet != null) && ((id = packet.getAttribute("id")) != null))
		{
			session.putSessionData("client.type", ClientResolver.ClientType.resolve(id));
		}

		return PASS;
	}

}
