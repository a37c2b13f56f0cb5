/*
 * Tells AuthService when an authorized user's session stops. init must run first: it takes the
 * AuthService from the settings map under that interface's fully qualified name. stopped then
 * builds Credentials from the local part and domain of the session's bare JID, with no password,
 * and calls disconnected. Server sessions and unauthorized sessions are ignored.
 */
package com.dorrinia.im.tigase.plugin;

import com.dorrinia.im.core.api.service.AuthService;
import com.dorrinia.im.core.api.service.AuthService.Credentials;

import java.util.Map;
import java.util.Queue;
import java.util.logging.Level;
import java.util.logging.Logger;

import tigase.db.TigaseDBException;
import tigase.server.Packet;
import tigase.xmpp.BareJID;
import tigase.xmpp.NotAuthorizedException;
import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.XMPPResourceConnection;
import tigase.xmpp.XMPPStopListenerIfc;

public class DisconnectPlugin extends XMPPProcessor implements XMPPStopListenerIfc
{
	private static final Logger LOG = Logger.getLogger(DisconnectPlugin.class.getName());
	/**
	 * Null password, because disconnect reporting identifies the user only by name and domain.
	 */
	private static final byte[] NO_PASS = null;

	public static final String ID = "disconnect-listener";

	private AuthService authService;

	@Override
	public void init(Map<String, Object> settings) throws TigaseDBException
	{
		super.init(settings);
		this.authService = (AuthService) settings.get(AuthService.class.getName());
	}

	@Override
	public String id()
	{
		return ID;
	}

	@Override
	public void stopped(XMPPResourceConnection session, Queue<Packet> results,
		Map<String, Object> settings)
	{
		try 
		{
			if (session.isAuthorized() && !session.isServerSession())
			{
				BareJID userBareJID = session.getBareJID();
				Credentials credentials = new Credentials(userBareJID.getLocalpart(), 
					userBareJID.getDomain(), NO_PASS);
				authService.disconnected(credentials);
			}
		} 
		catch (NotAuthorizedException e) 
		{
			// If getBareJID throws NotAuthorizedException, the event is only logged and
			// authService is not told.
			LOG.log(Level.WARNING, "Disconnecting not authorized user session.", e);
		}
	}

}
