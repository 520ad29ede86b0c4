/*
 * Gathers the ten models that the RSTP view works with into one service component. Each model is
 * registered both as a service dependency and as a monitored model, and a change in any of them is
 * passed on as a change of this component, so a view listening here hears about all ten. The
 * getters return the very instances given to the constructor.
 */
package wmt.common.components;

import unnamed.CategoryEditableBucket;
import unnamed.ChannelHolder;
import unnamed.PortBanTab;
import unnamed.PortObjectDiscloser;
import unnamed.PortTableModel2;
import unnamed.RstpPortComponent;
import unnamed.RstpPortModel;
import unnamed.SignalSource;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.AlarmStatusModel;
import wmt.common.sensormodels.EntryProvider;

/**
 * The RSTP_VIEW model: the RSTP port settings, port objects and bans with the capability, the
 * port table, the sensor data, the Ethernet mode, the signals, the bridge status and the graph data.
 */
public final class RstpComponent extends ServiceComponentBase {
    /**
     * All ten references are final and set once in the constructor; none is replaced later, so a
     * getter's result stays valid for the component's life.
     */
    private final RstpPortComponent rstpPorts;
    private final PortObjectDiscloser portObjects;
    private final PortBanTab portBans;
    private final RstpPortModel capability;
    private final PortTableModel2 portTable;
    private final EntryProvider sensorData;
    private final CategoryEditableBucket mode;
    private final SignalSource signals;
    private final AlarmStatusModel bridgeStatus;
    private final ChannelHolder graphData;

    public RstpComponent(ServiceDescriptor descriptor, RstpPortComponent rstpPorts, PortObjectDiscloser portObjects, PortBanTab portBans, RstpPortModel capability, PortTableModel2 portTable, EntryProvider sensorData, CategoryEditableBucket mode, SignalSource signals, AlarmStatusModel bridgeStatus, ChannelHolder graphData) {
        super(descriptor);
        this.rstpPorts = rstpPorts;
        this.portObjects = portObjects;
        this.portBans = portBans;
        this.capability = capability;
        this.portTable = portTable;
        this.sensorData = sensorData;
        this.mode = mode;
        this.signals = signals;
        this.bridgeStatus = bridgeStatus;
        this.graphData = graphData;
        // Every model gets the same dependency flags; adding an eleventh model means adding it
        // here, in the monitored list below, and as a field with a getter.
        addServiceDependencies(rstpPorts, false, true);
        addServiceDependencies(portObjects, false, true);
        addServiceDependencies(portBans, false, true);
        addServiceDependencies(capability, false, true);
        addServiceDependencies(portTable, false, true);
        addServiceDependencies(sensorData, false, true);
        addServiceDependencies(mode, false, true);
        addServiceDependencies(signals, false, true);
        addServiceDependencies(bridgeStatus, false, true);
        addServiceDependencies(graphData, false, true);
        // Each model is also monitored, so its changes reach onMonitoredModelChange.
        addMonitoredModel(rstpPorts, true);
        addMonitoredModel(portObjects, true);
        addMonitoredModel(portBans, true);
        addMonitoredModel(capability, true);
        addMonitoredModel(portTable, true);
        addMonitoredModel(sensorData, true);
        addMonitoredModel(mode, true);
        addMonitoredModel(signals, true);
        addMonitoredModel(bridgeStatus, true);
        addMonitoredModel(graphData, true);
    }

    /**
     * The event is not inspected: a change in any one model is relayed as a change of the whole
     * component, and listeners must re-read what they show.
     */
    protected void onMonitoredModelChange(AttributedEvent event) {
        notifyModelChangeListeners();
    }

    /**
     * Returns the model itself rather than a copy, so edits through it act on the same object this
     * component monitors.
     */
    public RstpPortComponent getRstpPorts() {
        return rstpPorts;
    }

    public PortObjectDiscloser getPortObjects() {
        return portObjects;
    }

    public PortBanTab getPortBans() {
        return portBans;
    }

    public RstpPortModel getCapability() {
        return capability;
    }

    public PortTableModel2 getPortTable() {
        return portTable;
    }

    public EntryProvider getSensorData() {
        return sensorData;
    }

    public CategoryEditableBucket getMode() {
        return mode;
    }

    public SignalSource getSignals() {
        return signals;
    }

    public AlarmStatusModel getBridgeStatus() {
        return bridgeStatus;
    }

    public ChannelHolder getGraphData() {
        return graphData;
    }
}
