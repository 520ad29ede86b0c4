/*
 * Immutable link from a remote service to a slot with a priority from 1 to 4. equals, hashCode and
 * compareTo all use the same three fields, so destinations behave consistently as hash keys and in
 * sorted collections. Ordering is by source, then target, then priority.
 */
package unnamed;

public final class Destination
  implements Comparable
{

  private final RemoteService source;
  private final SlotId target;
  private final int priority;

  public Destination(RemoteService sourceId, SlotId slotId, int destinationPriority)
  {
    // Rejects null for both the source and the target.
    Preconditions.checkNoNulls(sourceId, slotId);
    // Rejects priorities outside 1 to 4, as checked by Preconditions.
    Preconditions.checkInRange(destinationPriority, 1, 4);
    source = sourceId;
    target = slotId;
    priority = destinationPriority;
  }

  public final RemoteService getSource()
  {
    return source;
  }

  public final SlotId getTarget()
  {
    return target;
  }

  public final int getPriority()
  {
    return priority;
  }

  public final boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof Destination))
    {
      return false;
    }
    final Destination link = (Destination)obj;
    if (priority != link.priority)
    {
      return false;
    }
    if (source.equals(link.source) == false)
    {
      return false;
    }
    if (target.equals(link.target) == false)
    {
      return false;
    }
    return true;
  }

  public final int hashCode()
  {
    // Combines the fields with multiplier 29, so a source hash of 1, a target hash of 2 and
    // priority 3 give (1*29+2)*29+3 = 902.
    int i = source.hashCode();
    i = 29 * i + target.hashCode();
    i = 29 * i + priority;
    return i;
  }

  public final int compareTo(Object obj)
  {
    if (!(obj instanceof Destination))
    {
      // Objects that are not Destinations, null included, give a positive result, so they sort
      // before this one.
      return 1;
    }
    int differ = 0;
    final Destination otherDest = (Destination)obj;
    differ = source.compareTo(otherDest.source);
    if (differ == 0)
    {
      differ = target.compareTo(otherDest.target);
    }
    if (differ == 0)
    {
      // Priorities lie between 1 and 4, so this subtraction cannot overflow.
      differ = priority - otherDest.priority;
    }
    return differ;
  }

  public final String toString()
  {
    return "[Destination] " + source + " " + target + " " + priority;
  }
}
