/*
 * Creates the model for each sensor component kind. It fetches the models a kind depends on from
 * the factory by kind and slot, and hands any other kind to createDefault. Several kinds are built
 * from others: PORT from the primary and secondary ports and sensor status, RING_WRAP from date
 * and time and ring settings, COMBINED_SERVICE from ring wrap and the protection's two components,
 * and SENSOR_DETAILS from sensor status, sensor info and both ring unwrap models. SENSOR_VIEW
 * returns the local SENSOR_DETAILS component instead of building a new model. Periodic models use
 * a refresh interval of 5000.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.CompositeComponent;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.RingUnwrapModel;
import wmt.radiodist.sensormodels.SensorStatusModel;
import wmt.radiodist.sensormodels.SensorStatusSource;

/**
 * Factory for creation of supported components for sensors.
 *
 */
public final class SensorComponentFactory extends BaseFactory {
    public SensorComponentFactory(final ModelProvider modelProvider, final ModelEntry modelEntry, final AddressBearing addressBearing, 
            final Changeable changeable, final ConfigurableComponent configurableComponent, final ServiceManager serviceManager) {
        super(modelProvider, modelEntry, addressBearing, changeable, configurableComponent, serviceManager);
    }

    /**
     * Compares the kind by identity and returns one model per call. The casts in each branch need
     * the fetched components to have the listed types, otherwise ClassCastException is thrown.
     */
    protected final ValidatableModel createModel(final ComponentKind id, final ServiceDescriptor serviceDescriptor) {
        ValidatableModel model;
        if (id == ComponentKind.PORT) {
            final PortProvider primaryPort = (PortProvider) this.getComponent(ComponentKind.PORT, ComponentSlot.PRIMARY);
            final PortProvider secondaryPort = (PortProvider) this.getComponent(ComponentKind.PORT, ComponentSlot.SECONDARY);
            final SensorStatusSource statusSource = (SensorStatusSource) this.getComponent(ComponentKind.SENSOR_STATUS, ComponentSlot.DEFAULT);
            model = new ServiceModelPanel(serviceDescriptor.getKey(), primaryPort, secondaryPort, statusSource, serviceDescriptor);
        }
        else if (id == ComponentKind.RING_WRAP) {
            // Date and time comes from the SHARED slot, unlike the DEFAULT, PRIMARY and SECONDARY
            // slots used elsewhere.
            final DateAndTimeValueInterface dateAndTimeInterface = (DateAndTimeValueInterface) this.getComponent(ComponentKind.DATE_AND_TIME, ComponentSlot.SHARED);
            final RingSettingsModel ngSettings = (RingSettingsModel) this.getComponent(ComponentKind.RING_SETTINGS, ComponentSlot.DEFAULT);
            final RingWrapSettings ringWrapSettings = new RingWrapSettings(serviceDescriptor, dateAndTimeInterface, this.getProtection().getProtectionType(), ngSettings);
            // The binding is set after construction because it needs the model's own settings
            // object. It ties those settings to the descriptor key, target and notifier.
            ringWrapSettings.setBinding(new ValueBinding(serviceDescriptor.getKey(), this.getTarget(), this.getNotifier(), ringWrapSettings.getSettings()));
            model = ringWrapSettings;
        }
        else if (id == ComponentKind.RING_SETTINGS) {
            model = new RingSettingsModel(serviceDescriptor, this.getSettingsProvider(), this.getProtection());
        }
        else if (id == ComponentKind.SENSOR_VIEW) {
            // Returns the local SENSOR_DETAILS component instead of building a new model.
            model = this.getLocalComponent(ComponentKind.SENSOR_DETAILS);
        }
        else if (id == ComponentKind.COMBINED_SERVICE) {
            final RingWrapSettings ringWrapSettings = (RingWrapSettings) this.getComponent(ComponentKind.RING_WRAP, ComponentSlot.DEFAULT);
            final CompositeComponent primaryComponent = (CompositeComponent) this.getProtection().getPrimaryComponent();
            final CompositeComponent secondaryComponent = (CompositeComponent) this.getProtection().getSecondaryComponent();
            model = new CombinedServiceModel(ringWrapSettings, primaryComponent, secondaryComponent, this.getNotifier(), serviceDescriptor);
        }
        else if (id == ComponentKind.SENSOR_DETAILS) {
            final SensorStatusSource statusSource = (SensorStatusSource) this.getComponent(ComponentKind.SENSOR_STATUS, ComponentSlot.DEFAULT);
            final SensorInfo sensorInfo = (SensorInfo) this.getLocalComponent(ComponentKind.SENSOR_INFO);
            final LevelSource primaryLevel = (LevelSource) this.getComponent(ComponentKind.RING_UNWRAP_PRIMARY, ComponentSlot.DEFAULT);
            final LevelSource secondaryLevel = (LevelSource) this.getComponent(ComponentKind.RING_UNWRAP_SECONDARY, ComponentSlot.DEFAULT);
            // The sensor's ID is passed alongside the two unwrap models, primary first.
            final SensorDetailsModel sensorDetailsModel = new SensorDetailsModel(serviceDescriptor, statusSource, sensorInfo, primaryLevel, secondaryLevel, this.getSensor().getID());
            sensorDetailsModel.setBinding(new ValueBinding(serviceDescriptor.getKey(), this.getTarget(), this.getNotifier(), sensorDetailsModel.getSettings()));
            model = sensorDetailsModel;
        }
        else if (id == ComponentKind.SENSOR_STATUS) {
            // Sensor status depends only on the target and notifier, so it needs no other
            // component.
            final SensorStatusModel d = new SensorStatusModel(this.getTarget(), this.getNotifier(), serviceDescriptor);
            d.setRefreshInterval(5000);
            model = d;
        }
        else if (id == ComponentKind.RING_UNWRAP_PRIMARY) {
            // true builds the primary unwrap model, false the secondary.
            model = this.createUnwrapModel(serviceDescriptor, true);
        }
        else if (id == ComponentKind.RING_UNWRAP_SECONDARY) {
            model = this.createUnwrapModel(serviceDescriptor, false);
        }
        else if (id == ComponentKind.PROTECTION_SETTINGS) {
            final TitledComponent primaryTitle = (TitledComponent) this.getComponent(ComponentKind.TITLE, ComponentSlot.PRIMARY);
            final TitledComponent secondaryTitle = (TitledComponent) this.getComponent(ComponentKind.TITLE, ComponentSlot.SECONDARY);
            // Sensor details are fetched locally here, as in SENSOR_VIEW, and cast to Displayable.
            final Displayable displayable = (Displayable) this.getLocalComponent(ComponentKind.SENSOR_DETAILS);
            model = new ProtectionSettingsPanel(serviceDescriptor, primaryTitle, secondaryTitle, displayable);
        }
        else {
            model = createDefault(id, serviceDescriptor);
        }
        return model;
    }

    /**
     * Unwrap models share the factory's connection and notifier, refresh with an interval of 5000,
     * and start with setActive(false), leaving activation to their users.
     */
    private ValidatableModel createUnwrapModel(final ServiceDescriptor serviceDescriptor, final boolean trueFalse) {
        final RingUnwrapModel unWrapModel = new RingUnwrapModel(serviceDescriptor, this.getConnection(), this.getNotifier(), trueFalse);
        unWrapModel.setRefreshInterval(5000);
        unWrapModel.setActive(false);
        return unWrapModel;
    }
}
