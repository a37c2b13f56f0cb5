/*
 * Listens for "settings" command events and switches the shared UserAccessPolicy between allowing
 * and blocking messages across domains. Events for other commands are ignored, and a failure marks
 * the event failed.
 */
package com.dorrinia.im.core.user;

import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EventFederation implements ServiceBus.EventListener<CommandEvent>
{
	private static final Logger LOG = Logger.getLogger(EventFederation.class.getName());
	private static final String MESSAGE = "settings";
	private final UserAccessPolicy accessPolicy;

	public EventFederation(UserAccessPolicy accessPolicy)
	{
		this.accessPolicy = accessPolicy;
	}

	@Override
	public void event(CommandEvent event)
	{
		if (!event.interested(MESSAGE))
		{
			return;
		}

		try
		{
			// Boolean.valueOf yields true only for "true" in any letter case, so a missing or any
			// other value turns sending outside the domain off.
			boolean sendOutsideDomain = Boolean.valueOf(event.get("sendOutsideEnabled"));
			accessPolicy.setState(sendOutsideDomain ? UserAccessPolicy.State.ENABLED : UserAccessPolicy.State.DISABLED);
		}
		catch (Exception e)
		{
			LOG.log(Level.WARNING, "Processing federation settings event failed", e);
			event.fail(e.getMessage());
		}
	}

}
