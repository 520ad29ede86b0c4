/*
 * Builds the performance filter panel for a monitors panel the first time the accessor holds a
 * root node. The guard on wrapper makes the build run once, and later runs do nothing.
 */
package unnamed;

import wmt.common.framework.ComponentType;

final class ChannelSetupAction
    implements Callback
{

    public final void run() {
        // Both conditions are needed. Without the null check, each run would build and add another
        // panel to monitorsPanel.panel.
        if (accessor.isSet() && monitorsPanel.wrapper == null) {
            final HierarchyNode root = (HierarchyNode)accessor.get();
            final CompositeSource2 packetSeries = MonitorsPanel.createStartableItems(monitorsPanel, owner, root);
            // Groups 1 and 2 differ only in their filter argument. They are merged into one
            // CompositeSource2 that takes the first group's name and description, and it sits
            // beside the startable items.
            final CounterGroup source = new CounterGroup(1, root, owner, false, CounterGroup.defaultFilter());
            final CounterGroup source2 = new CounterGroup(2, root, owner, false, CounterGroup.defaultCondition());
            monitorsPanel.wrapper = new PerformanceFilterPanel(owner, root, new Descriptor[] {
                new CompositeSource2(source.getName(), source.getDescription(), source, source2), packetSeries
            }, true, ComponentType.RADIO_ACCESS_CARD);
            monitorsPanel.panel.add(monitorsPanel.wrapper.getPanel());
        }
    }

    private Accessor accessor;
    private Owner owner;
    private MonitorsPanel monitorsPanel;

    ChannelSetupAction(MonitorsPanel monitorsPanel, Accessor accessor, Owner owner) {
        this.monitorsPanel = monitorsPanel;
        this.accessor = accessor;
        this.owner = owner;
    }
}
