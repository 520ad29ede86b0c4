/*
 * A service component that joins a sensor state model, a monitor selection model, an optional
 * NsmMarker point and a ProtectionPanel, and gives itself to that panel as its ProtectedLinkModel.
 * Each collaborator is registered as a dependency and as a monitored model, so a change in any of
 * them refreshes the panel's controls. Most interface methods pass through to the monitor model or
 * to getDescription. An options display is built once at construction over the configuration and
 * the measurements.
 */
package wmt.common.components;

import java.awt.Component;

import javax.swing.JComponent;

import unnamed.TripleSelectionModel;
import unnamed.Preconditions;
import unnamed.ProtectionGroupSource;
import unnamed.ProtectionPanel;
import unnamed.Scope;
import unnamed.ConfigModel;
import unnamed.SensorModelAdapter;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.NsmMarker;
import wmt.common.framework.ProtectionType;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.sensormodels.MeasurementSource;
import wmt.common.sensormodels.StateSource;

public final class ModelPanel extends ServiceComponentBase
    implements ProtectedLinkModel {
    
    final NsmMarker point;
    final StateSource sensorModel;
    final TripleSelectionModel monitorModel;
    
    private final ConfigurablePanel display;
    private ProtectionPanel stateHolder;
    
    public ModelPanel(ServiceDescriptor descriptor, Scope scope, StateSource sensorModel, TripleSelectionModel monitorModel, 
        NsmMarker point, ConfigModel configuration, 
        MeasurementSource measurements, ComponentOptions options, ProtectionGroupSource protectionGroup) {
        // Short form with protection switched off in the ProtectionPanel.
        this(descriptor, scope, sensorModel, monitorModel, point, configuration, measurements, options, protectionGroup, false);
    }
    
    public ModelPanel(ServiceDescriptor descriptor, Scope scope, StateSource sensorModel, TripleSelectionModel monitorModel, NsmMarker point, 
        ConfigModel configuration, MeasurementSource measurements, ComponentOptions options, ProtectionGroupSource protectionGroup, 
        boolean protectionEnabled) {
        super(descriptor);
        // Descriptor, scope and point are not checked; point may be null, in which case it is
        // neither a dependency nor monitored.
        Preconditions.checkNoNulls(new Object[] {
            sensorModel, monitorModel, configuration, measurements, protectionGroup, options
        });
        this.stateHolder = new ProtectionPanel(protectionEnabled, true);
        this.sensorModel = sensorModel;
        this.monitorModel = monitorModel;
        this.point = point;
        addServiceDependencies(this.sensorModel);
        addServiceDependencies(this.monitorModel);
        addServiceDependencies(protectionGroup);
        addServiceDependencies(configuration);
        addServiceDependencies(measurements);
        addMonitoredModel(this.sensorModel);
        addMonitoredModel(this.monitorModel);
        addMonitoredModel(configuration);
        addMonitoredModel(measurements);
        if (this.point != null) {
            addServiceDependencies(this.point);
            addMonitoredModel(this.point);
        }
        final SensorModelAdapter adapter = new SensorModelAdapter(configuration, measurements);
        // Built from the options with a helper wrapping this panel and an adapter over
        // configuration and measurements; getDisplayComponent updates it on each call.
        display = options.build(scope, createHelper(), adapter);
        // Called only after all fields are set, so the panel receives a fully built model.
        stateHolder.setProtectionModel(this);
    }
    
    protected final void onPrepareService() {
        super.onPrepareService();
        // Controls are refreshed after the base class has prepared the service.
        stateHolder.refreshControls();
    }
    
    protected final void onMonitoredModelChange(AttributedEvent event) {
        // Changes to the point refresh the controls but are not passed on to model change
        // listeners; changes from any other model are passed on.
        if (event.getSource() != point) {
            notifyModelChangeListeners();
        }
        stateHolder.refreshControls();
    }
    
    public final Component getPrimaryComponent() {
        return monitorModel.getPrimaryComponent();
    }
    
    public final Component getSecondaryComponent() {
        return monitorModel.getSecondaryComponent();
    }
    
    public final Component getTertiaryComponent() {
        return monitorModel.getTertiaryComponent();
    }
    
    public final boolean isSensorReady() {
        return sensorModel.isAvailable();
    }
    
    public final boolean isMonitorReady() {
        return monitorModel.isEnabled();
    }
    
    public final String getDescription(final int index) {
        final ProtectionType type = monitorModel.getSettings();
        // Index 0 gives the primary description built from the monitor's label. Any other index
        // gives the secondary description only when a protected point is present, and "Unknown"
        // otherwise.
        if (index == 0) {
            return type.getPrimaryDescription(monitorModel.getLabel());
        }
        if (point != null && point.isProtected()) {
            return type.getSecondaryDescription(monitorModel.getDescription());
        }
        return "Unknown";
    }
    
    public final JComponent getDisplayComponent() {
        display.update();
        return display.getComponent();
    }
    
    public final JComponent getPanel() {
        return stateHolder;
    }
    
    public final String getId() {
        return point.getID();
    }
    
    public final ComponentHelper createHelper() {
        return new ComponentHelper(this);
    }

    public final boolean isProtectionAvailable() {
        // Protection is offered only when the sensor is available and the monitor is enabled.
        return isSensorReady() && isMonitorReady();
    }

    /**
     * The side is passed straight to getDescription; nothing is reloaded.
     */
    public final String refresh(int side) {
        return getDescription(side);
    }

    public final ProtectedLinkModel getLink() {
        return this;
    }

    public final Component getPrimary() {
        return getPrimaryComponent();
    }

    public final Component getSecondary() {
        return getSecondaryComponent();
    }

    public final ProtectionType getMode() {
        return monitorModel.getSettings();
    }

    public final Component getDelay() {
        return getTertiaryComponent();
    }

    /**
     * The start and end texts are the primary and secondary descriptions.
     */
    public final String getStartTime() {
        return getDescription(0);
    }

    public final String getEndTime() {
        return getDescription(1);
    }

    public final JComponent getOptions() {
        return getDisplayComponent();
    }
}
