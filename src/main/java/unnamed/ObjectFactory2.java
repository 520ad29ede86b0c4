/*
 * Builds the model for a node kind, handling three kinds itself and passing every other kind to
 * createDefault. Alarm definitions get a SelectionListModel bound to an AlarmDefinitionLoader.
 * Radio sensors get a RadioSensorModel with rate 4000, named after the service address. Alarm
 * status gets an EventOidSet built from models already looked up for other kinds. For both the
 * sensor and the status model, the bus's isSecondary flag chooses between two OID strings.
 */
package unnamed;

import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.ComponentType;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;
import wmt.common.sensormodels.ValueListener;
import wmt.radiodist.sensormodels.RadioSensorModel;

public final class ObjectFactory2 extends BaseFactory {

	public ObjectFactory2(ModelProvider parent, ModelEntry entry,
			AddressBearing addressBearing, Changeable context,
			ConfigurableComponent configProvider,
			ServiceManager serviceManager) {
		super(parent, entry, addressBearing, context, configProvider,
				serviceManager);
	}

	protected final ValidatableModel createModel(ComponentKind nodeType,
			ServiceDescriptor serviceDescriptor) {
		ValidatableModel ret;
		if (nodeType == ComponentKind.ALARM_DEFINITIONS) {
			SelectionListModel alarmDefinitionsModel = new SelectionListModel(
					serviceDescriptor, getEntry());
			alarmDefinitionsModel.bind(new AlarmDefinitionLoader(
					serviceDescriptor.getAddress(), getBus(),
					ComponentType.NSM_CARD, alarmDefinitionsModel));
			ret = alarmDefinitionsModel;
			return ret;
		} else if (nodeType == ComponentKind.RADIO_SENSOR) {
			EventOID eventOID;
			if (getBus().isSecondary()) {
				eventOID = new EventOID("7.4.1.14");
			} else {
				eventOID = new EventOID("7.3.1.14");
			}
			
			// This relies on the CHANNEL_SELECTION model for the SECONDARY color key, so lookup
			// must be able to supply it when this branch runs.
			ValueListener channelSelection = 
					(ValueListener) lookup(ComponentKind.CHANNEL_SELECTION, ColorKey.SECONDARY);
			
			RadioSensorModel model = new RadioSensorModel(serviceDescriptor,
					getBus().getBandwidth(), getEntry().getType(),
					getProviderItems(), getAddressBearing(), channelSelection, eventOID);
			model.setRate(4000);
			model.setName(serviceDescriptor.getAddress());
			ret = model;
			return ret;
		} else if (nodeType == ComponentKind.ALARM_STATUS) {
			// Three models are fetched by kind, and their cast types must match what the lookups
			// return, or ClassCastException is thrown.
			Registry alarmDefinitions = (Registry) lookup(ComponentKind.ALARM_DEFINITIONS);
			ValueListener valueListener = (ValueListener) lookup(ComponentKind.CHANNEL_SELECTION);
			PhysicalStatusModel statusModel = (PhysicalStatusModel) lookup(ComponentKind.PHYSICAL_STATUS, ColorKey.PRIMARY);

			PhysicalLocation physicalLocation = getEntry()
					.getPrimaryPhysicalLocation();

			// Both branches build the same EventOidSet and differ only in the OID string that
			// isSecondary selects.
			ret =   getBus().isSecondary() ? new EventOidSet(serviceDescriptor.getAddress(),
							alarmDefinitions, valueListener, statusModel, physicalLocation, "7.4.1.4", getEntry(), serviceDescriptor)
							: new EventOidSet(serviceDescriptor.getAddress(), alarmDefinitions,
								valueListener, statusModel, physicalLocation, "7.3.1.4", getEntry(), serviceDescriptor);
			return ret;
		} else {
			ret = createDefault(nodeType, serviceDescriptor);
			return ret;
		}
	}
}
