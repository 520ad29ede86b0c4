package unnamed;

import java.util.Arrays;
import java.util.TreeSet;

import wmt.common.framework.ProtectionType;

/**
 * Made once when OpticalPathModels is loaded: registers the columns it reads through its
 * ScopedPolicy (the count, power and summary modulation, and the fallback modulation group) in the
 * policy tables, as ScopedPolicy's own block does for the link columns.
 */
final class ModelRegistration
{
    ModelRegistration()
    {
        ScopedPolicy.readPolicies.put(Attributes2.COUNT, ProtectionType.ALL_BUT_RING);
        ScopedPolicy.readPolicies.put(Attributes2.POWER, ProtectionType.ALL_BUT_RING);
        ScopedPolicy.readPolicies.put(Attributes2.SUMMARY_MODULATION, ProtectionType.ALL_BUT_RING);
        ScopedPolicy.groupPolicies.put(new TreeSet(Arrays.asList(new ColumnInfo[] {
                Attributes2.FALLBACK_MODULATION })), ProtectionType.ALL_BUT_RING);
    }
}
