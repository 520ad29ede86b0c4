/*
 * Lists child components: the component registry's entries followed by one entry for each physical
 * slot of the slot model. The service depends on and monitors the registry, the slot model and the
 * name resolver. A slot-model change rebuilds the slot entries, and every monitored change
 * notifies listeners. getSlotEntries combines the two lists afresh on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SlotListService extends wmt.common.framework.ServiceComponentBase
    implements ChildComponentProvider
{

    public SlotListService(wmt.common.framework.ServiceDescriptor serviceDescriptor, wmt.common.framework.ComponentRegistry sensorModelSource, wmt.common.framework.SlotModel slotModel, wmt.common.framework.NameResolver alarmSource, Scope nameMapper)
    {
        super(serviceDescriptor);
        this.sensorModelSource = sensorModelSource;
        this.slotModel = slotModel;
        this.alarmSource = alarmSource;
        this.nameMapper = nameMapper;
        addServiceDependencies(this.sensorModelSource);
        addServiceDependencies(this.slotModel);
        addServiceDependencies(this.alarmSource);
        addMonitoredModel(this.slotModel);
        addMonitoredModel(this.alarmSource);
        addMonitoredModel(this.sensorModelSource);
    }

    protected final void onMonitoredModelChange(wmt.common.framework.AttributedEvent event)
    {
        // Only slot-model events rebuild the slot list; events from the other two sources only
        // trigger the notification below.
        if(event.getSource() == slotModel)
        {
            List newList = new ArrayList();
            wmt.common.framework.PhysicalLocation slots[] = slotModel.getSlots();
            for(int i = 0; i < slots.length; i++)
            {
                wmt.common.framework.PhysicalLocation s = slots[i];
                // Each entry gets the resolver, the slot, its current state, a label such as "SLOT
                // 3" for slot number 3, and a scope based on the slot's context.
                UnexpectedComponent slot = new UnexpectedComponent(alarmSource, s, slotModel.getSlotState(s), (new StringBuffer()).append("SLOT ").append(s.getSlotNumber()).toString(), nameMapper.withBaseScope(s.getContext()));
                newList.add(slot);
            }

            // The list is replaced whole rather than edited in place.
            slotList = newList;
        }
        notifyModelChangeListeners();
    }

    public final wmt.common.framework.ConfigurableComponent[] getSlotEntries()
    {
        // Registry components come first, then slots; before the first slot-model change the slot
        // part is empty.
        List newList = new ArrayList(Arrays.asList(sensorModelSource.getComponents()));
        newList.addAll(slotList);
        return (wmt.common.framework.ConfigurableComponent[])newList.toArray(new wmt.common.framework.ConfigurableComponent[newList.size()]);
    }

    private final wmt.common.framework.ComponentRegistry sensorModelSource;
    private final wmt.common.framework.SlotModel slotModel;
    private final wmt.common.framework.NameResolver alarmSource;
    private final Scope nameMapper;
    private List slotList = new ArrayList();

}
