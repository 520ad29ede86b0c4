package unnamed;

import java.util.Comparator;

/**
 * Orders protection pairings by the context they protect.
 */
final class ProtectionInfoComparator implements Comparator
{
    public int compare(Object first, Object second)
    {
        return ((ProtectionInfo) first).getOidA().compareTo(((ProtectionInfo) second).getOidA());
    }
}
