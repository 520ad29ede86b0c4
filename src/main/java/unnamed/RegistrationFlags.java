/*
 * Registry keyed by bandwidth modulation setting, where each setting maps to a count and an
 * enabled flag. keys returns the settings in registration order because the backing map is a
 * LinkedHashMap.
 */
package unnamed;

import java.util.Collection;

final class RegistrationFlags
{
    private final java.util.Map flags = new java.util.LinkedHashMap();

    public final void register(BandwidthModulationSetting key, int count, boolean enabled)
    {
        // These assertions, checked only when assertions are enabled, require a non-null key, a
        // non-negative count and a key that has not been registered before.
        assert key != null;

        assert count >= 0;

        assert !flags.containsKey(key);

        flags.put(key, new IntFlagPair(count, enabled));
    }

    public final BandwidthModulationSetting[] keys()
    {
        BandwidthModulationSetting[] arrBandwidthModulationSetting = new BandwidthModulationSetting[flags.size()];
        java.util.Iterator i = flags.keySet().iterator();
        int count = 0;
        while (i.hasNext())
        {
            arrBandwidthModulationSetting[count++] = (BandwidthModulationSetting) i.next();
        }
        return arrBandwidthModulationSetting;
    }

    /**
     * A setting that was never registered reports a count of 0 instead of failing.
     */
    public final int count(BandwidthModulationSetting key)
    {
        if (!flags.containsKey(key))
        {
            return 0;
        }
        final IntFlagPair pair = (IntFlagPair) flags.get(key);
        Preconditions.checkNoNulls(pair);
        return pair.getCount();
    }

    /**
     * Returns true when nothing is registered, since the loop then finds no disabled entry.
     */
    public final boolean allEnabled()
    {
        for (IntFlagPair flagPair : (Collection<IntFlagPair>) flags.values())
        {
            if (!flagPair.isEnabled())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * A setting that was never registered counts as not enabled.
     */
    public final boolean isEnabled(BandwidthModulationSetting key)
    {
        final IntFlagPair pair = (IntFlagPair) flags.get(key);
        if (pair != null && pair.isEnabled()) return true;
        return false;
    }
}
