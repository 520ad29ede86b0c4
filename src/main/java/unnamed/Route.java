/*
 * Tracks a route's identity together with its usage: waiters make it busy, useCount counts every
 * addWaiter call, and timestamps record the last activity and when it last became idle. Ordering
 * puts busy routes first, and equality and hashing use only key, owner, source and segments.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public final class Route implements Comparable
{
	private final RequestType key;
	private final DatabaseContext owner;
	private final VersionNumber source;
	private final ColumnInfo [] segments;
	/**
	 * Incremented on every addWaiter and never decremented.
	 */
	private int useCount = 0;
	private long lastActive;
	/**
	 * Stays at Long.MAX_VALUE until the route first goes from busy to idle.
	 */
	private long idleSince = Long.MAX_VALUE;
	private final int index;
	private List waiters = new LinkedList();

	public Route(RequestType key, DatabaseContext owner, VersionNumber source, ColumnInfo [] segments, int index)
	{
		this.key = key;
		this.owner = owner;
		this.source = source;
		this.segments = segments;
		this.index = index;
	}

	public final RequestType getKey()
	{
		return key;
	}

	public final DatabaseContext getOwner()
	{
		return owner;
	}

	public final VersionNumber getSource()
	{
		return source;
	}

	public final ColumnInfo[] getSegments()
	{
		return segments;
	}

	public final boolean isBusy()
	{
		if (waiters.size() > 0)
			return true;
		else
			return false;
	}

	public final int getUseCount()
	{
		return useCount;
	}

	public final int getIndex()
	{
		return index;
	}

	/**
	 * For a busy route this is the time since the last addWaiter; for an idle one it is the span
	 * from the last activity to the moment it went idle.
	 */
	public final Object getIdleDuration()
	{
		if (isBusy())
			return PluginListPanel.boxLong(System.currentTimeMillis() - lastActive );
		else
			return PluginListPanel.boxLong(idleSince - lastActive);
	}

	/**
	 * Removes a waiter from the busy list of this route.
	 * @param waiter
	 */
	public final void removeWaiter(SessionUpdate waiter)
	{
		boolean removed;
		removed = waiters.remove(waiter);
		// idleSince is updated only when a removal empties the list, so removing an unknown waiter
		// leaves it unchanged.
		if (removed && !isBusy()) // This is to handle transition from busy to idle.
			idleSince = System.currentTimeMillis();
	}

	/**
	 * Tags this route as busy.
	 * @param waiter
	 */
	public final void addWaiter(SessionUpdate waiter)
	{
		waiters.add(waiter);
		useCount++;
		lastActive = System.currentTimeMillis();
	}

	/**
	 * Busy first. If both not busy, sort by idle time.
	 */
	public final int compareTo(Object obj )
	{
		// Comparing with anything other than a Route reports equality.
		if (!(obj instanceof Route))
			return 0;

		Route another = (Route)obj;
		if ( isBusy() != another.isBusy() )
		{
			if ( isBusy() )
				return -1;
			else
				return 1;
		}
		else
		{
			// Busy routes are ordered by their first segment's name, so segments must not be
			// empty. Idle routes go by descending idleSince, so a route that became idle more
			// recently comes first.
			if ( isBusy() )
				return segments[0].getName().compareTo( another.segments[0].getName() );
			else
				return Long.compare(another.idleSince, idleSince);
		}
	}

	public final boolean equals(Object o )
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Route route = (Route) o;

		if (!owner.equals(route.owner)) return false;
		if (!source.equals(route.source)) return false;
		if (!Arrays.equals(segments, route.segments))
			return false;
		if (!key.equals(route.key)) return false;

		return true;
	}

	/**
	 * Uses the same four fields as equals, so equal routes hash alike.
	 */
	public final int hashCode()
	{
		int result;
		result = key.hashCode();
		result = 31 * result + owner.hashCode();
		result = 31 * result + source.hashCode();
		result = 31 * result + Arrays.hashCode(segments);
		return result;
	}

	/**
	 * Before the route has ever been idle, idleSince is Long.MAX_VALUE, so the difference is
	 * hugely negative and is clamped to Integer.MIN_VALUE.
	 */
	public final int getIdleMillis()
	{
		// Milliseconds since the route last went idle, limited to the int range.
		return (int)Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, System.currentTimeMillis() - idleSince));
	}
}
