/*
 * Adapts a ManagedIntegerValue to the Filter interface, with one setting call per method.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;
import wmt.common.framework.Filter;

/**
 * Exposes a managed integer as a Filter; reads, writes, defaults and listeners go straight
 * to the setting.
 */
final class RangeSettingAdapter
    implements Filter
{

    public RangeSettingAdapter(ManagedIntegerValue managedintegervalue)
    {
        setting = managedintegervalue;
    }

    public final int getValue()
    {
        return setting.get();
    }

    public final void setValue(int i)
    {
        setting.set(i);
    }

    public final int getDefaultValue()
    {
        return setting.getDefault();
    }

    /**
     * The valid values come from the shared RingWrapSettings.DURATION_OPTIONS array, not the
     * setting, and the array itself is returned, so every adapter offers the same choices.
     */
    public final int[] getValidValues()
    {
        return RingWrapSettings.DURATION_OPTIONS;
    }

    public final void addChangeListener(ChangeListener2 listener)
    {
        // Listeners are registered on the setting itself, so they hear changes made through any
        // path, not only through this adapter.
        setting.addManagedObjectChangeListener(listener);
    }

    public final void removeChangeListener(ChangeListener2 listener)
    {
        setting.removeManagedObjectChangeListener(listener);
    }

    public final void setDefaultValue(int i)
    {
        setting.setDefault(i);
    }

    private final ManagedIntegerValue setting;
}
