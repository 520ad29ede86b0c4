/*
 * Builds the model for a requested ComponentKind. Alarm list, sensor and event status kinds get
 * dedicated models, and every other kind falls through to createDefault. The event status view is
 * assembled from the alarm list and performance models plus the physical status model obtained
 * from this same factory, so it depends on those kinds being available here.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventOID;
import wmt.common.framework.ComponentType;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;
import wmt.common.sensormodels.ValueListener;
import wmt.radiodist.sensormodels.EventSensorModel;

public final class SensorModelFactory extends BaseFactory {
    public SensorModelFactory(
        ModelProvider model,
        ModelEntry e,
        AddressBearing ab,
        Changeable c,
        ConfigurableComponent cc,
        ServiceManager sm) {
        super(model, e, ab, c, cc, sm);
    }

    protected final ValidatableModel createModel(
        final ComponentKind t,
        final ServiceDescriptor d) {
        // The SelectionListModel and its AlarmDefinitionLoader refer to each other: the loader is
        // given the model, and the model is then bound to the loader.
        if (t == ComponentKind.ALARM_LIST) {
            final SelectionListModel model = new SelectionListModel(d, this.getComponent());
            final AlarmDefinitionLoader loader = new AlarmDefinitionLoader(d.getName(),
                    getNetworkElement(),
                    ComponentType.TERMINAL,
                    model);
            model.bind(loader);
            return model;
        }

        if (t == ComponentKind.SENSOR) {
            EventOID mib;

            // The event OID is chosen only by whether the network element is extended.
            if (this.getNetworkElement().isExtended()) {
                mib = new EventOID("7.4.1.9");
            }
            else {
                mib = new EventOID("7.3.1.9");
            }

            // The performance model stored under SECONDARY is cast to ValueListener and handed to
            // the sensor model as its siblings.
            final ValueListener siblings = (ValueListener) find(
                ComponentKind.PERFORMANCE,
                ColorKey.SECONDARY);
            final EventSensorModel model = new EventSensorModel(d, this.getNetworkElement().getAddress(),
                    this.getComponent().getType(), this.getServices(), this.getScheduler(),
                    siblings, mib);
            // Sets the interval to 4000 and names the model after the descriptor before returning
            // it.
            model.setInterval(4000);
            model.setName(d.getName());
            return model;
        }

        if (t == ComponentKind.EVENT_STATUS) {
            // The alarm list and performance models are obtained with get, and physical status
            // with find under PRIMARY. Each cast throws if that kind yields a different type.
            final Registry listModel = (Registry) this.get(ComponentKind.ALARM_LIST);
            final ValueListener pmView = (ValueListener) this.get(ComponentKind.PERFORMANCE);
            final PhysicalStatusModel status = (PhysicalStatusModel) this.find(
                ComponentKind.PHYSICAL_STATUS,
                ColorKey.PRIMARY);
            final PhysicalLocation physicalLocation = this.getComponent().getPrimaryPhysicalLocation();

            return new EventStatusView(d.getName(), listModel, pmView,
                status, physicalLocation, this.getComponent(), d);
        }

        // Any kind not matched above is handled by the base class default.
        return createDefault(t, d);
    }
}
