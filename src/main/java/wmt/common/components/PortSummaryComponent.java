/*
 * Gathers a unit's Ethernet mode, port options, queue settings and graph data into one service
 * component, alongside a model entry, a hierarchy node and an owner that are only held for their
 * getters. Only the four settings sources are service dependencies and monitored models, so
 * changes to the entry, node or owner are not heard here. Any monitored change is relayed
 * unchanged to this component's model-change listeners.
 */
package wmt.common.components;

import unnamed.CategoryEditableBucket;
import unnamed.ChannelHolder;
import unnamed.HierarchyNode;
import unnamed.ManagedSettings;
import unnamed.ModelEntry;
import unnamed.Owner;
import unnamed.SfdBucket;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The PORT_SUMMARY model: the unit's Ethernet mode, port options, queue settings and graph data
 * together; a change in any of them is a change of the summary.
 */
public final class PortSummaryComponent extends ServiceComponentBase {
    private final ModelEntry entry;
    private final CategoryEditableBucket mode;
    private final SfdBucket portOptions;
    private final ManagedSettings queueSettings;
    private final ChannelHolder graphData;
    private final HierarchyNode node;
    private final Owner owner;

    public PortSummaryComponent(ServiceDescriptor descriptor, ModelEntry entry, CategoryEditableBucket mode,
            SfdBucket portOptions, ManagedSettings queueSettings, ChannelHolder graphData, HierarchyNode node,
            Owner owner) {
        super(descriptor);
        this.entry = entry;
        this.mode = mode;
        this.portOptions = portOptions;
        this.queueSettings = queueSettings;
        this.graphData = graphData;
        this.node = node;
        this.owner = owner;
        // entry, node and owner are left out here, so whether they are available plays no part in
        // this component's dependencies.
        addServiceDependencies(mode, false, true);
        addServiceDependencies(portOptions, false, true);
        addServiceDependencies(queueSettings, false, true);
        addServiceDependencies(graphData, false, true);
        addMonitoredModel(mode, true);
        addMonitoredModel(portOptions, true);
        addMonitoredModel(queueSettings, true);
        addMonitoredModel(graphData, true);
    }

    protected void onMonitoredModelChange(AttributedEvent event) {
        // The event is not inspected: a change in any one of the four sources gives a single
        // notification for the whole summary.
        notifyModelChangeListeners();
    }

    public ModelEntry getEntry() {
        return entry;
    }

    public CategoryEditableBucket getMode() {
        return mode;
    }

    public SfdBucket getPortOptions() {
        return portOptions;
    }

    public ManagedSettings getQueueSettings() {
        return queueSettings;
    }

    public ChannelHolder getGraphData() {
        return graphData;
    }

    public HierarchyNode getNode() {
        return node;
    }

    public Owner getOwner() {
        return owner;
    }
}
