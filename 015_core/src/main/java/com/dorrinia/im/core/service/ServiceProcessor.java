package com.dorrinia.im.core.service;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.xmpp.api.XmppException;
import com.dorrinia.im.xmpp.api.XmppPorts;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tracks the ports each service ID has open and the last known status of each service. Port
 * changes happen under the serviceToPort lock so that start and stop calls for services do not
 * interleave.
 */
public class ServiceProcessor
{
	private static final Logger LOG = Logger.getLogger(ServiceProcessor.class.getName());

	private final XmppPorts xmppPorts;
	private final Map<String, Set<ServicePort>> serviceToPort;
	private final Map<String, Status> status;
	private final Security security;

	public static Set<ServicePort> asSet(ServicePort port)
	{
		// Returns a new mutable one-element set, so a single port can be passed to start.
		Set<ServicePort> result = new HashSet<ServicePort>(1);
		result.add(port);
		return result;
	}

	public enum Status
	{
		Running, Stopped, Error, Unknown
	};

	/**
	 * Constructor.
	 *
	 * @param xmppPorts XMPP ports.
	 */
	public ServiceProcessor(XmppPorts xmppPorts)
	{
		this.xmppPorts = xmppPorts;
		this.serviceToPort = new HashMap<String, Set<ServicePort>>(3);
		this.security = Security.required(Boolean.FALSE, CombinedFilter.without());
		// Status is a synchronized map, so status() can read it without taking the serviceToPort
		// lock.
		this.status = Collections.synchronizedMap(new HashMap<String, Status>());
	}

	protected void setExtService(ExtService extService)
	{
		// When TLS is required, the exceptions flag and the service filter come from the external
		// service; otherwise security becomes optional.
		EventService.SecurityAccessHandlerImpl access = new EventService.SecurityAccessHandlerImpl();
		extService.getSecurity(access);
		if (access.isTlsRequired())
		{
			getSecurity().setRequired(access.hasExceptions(), access.getServiceFilter());
		}
		else
		{
			getSecurity().setOptional();
		}
	}

	protected Set<ServicePort> ports(String serviceId)
	{
		// Returns the live set stored in the map, not a copy. startAll and stopAll change it, so
		// it lists exactly the ports opened so far. An unknown ID gets an empty set registered.
		synchronized (serviceToPort)
		{
			final Set<ServicePort> result;
			if (serviceToPort.containsKey(serviceId))
			{
				result = serviceToPort.get(serviceId);
			}
			else
			{
				result = new HashSet<ServicePort>(1);
				serviceToPort.put(serviceId, result);
			}
			return result;
		}
	}

	public Security getSecurity()
	{
		return security;
	}

	private void error(String serviceId)
	{
		// A null ID records no status.
		if (serviceId != null)
		{
			status.put(serviceId, Status.Error);
		}
	}

	private void started(String serviceId)
	{
		status.put(serviceId, Status.Running);
	}

	private void stopped(String serviceId)
	{
		status.put(serviceId, Status.Stopped);
	}

	public Status status(String serviceId)
	{
		// A service that was never started or stopped reports Unknown rather than null.
		Status result = status.get(serviceId);
		if (result == null)
		{
			result = Status.Unknown;
		}
		return result;
	}

	/**
	 * Returns all services, which are running.
	 *
	 * @return Service ID set.
	 */
	public Set<String> runningServices()
	{
		// The result is a snapshot copy, so later status changes do not show up in it.
		Set<String> result = new HashSet<String>();
		synchronized (status)
		{
			for (Map.Entry<String, Status> entry : status.entrySet())
			{
				if (entry.getValue() == Status.Running)
				{
					result.add(entry.getKey());
				}
			}
		}
		return result;
	}

