/*
 * Factory that builds the models for a sensor-related service, choosing the model class by
 * component kind and, for event and health sensors, by whether the platform is of the new
 * generation. Models that depend on other parts fetch them through lookup, find or getComponent,
 * so those parts must be obtainable when such a kind is built. Any kind not matched here falls
 * through to createDefault.
 */
package unnamed;

import wmt.common.framework.ComponentType;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventOID;
import wmt.common.framework.NamedTypeBinding;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ValidatableModel;
import wmt.common.sensormodels.SensorModel;
import wmt.radiodist.sensormodels.EventSensorModel;
import wmt.radiodist.sensormodels.ValueSensorModel;

public final class SensorFactory2 extends BaseFactory
{
    /**
     * All arguments are passed unchanged to the base factory.
     */
    public SensorFactory2(final ModelProvider provider, final ModelEntry licensing, final AddressBearing addressBearing, final Changeable changeable, final ConfigurableComponent configuration, final ServiceManager serviceManager)
    {
		super(provider, licensing, addressBearing, changeable, configuration, serviceManager);		
    }
    
    // Creates the component for the given kind; kinds not handled here are left to the base class
    protected final ValidatableModel createModel(final ComponentKind kind, final ServiceDescriptor descriptor)
    {
        if (kind == ComponentKind.SELECTION_LIST)
        {
            // The selection list is bound to an alarm definition loader named after the
            // descriptor, for the node controller card type, and the loader is given this same
            // list model.
            final SelectionListModel listModel = new SelectionListModel(descriptor, this.getDevice());
            listModel.bind(new AlarmDefinitionLoader(descriptor.getName(), this.getPlatform(), ComponentType.NODE_CONTROLLER_CARD, listModel));
            return listModel;
        }   
        
        if (kind == ComponentKind.EVENT_SENSOR)
        {
            // The event OID depends on the platform generation
            final EventOID oid;
            // The two generations use different event OIDs, and the rest of the event sensor is
            // built the same way for both.
            if (this.getPlatform().isNewGeneration())
            {
                oid = new EventOID("7.4.1.2");
            }
            else
            {
                oid = new EventOID("7.3.1.2");
            }
            // The sensor model is looked up in optional mode, while the status provider and
            // service item below are looked up as required.
            final SensorModel sensorModel = (SensorModel) this.lookup(ComponentKind.SENSOR_MODEL, LookupMode.OPTIONAL);
            final EventSensorModel g;
            (g = new EventSensorModel(descriptor, this.getPlatform().getId(), this.getDevice().getType(), this.getPoller(), this.getRegistry(), sensorModel, oid)).setUpdateInterval(4000);
            // The update interval of 4000 is set right after construction, the same value
            // createSensorModel uses, and the name comes from the descriptor.
            g.setName(descriptor.getName());
            return g;
        }
        
        // Supply voltage and temperature share createSensorModel and differ only in the type name
        // bound to the descriptor.
        if (kind == ComponentKind.SUPPLY_VOLTAGE)
            return this.createSensorModel(new NamedTypeBinding(descriptor, "Ncc-48VSupply"));
        
		if (kind == ComponentKind.TEMPERATURE)
			return this.createSensorModel(new NamedTypeBinding(descriptor, "NccTemperature"));
        
		if (kind == ComponentKind.HEALTH_SENSOR)
		{	
			// The health sensor reuses the selection list and sensor model through find. The new
			// generation gets the extended health sensor and older ones the basic one, both with
			// the same arguments.
			final Registry selectionSource = (Registry) this.find(ComponentKind.SELECTION_LIST);
			final SensorModel sensorModel = (SensorModel) this.find(ComponentKind.SENSOR_MODEL);
			final PhysicalStatusModel statusProvider = (PhysicalStatusModel) this.lookup(ComponentKind.STATUS_PROVIDER, LookupMode.REQUIRED);
			final PhysicalLocation primaryPhysicalLocation = this.getDevice().getPrimaryPhysicalLocation();
			final HealthSensor wv;
			if (this.getPlatform().isNewGeneration())
			{
				wv = new ExtendedHealthSensor(descriptor.getName(), selectionSource, sensorModel, statusProvider, primaryPhysicalLocation, this.getDevice(), descriptor);
			}
			else
			{
				wv = new BasicHealthSensor(descriptor.getName(), selectionSource, sensorModel, statusProvider, primaryPhysicalLocation, this.getDevice(), descriptor);
			}
    		return wv;	
		}	
		
        if (kind == ComponentKind.SENSOR_SERVICE)
       	{
       		// The sensor service also gets its own service component, bound to the descriptor
       		// under the name sensorFactory.
       		final ServiceItem serviceItem = (ServiceItem) this.lookup(ComponentKind.SERVICE_ITEM, LookupMode.REQUIRED);
       		final SensorService y = new SensorService(descriptor, this.getProvider(), serviceItem, this.getRegistry(), new wmt.common.framework.ServiceComponent(new NamedTypeBinding(descriptor, "sensorFactory")));
       		return y;
       	}	
        // The unit's module view (the unit protection page's Module tab: an IDU's one unit), titled by the unit, and its link's peer.
        if (kind == ComponentKind.TITLE)
        {
            // The connection is held in a final local so that the anonymous host can return it,
            // and the host's refreshLayout does nothing.
            final Owner owner = this.getConnection();
            // The title view takes the peer component built by this factory, and the managed
            // component is passed both before and after the host.
            return new ModelPanel(descriptor, (ComboSelector) this.getComponent(ComponentKind.PEER), this.getManagedComponent(), new ComponentHost() {
                public Owner getHostComponent() { return owner; }
                public void refreshLayout() { }
            }, this.getManagedComponent());
        }
        // The peer model is built from the connection and the changeable, and it is the same kind
        // that the title view fetches.
        if (kind == ComponentKind.PEER)
            return new PeerPolarityModel(descriptor, this.getConnection(), this.getChangeable());
    	return this.createDefault(kind, descriptor);
	}	
	
	/**
	 * Value sensors use the factory's poller and registry and an update interval of 4000.
	 */
	private ValidatableModel createSensorModel(final ServiceDescriptor descriptor)
	{
		final ValueSensorModel sensor;
		(sensor = new ValueSensorModel(descriptor, this.getPoller(), this.getRegistry())).setUpdateInterval(4000);		
		return sensor;
	}
}
