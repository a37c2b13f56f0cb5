/*
 * Routes domain lifecycle events from the service bus to the per-domain user control list: an
 * added domain is created, a removed one dropped, a found one synced and a repaired one repaired.
 * Any exception is logged and swallowed, so a failing event never propagates back to the bus.
 */
package com.dorrinia.im.core.user;

import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.domain.DomainEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DomainEvent-to-UserControl binding
 */
public class EventDomainSync implements ServiceBus.EventListener<DomainEvent>
{
	private static final Logger LOG = Logger.getLogger(EventDomainSync.class.getName());
	private final UserControlList userControlList;

	public EventDomainSync(UserControlList userControlList)
	{
		this.userControlList = userControlList;
	}

	@Override
	public void event(DomainEvent event)
	{
		try
		{
			switch (event.type())
			{
				case ADDED:
					userControlList.create(event.domain());
					break;
				case REMOVED:
					userControlList.remove(event.domain());
					break;
				case FOUND:
					userControlList.sync(event.domain());
					break;
				case REPAIRED:
					userControlList.repair(event.domain());
					break;
				default:
					LOG.log(Level.WARNING, "Received unknown domain event {0}", event.type());
					break;
			}
		}
		catch (Exception e)
		{
			// The stack trace goes out only at INFO and the short message at WARNING, so normal
			// logs show one line per failure.
			LOG.log(Level.INFO, "Domain event processing failed", e);
			LOG.log(Level.WARNING, "Domain event processing failed, {0}", e.getMessage());
		}
	}

}