	/**
	 * Starts a service.
	 *
	 * @param serviceId Service ID.
	 * @param newPorts New ports.
	 * @param type Port type.
	 */
	public void start(String serviceId, Set<ServicePort> newPorts, XmppPorts.Type type)
	{
		try
		{
			synchronized (serviceToPort) // to avoid overlaps and create atomic operation
			{
				// The ports are compared so only differences reach the XMPP layer. For example,
				// current {5222, 5223} and new {5223, 5269} stop 5222, start 5269 and leave 5223
				// open.
				final Set<ServicePort> currentPorts = ports(serviceId);
				final Set<ServicePort> portsToStop = new HashSet<ServicePort>(currentPorts);
				portsToStop.removeAll(newPorts);

				final Set<ServicePort> portsToStart = new HashSet<ServicePort>(newPorts);
				portsToStart.removeAll(currentPorts);
				// Stops are done before starts.
				if (!portsToStop.isEmpty())
				{
					stopAll(portsToStop, currentPorts, type);
				}
				// No configured ports is reported as a failure and marks the service Error. A call
				// whose ports are all already open has nothing to start and succeeds.
				if (newPorts.isEmpty())
				{
					throw new XmppException("Service {0} failed to start, no configured ports found", Code.RESOURCE_ERROR, serviceId);
				}
				else
				{
					startAll(portsToStart, currentPorts, type);
				}
				started(serviceId);
				started(serviceId);
			}
		}
		catch (XmppException e)
		{
			// Either way the status becomes Error. Ports changed before the failure stay changed,
			// because currentPorts is updated one port at a time.
			error(serviceId);
			throw e;
		}
		catch (Exception e)
		{
			error(serviceId);
			throw new XmppException("Service {0} failed to start", e, Code.RESOURCE_ERROR, serviceId);
		}
	}

	/**
	 * Stops service.
	 *
	 * @param serviceId Service ID.
	 * @param type Port type.
	 */
	public void stop(String serviceId, XmppPorts.Type type)
	{
		try
		{
			synchronized (serviceToPort) // to avoid overlaps and create atomic operation
			{
				final Set<ServicePort> currentPorts = ports(serviceId);
				// The copy is needed because stopAll removes from currentPorts while iterating
				// portsToStop; iterating the live set would throw ConcurrentModificationException.
				final Set<ServicePort> portsToStop = new HashSet<ServicePort>(currentPorts);
				stopAll(portsToStop, currentPorts, type);
				stopped(serviceId);
			}
		}
		catch (XmppException e)
		{
			error(serviceId);
			throw e;
		}
		catch (Exception e)
		{
			error(serviceId);
			throw new XmppException("Failed to stop service {0}", e, Code.RESOURCE_ERROR, serviceId);
		}
	}

	/**
	 * Get ServiceID for a Port.
	 *
	 * @param port Service port.
	 * @return Service ID.
	 */
	public String getServiceId(int port)
	{
		// Scans every service's ports and returns null when no service holds the port.
		String result = null;
		synchronized (serviceToPort)
		{
			for (Map.Entry<String, Set<ServicePort>> entry : serviceToPort.entrySet())
			{
				for (ServicePort entryPort : entry.getValue())
				{
					if (entryPort.getPort() == port)
					{
						result = entry.getKey();
						break;
					}
				}
			}
		}
		return result;
	}

	//------------------------------------------------------------------------------------------------------------------
	// private
	//------------------------------------------------------------------------------------------------------------------

	/**
	 * Starts all ports.
	 *
	 * @param portsToStart Ports to start.
	 * @param currentPorts Current ports.
	 * @param type Port type.
	 */
	private void startAll(Set<ServicePort> portsToStart, Set<ServicePort> currentPorts, XmppPorts.Type type)
	{
		LOG.log(Level.FINER, "Starting ports {0}", portsToStart);
		for (ServicePort port : portsToStart)
		{
			xmppPorts.start(type, port);
			// Recorded only after xmppPorts.start returns, so if a later port fails the set still
			// matches what is open.
			currentPorts.add(port);
		}
	}

	/**
	 * Stops all ports.
	 *
	 * @param portsToStop Ports to stop.
	 * @param currentPorts Current ports.
	 * @param type Port type.
	 */
	private void stopAll(Set<ServicePort> portsToStop, Set<ServicePort> currentPorts, XmppPorts.Type type)
	{
		LOG.log(Level.FINER, "Stopping ports {0}", portsToStop);
		for (ServicePort port : portsToStop)
		{
			xmppPorts.stop(type, port);
			// Removed only after xmppPorts.stop returns, keeping the set in line with what is
			// still open.
			currentPorts.remove(port);
		}
	}
}
