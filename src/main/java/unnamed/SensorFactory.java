/*
 * Creates the models for one piece of equipment, chosen by component kind. Alarm definitions,
 * sensor selection, distance sensors and radio sensors are built directly with their loaders,
 * watchers or poll intervals. The revertive switch and the evented sensor instead fetch other
 * components through getComponent or findComponent and cast them. Every other kind goes to the
 * base factory's default.
 */
package unnamed;

import wmt.common.framework.EventOID;

public final class SensorFactory extends BaseFactory {

    public SensorFactory(ModelProvider provider, ModelEntry entry,
                         wmt.common.framework.AddressBearing bearing,
                         wmt.common.framework.Changeable target,
                         wmt.common.framework.ConfigurableComponent component,
                         wmt.common.framework.ServiceManager serviceManager) {
        super(provider, entry, bearing, target, component, serviceManager);
    }

    protected final wmt.common.framework.ValidatableModel createModel(
            ComponentKind type, wmt.common.framework.ServiceDescriptor descriptor) {
        wmt.common.framework.ValidatableModel result;

        if (type == ComponentKind.ALARM_DEFINITIONS) {
            SelectionListModel model = new SelectionListModel(descriptor, getEquipment());
            // The loader is given the model it belongs to, together with the context, the node and
            // the node protection card type.
            model.setLoader(new AlarmDefinitionLoader(descriptor.getContext(), getNode(),
                    wmt.common.framework.ComponentType.NODE_PROTECTION_CARD, model));
            result = model;
        } else if (type == ComponentKind.DISTANCE_SENSOR) {
            EventOID oid = new EventOID("7.3.1.6");
            // Uses findComponent with the secondary color key for the distance sensor, whereas the
            // evented sensor below uses getComponent without a key.
            wmt.common.sensormodels.ValueListener listener =
                    (wmt.common.sensormodels.ValueListener) findComponent(ComponentKind.SENSOR_VALUES, ColorKey.SECONDARY);
            wmt.radiodist.sensormodels.DistanceSensorModel model = new wmt.radiodist.sensormodels.DistanceSensorModel(
                    descriptor, getNode().getAddress(), getEquipment().getType(),
                    getConfiguration(), getManager(), listener, oid);
            // The distance model polls at 4000 and the radio model at 5000, in whatever unit
            // setPollInterval uses.
            model.setPollInterval(4000);
            result = model;
        } else if (type == ComponentKind.SENSOR_SELECTION) {
            SensorSelectionModel model = new SensorSelectionModel(descriptor);
            model.setWatcher(new SelectionWatcher(descriptor.getContext(), getTarget(), getManager(), model));
            result = model;
        } else if (type == ComponentKind.RADIO_SENSOR) {
            wmt.radiodist.sensormodels.RadioSensorModel model = new wmt.radiodist.sensormodels.RadioSensorModel(
                    descriptor.getContext(), getConfiguration(), getManager(), descriptor);
            model.setPollInterval(5000);
            result = model;
        } else if (type == ComponentKind.REVERTIVE_SWITCH) {
            // Combines the radio sensor as the selectable model with the sensor selection model;
            // either cast fails with a ClassCastException if the stored component has another
            // type.
            wmt.common.sensormodels.SelectableModel selectableModel =
                    (wmt.common.sensormodels.SelectableModel) getComponent(ComponentKind.RADIO_SENSOR);
            SensorSelectionModel selectionModel = (SensorSelectionModel) getComponent(ComponentKind.SENSOR_SELECTION);
            result = new wmt.common.components.RevertiveSwitchModel(selectionModel, selectableModel, descriptor);
        } else if (type == ComponentKind.EVENTED_SENSOR) {
            // Looks up the alarm definitions as a Registry, the sensor values as a listener and
            // the primary physical status, then adds the equipment and its primary physical
            // location.
            Registry registry = (Registry) getComponent(ComponentKind.ALARM_DEFINITIONS);
            wmt.common.sensormodels.ValueListener listener =
                    (wmt.common.sensormodels.ValueListener) getComponent(ComponentKind.SENSOR_VALUES);
            wmt.common.framework.PhysicalStatusModel status =
                    (wmt.common.framework.PhysicalStatusModel) findComponent(ComponentKind.PHYSICAL_STATUS, ColorKey.PRIMARY);
            result = new EventedSensorModel(
                    descriptor.getContext(),
                    registry,
                    listener,
                    status,
                    getEquipment().getPrimaryPhysicalLocation(),
                    getEquipment(),
                    descriptor);
        } else {
            // Kinds not handled above are left to the base factory.
            result = createDefault(type, descriptor);
        }

        return result;
    }
}
