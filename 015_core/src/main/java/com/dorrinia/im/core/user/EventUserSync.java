/*
 * Applies "user" command events to the in-memory user control of the named domain, creating,
 * removing, updating or repairing one user. Name and domain are lowercased before the lookup. An
 * event for a domain with no control is only logged, while parse or processing errors mark the
 * event failed.
 */
package com.dorrinia.im.core.user;

import com.dorrinia.im.bean.User;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EventUserSync implements ServiceBus.EventListener<CommandEvent>
{
	private static final Logger LOG = Logger.getLogger(EventUserSync.class.getName());
	private static final String COMMAND = "user";

	private static final String ENABLED_VALUE = "1";
	private static final String VISIBLE_VALUE = "1";
	private static final String IS_ALLOWED_SEND_OUTSIDE = "0";

	/**
	 * Maps each field to the key it is read under in the event, for example name to "user.name".
	 */
	public enum Content
	{
		fullname("user.fullname"),
		event("user.event"),
		name("user.name"),
		domain("user.domain"),
		enabled("user.enabled"),
		gal("user.gal"),
		hasDomainRestriction("user.hasDomainRestriction");

		final String id;

		Content(String id)
		{
			this.id = id;
		}

	}

	public enum Operation
	{
		created, updated, removed, repair
	}

	private final UserControlList userControlList;

	public EventUserSync(UserControlList userControlList)
	{
		this.userControlList = userControlList;
	}

	@Override
	public void event(CommandEvent event)
	{
		if (!event.interested(COMMAND))
		{
			return;
		}

		try
		{
			// An unknown or missing operation makes valueOf throw, which the catch below turns
			// into a failed event; a missing name or domain likewise fails on toLowerCase.
			Operation operation = Operation.valueOf(event.get(Content.event.id));
			String userName = event.get(Content.name.id).toLowerCase();
			String domain = event.get(Content.domain.id).toLowerCase();

			UserControl userControl = userControlList.get(domain);
			// A domain without a control is not reported back as a failure, only logged.
			if (userControl != null)
			{
				switch (operation)
				{
					case created:
					{
						// A missing full name falls back to the login. The enabled and GAL flags
						// are true only for "1", while the last flag is true only when
						// hasDomainRestriction is "0".
						User createdUser = new User(userName, domain, event.get(Content.fullname.id, userName),
									"1".equals(event.get(Content.enabled.id)),
									"1".equals(event.get(Content.gal.id)),
									"0".equals(event.get(Content.hasDomainRestriction.id)));
						userControl.add(createdUser);
						LOG.log(Level.INFO, "Processing user event successful, user {0} created", userName);
						break;
					}
					case removed:
						userControl.remove(userName, domain);
						LOG.log(Level.INFO, "Processing user event successful, user {0} removed", userName);
						break;
					case updated:
						// Fields absent from the event are passed as null rather than false; a
						// present hasDomainRestriction maps to true only when it is "0".
						userControl.update(userName, domain, event.get(Content.fullname.id, null),
									asBool(event.get(Content.enabled.id, null), ENABLED_VALUE),
									asBool(event.get(Content.gal.id, null), VISIBLE_VALUE),
									asBool(event.get(Content.hasDomainRestriction.id, null), IS_ALLOWED_SEND_OUTSIDE));
						LOG.log(Level.INFO, "Processing user event successful, user {0} updated", userName);
						break;
					case repair:
						userControl.repair(userName, domain);
						LOG.log(Level.INFO, "Processing user event successful, user {0} repaired", userName);
						break;
					default:
						LOG.log(Level.WARNING, "Processing user event failed, unsupported operation {0}", operation);
						event.fail("Processing user event failed, unsupported operation");
						break;
				}
			}
			else
			{
				LOG.log(Level.WARNING, "Processing user event failed, domain {0} not in sync", domain);
			}
		}
		catch (Exception e)
		{
			LOG.log(Level.WARNING, "Processing user event failed", e);
			event.fail("Processing user event failed");
		}
	}

	/**
	 * Returns null when the value is absent, otherwise whether it equals trueValue: asBool("1",
	 * "1") gives true, asBool("2", "1") false, asBool(null, "1") null.
	 */
	private Boolean asBool(String intValue, String trueValue)
	{
		Boolean result = null;
		if (intValue != null)
		{
			return trueValue.equals(intValue);
		}
		return result;
	}
}
