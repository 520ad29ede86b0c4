/*
 * On any change event, sets the owner's capacity to the megabits per second of the owner's current
 * Ethernet speed.
 */
package unnamed;

import wmt.common.framework.ChangeListener2;

final class SpeedCapacitySync implements ChangeListener2
{
    private EthernetPortInfo owner;

    SpeedCapacitySync(EthernetPortInfo owner)
    {
        this.owner = owner;
    }

    public final void onChange(FlaggedEvent event)
    {
        owner.capacity.setValue(((EthernetSpeed)owner.speed.getValue()).getMbps());
    }
}
