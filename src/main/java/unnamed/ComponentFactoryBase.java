package unnamed;

/**
 * Base model provider that creates the part info panel, the default component and a module's
 * alarm tree.
 */
public abstract class ComponentFactoryBase extends BaseModelProvider
{
    public ComponentFactoryBase(final ModelProvider modelProvider, final ModelEntry entry,
                                final wmt.common.framework.AddressBearing address, final wmt.common.framework.Changeable model,
                                final wmt.common.framework.ConfigurableComponent sc, final wmt.common.framework.ServiceManager serviceManager)
    {
        super(modelProvider, entry, address, model, sc, serviceManager);
    }

    /**
     * Returns a part info panel or the subclass's default component; any other type returns null,
     * so callers must handle null.
     */
    protected final wmt.common.framework.ValidatableModel createComponent(final ComponentKind sc,
                                                                          final wmt.common.framework.ServiceDescriptor descriptor)
    {
        wmt.common.framework.ValidatableModel result = null;
        if (sc == ComponentKind.PART_INFO)
        {
            // The location sensor default model must be an AbstractLocationSensor, or this cast
            // throws ClassCastException.
            result = new wmt.common.components.PartInfoPanel(descriptor, (wmt.common.sensormodels.AbstractLocationSensor)
                this.getDefaultModel(ComponentKind.LOCATION_SENSOR));
        }
        else if (sc == ComponentKind.DEFAULT)
        {
            result = this.createDefaultComponent();
        }
        // A module's alarm tree (Active Alarms): its alarm definitions, each marked while raised.
        else if (sc == ComponentKind.ALARMS)
        {
            result = new wmt.common.components.EntryTreeComponent(descriptor, this.getPresentation(),
                (Registry) this.getDefaultModel(ComponentKind.ALARM_DEFINITIONS), (AlarmSeverityModel) this.getDefaultModel(ComponentKind.SEVERITY_VALUE));
        }
        else if (sc == ComponentKind.ALARM_DEFINITIONS && this.getIdentitySource() != null)
        {
            SelectionListModel definitions = new SelectionListModel(descriptor, null);
            definitions.setUpdater(new AlarmDefinitionLoader(descriptor.getName(), this.getBus(), this.getIdentitySource().getType(), definitions));
            result = definitions;
        }
        else if (sc == ComponentKind.SEVERITY_VALUE)
        {
            result = new AlarmSeverityModel(descriptor, this.createScope());
        }
        // A module's parts (Parts' PART_INFO, the logical component's MFG_SENSOR): each location's part as the terminal reports it.
        else if (sc == ComponentKind.LOCATION_SENSOR && this.getIdentitySource() != null)
        {
            result = new wmt.radiodist.sensormodels.MultiLocationModel(descriptor, this.getAddressSource(), this.getLocationSource(), this.getIdentitySource(), null,
                (wmt.common.sensormodels.MeasurementSource) this.getModelFor(ComponentKind.EDITABLE_ITEM_SENSOR, ColorKey.PRIMARY), this.createScope());
        }
        // A module's link/line/radio history (History, Performance): its period rows and the terminal's events.
        else if (sc == ComponentKind.history)
        {
            result = new SensorHistorySource(descriptor, ((PresentationModel) this.getDefaultModel(ComponentKind.PRESENTATION)).getOwner(), this.createHierarchyNode(),
                (wmt.common.framework.ServiceHost) this.getDefaultModel(ComponentKind.PORT_CONNECTION_MAP), (wmt.common.framework.ServiceHost) this.getDefaultModel(ComponentKind.HISTORY));
        }
        else if (sc == ComponentKind.MFG_SENSOR)
        {
            result = this.getDefaultModel(ComponentKind.LOCATION_SENSOR);
        }
        // A module's alarm actions (Alarm Actions), as the terminal's factory builds the terminal's: its alarms that its
        // context has in use (ALARM_USED), their tree, and the alarms chosen for each destination (its context's rows).
        else if (sc == ComponentKind.ALARM_EVENT_REGISTRY && this.getIdentitySource() != null)
        {
            AlarmEventRegistry used = new AlarmEventRegistry(null, descriptor);
            used.setUpdater(new AlarmUsedOidHandler(descriptor.getName(), this.getAddressSource(), this.getLocationSource(), used));
            result = used;
        }
        else if (sc == ComponentKind.CHANNEL_SELECTION && this.getIdentitySource() != null)
        {
            result = new wmt.common.components.ChannelSelectionModel((Registry) this.getDefaultModel(ComponentKind.ALARM_DEFINITIONS),
                (EventFilter) this.getDefaultModel(ComponentKind.ALARM_EVENT_REGISTRY), descriptor);
        }
        else if (sc == ComponentKind.CHANNEL && this.getIdentitySource() != null)
        {
            result = new wmt.common.components.PerformanceDataModel((Registry) this.getDefaultModel(ComponentKind.CHANNEL_SELECTION),
                this.getPresentation(), (AlarmSeverityModel) this.getDefaultModel(ComponentKind.SEVERITY_VALUE), descriptor);
        }
        else if (sc == ComponentKind.SERVICE && this.getIdentitySource() != null)
        {
            AlarmSetModel alarms = new AlarmSetModel((Registry) this.getDefaultModel(ComponentKind.CHANNEL_SELECTION), descriptor);
            alarms.setUpdater(new AlarmEntryTask(descriptor.getName(), this.getAddressSource(), this.getLocationSource(), alarms));
            result = alarms;
        }

        return result;
    }

    /** The model of the DEFAULT kind; none unless a factory makes one. */
    protected wmt.common.framework.ValidatableModel createDefaultComponent()
    {
        return null;
    }
}
