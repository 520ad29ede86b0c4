/*
 * Orders track pairs in three tiers: same-direction pairs with the start set come first, then
 * pairs whose directions differ, and last same-direction pairs without the start set.
 */
package unnamed;

import java.util.Comparator;

final class ResultOrderComparator
    implements Comparator
{

    private ResultOrderComparator(byte unused)
    {
    }

    public final int compare(Object obj, Object obj1)
    {
        TrackPair first = (TrackPair)obj;
        TrackPair second = (TrackPair)obj1;
        if (first.hasSameDirection() && second.hasSameDirection())
        {
            if (first.isStartSet())
            {
                if (second.isStartSet())
                {
                    // Same direction with the start set: ascending by compareLength.
                    return first.compareLength(second);
                } else
                {
                    return -1;
                }
            }
            if (second.isStartSet())
            {
                return 1;
            } else
            {
                // Same direction, neither start set: the arguments are swapped, so the order is
                // reversed.
                return second.compareLength(first);
            }
        }
        if (first.hasSameDirection())
        {
            if (first.isStartSet())
            {
                return -1;
            } else
            {
                return 1;
            }
        }
        if (second.hasSameDirection())
        {
            if (second.isStartSet())
            {
                return 1;
            } else
            {
                return -1;
            }
        }
        // Differing directions: start-shorter pairs come before the others.
        if (first.isStartShorter())
        {
            if (second.isStartShorter())
            {
                // Both start-shorter: the larger minimum length comes first; for example, 5
                // against 3 gives 3 - 5 = -2.
                return second.getMinLength() - first.getMinLength();
            } else
            {
                return -1;
            }
        }
        if (second.isStartShorter())
        {
            return 1;
        } else
        {
            // Neither start-shorter: ascending by minimum length.
            return first.getMinLength() - second.getMinLength();
        }
    }

    ResultOrderComparator()
    {
        this((byte) 0);
    }
}
