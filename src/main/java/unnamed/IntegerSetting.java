/*
 * Setting that holds one slot index in a plain int. It is enabled only while its CapabilityModel
 * is, and it registers that model as a service dependency.
 */
package unnamed;

import wmt.common.framework.BaseSetting;
import wmt.common.framework.ServiceDescriptor;

public final class IntegerSetting extends BaseSetting
    implements IndexedSelector, SettingModel
{

    public IntegerSetting(ServiceDescriptor servicedescriptor, CapabilityModel model)
    {
        super(servicedescriptor);
        new BridgeIdentifier(descriptor);
        // The index starts at the zero slot's value.
        value = SlotIndex2.zeroSlot.getValue();
        source = model;
        addServiceDependencies(source);
    }

    protected final boolean isEnabledNow()
    {
        return source.isEnabled();
    }

    public final int getIndex()
    {
        return value;
    }

    public final void setIndex(int i)
    {
        // Accepts 0 through SlotIndex2.getMaxValue() inclusive; any other value throws before the
        // stored value changes.
        if(i < 0 || i > SlotIndex2.getMaxValue().intValue())
        {
            throw new IllegalArgumentException();
        } else
        {
            // Listeners are notified only when the index actually changes, so setting the same
            // value does nothing.
            if(value != i)
            {
                value = i;
                notifyChanged(true);
            }
            return;
        }
    }

    private int value;
    private CapabilityModel source;
}
