package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers a client with the services of a set of models, and tells the client's tracker listeners
 * once, when every service is ready: succeeded (type 2), or succeeded with warnings naming the
 * services that are not available (type 3).
 */
public final class ListenerRegistration implements ServiceClientListener
{
	private final Object client;
	private ServiceHost[] services = new ServiceHost[0];
	private TrackerEventListener[] listeners = new TrackerEventListener[0];
	private boolean told = true;

	public ListenerRegistration(Object client)
	{
		this.client = client;
	}

	public void register(ValidatableModel[] models, TrackerEventListener[] listeners)
	{
		unregister();
		List hosts = new ArrayList();
		for (int i = 0; i < models.length; i++)
			if (models[i] instanceof ServiceHost)
				hosts.add(models[i]);
		ServiceHost[] started = (ServiceHost[]) hosts.toArray(new ServiceHost[hosts.size()]);
		synchronized (this)
		{
			services = started;
			this.listeners = listeners;
			told = false;
		}
		for (int i = 0; i < started.length; i++)
			started[i].registerServiceRequest(client, this);
		// With no service there is nothing to wait for.
		if (started.length == 0)
			handleStatus(null);
	}

	public void unregister()
	{
		ServiceHost[] stopped;
		synchronized (this)
		{
			stopped = services;
			services = new ServiceHost[0];
			told = true;
		}
		for (int i = 0; i < stopped.length; i++)
			stopped[i].deregisterServiceRequest(client);
	}

	/** A service changed: once every one is ready, the listeners are told, once. */
	public void handleStatus(ServiceStatusEvent event)
	{
		TrackerEventListener[] to;
		List unavailable = new ArrayList();
		int count;
		synchronized (this)
		{
			if (told)
				return;
			for (int i = 0; i < services.length; i++)
			{
				if (!services[i].isServiceReady())
					return;
				if (!services[i].isServiceAvailable())
					unavailable.add(services[i].getName() + " is not available.");
			}
			told = true;
			to = listeners;
			count = services.length;
		}
		ProgressEvent done = new ProgressEvent(client);
		done.setTotalToComplete(count);
		done.setCompleted(count);
		if (unavailable.isEmpty())
			done.setType(2);
		else
		{
			done.setType(3);
			done.setDetails((String[]) unavailable.toArray(new String[unavailable.size()]));
		}
		for (int i = 0; i < to.length; i++)
			to[i].trackerEventArrived(done);
	}
}
