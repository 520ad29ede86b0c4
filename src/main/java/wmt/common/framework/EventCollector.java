package wmt.common.framework;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Collects the handlers that hear the tracker events of a task, and hands them, in the order they
 * arrive, the events that its one listener gets. Handlers are added between begin and end; an event
 * that arrives before end, or while the handlers are being told of an earlier one, waits pending
 * until then, unless a handler flushes the pending events first. Once stopped it tells nothing more.
 */
public final class EventCollector
{
	private final List handlers = new ArrayList();
	private final LinkedList pending = new LinkedList();
	private boolean ended;
	private boolean stopped;
	private boolean dispatching;

	private final TrackerEventListener listener = new TrackerEventListener()
	{
		public void trackerEventArrived(ProgressEvent event)
		{
			arrived(event);
		}
	};

	/** Handlers may be added from now until end. */
	public synchronized void begin()
	{
		ended = false;
	}

	public synchronized void addHandler(TrackerEventListener handler)
	{
		handlers.add(handler);
	}

	/** The one listener whose events reach the handlers. */
	public TrackerEventListener getListener()
	{
		return listener;
	}

	/** The handlers are complete: events that arrived meanwhile are handed on. */
	public void end()
	{
		synchronized (this)
		{
			ended = true;
		}
		dispatch();
	}

	/** No event is handed on any more; those pending are dropped. */
	public synchronized void stop()
	{
		stopped = true;
		pending.clear();
	}

	/** Hands the pending events on now (a handler's call, while it is being told of an event). */
	public void flush()
	{
		while (true)
		{
			ProgressEvent event;
			Object[] told;
			synchronized (this)
			{
				if (stopped || !ended || pending.isEmpty())
					return;
				event = (ProgressEvent) pending.removeFirst();
				told = handlers.toArray();
			}
			tell(told, event);
		}
	}

	private void arrived(ProgressEvent event)
	{
		synchronized (this)
		{
			if (stopped)
				return;
			pending.add(event);
		}
		dispatch();
	}

	private void dispatch()
	{
		synchronized (this)
		{
			if (dispatching || !ended)
				return;
			dispatching = true;
		}
		while (true)
		{
			ProgressEvent event;
			Object[] told;
			synchronized (this)
			{
				if (stopped || pending.isEmpty())
				{
					dispatching = false;
					return;
				}
				event = (ProgressEvent) pending.removeFirst();
				told = handlers.toArray();
			}
			try
			{
				tell(told, event);
			}
			catch (RuntimeException e)
			{
				synchronized (this)
				{
					dispatching = false;
				}
				throw e;
			}
		}
	}

	private static void tell(Object[] told, ProgressEvent event)
	{
		for (int i = 0; i < told.length; i++)
			((TrackerEventListener) told[i]).trackerEventArrived(event);
	}
}
