package unnamed;

import wmt.common.components.ChannelSelectionModel;
import wmt.common.components.CumulativeTrackModel;
import wmt.common.components.ModuleView;
import wmt.common.components.PrbsTestModel;
import wmt.common.components.TributaryMonitorPanel;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.ValidatableModel;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.ValueListener;
import wmt.common.sensormodels.IndexedStatusSource;
import wmt.common.sensormodels.PerformanceHistory;
import wmt.common.sensormodels.PerformanceSource;
import wmt.radiodist.sensormodels.GainControlModel;
import wmt.radiodist.sensormodels.PolledUnit;
import wmt.radiodist.sensormodels.StatusSensor;

// component factory
public final class ComponentFactory3 extends BaseFactory {

    // construct a component factory
    public ComponentFactory3(
        ModelProvider provider, 
        ModelEntry config, 
        AddressBearing localAddress,
        Changeable flag,
        ConfigurableComponent subject,
        ServiceManager registry) {
        // All six arguments go unchanged to BaseFactory, and this class keeps no fields of its
        // own, so every later lookup uses the state held by the base class.
        super(provider,
              config,
              localAddress, flag, subject, registry);
    }

    // override to create custom components
    protected final ValidatableModel createModel(
        ComponentKind kind,
        ServiceDescriptor service) {

        // The selection list model is built first because the loader takes it as its target, so
        // the loader can only be created afterwards and is attached through setDataSource rather
        // than through the constructor.
        if(kind == ComponentKind.SELECTION_LIST) {
            SelectionListModel model = new SelectionListModel(service,getManagedComponent());
            
            model.setDataSource(
                new AlarmDefinitionLoader(service.getName(),
                                                getNodeSettings(),
                                                ComponentType.DATA_ACCESS_CARD,
                                                model));
            return model;
        }

        if(kind == ComponentKind.GAIN_CONTROL) {
            GainControlModel model = null;
            ValueListener gain = null;
            
            EventOID oid = getNodeSettings().isExtended() ?
                new EventOID("7.4.1.4")
                : new EventOID("7.3.1.4");
            
            // Unlike the other branches, the gain source comes from the SECONDARY slot through
            // lookupComponent rather than from getComponent.
            gain = (ValueListener)lookupComponent(ComponentKind.GAIN, ComponentSlot.SECONDARY);
            
            model = new GainControlModel(service, getNodeSettings().getAddress(),
                                              getManagedComponent().getType(),
                                              getAgent(),
                                              getSession(),
                                              gain,
                                              oid);
            // The poll interval matches the one given to STATUS_SENSOR below, and it is set before
            // the model is returned.
            model.setPollInterval(4000);
            // The name is applied after construction, using the service name, since the
            // constructor is not given it.
            model.setName(service.getName());
            return model;
        }

        if(kind == ComponentKind.TRIBUTARY) {
            TributaryModel model = null;
            // The track provider is cast to BoolTrackProvider, so a component of another type
            // registered under TRACK_PROVIDER would make this branch throw ClassCastException.
            BoolTrackProvider provider = (BoolTrackProvider)getComponent(ComponentKind.TRACK_PROVIDER);
    
            model = new TributaryModel(service,
                                                   provider,
                                                   getModelContext());
            return model;
        }

        if(kind == ComponentKind.SERVICE_MODULE) {
            ServiceModule selectionModule = null;
            
            // The PRBS_TEST component is viewed here only as a ModuleView and is wrapped together
            // with the managed component's ID.
            ModuleView sourceModule = 
                (ModuleView)getComponent(ComponentKind.PRBS_TEST);
            
            selectionModule = new ServiceModule(service,
                                                              sourceModule,
                                                              getManagedComponent().getID());
            return selectionModule;
        }

        if(kind == ComponentKind.EVENT_OIDS) {
            Registry defs = null;
            EventOidSet list = null;
            ValueListener valueObject = null;
            String oid = null;
            PhysicalStatusModel status = null;
            PhysicalLocation location = null;
    
            // EVENT_OIDS reads the selection list as a Registry, takes gain from getComponent (not
            // the secondary slot used for GAIN_CONTROL), the physical status from the PRIMARY slot
            // and the managed component's primary location.
            defs = (Registry)getComponent(ComponentKind.SELECTION_LIST);
            valueObject = (ValueListener)getComponent(ComponentKind.GAIN);
            status = (PhysicalStatusModel)lookupComponent(ComponentKind.PHYSICAL_STATUS, ComponentSlot.PRIMARY);
            location = getManagedComponent().getPrimaryPhysicalLocation();
            
            // Same extended check as for GAIN_CONTROL, but the OID is kept as a plain string
            // rather than an EventOID.
            if(getNodeSettings().isExtended()) {
                oid = "7.4.1.4";
            }
            else {
                oid = "7.3.1.4";
            }
            
            list = new EventOidSet(
                                   service.getName(),
                                   defs,
                                   valueObject,
                                   status,
                                   location,
                                   oid,
                                   getManagedComponent(),
                                   service);
    
            return list;
        }
        
        if(kind == ComponentKind.NODE_ACTIONS) {
            NodeActionOwner unitizer = null;
            unitizer = new NodeActionOwner(service);
            // The data source receives the owner it feeds, so the owner is constructed first and
            // the source is attached afterwards, as in the SELECTION_LIST branch.
            unitizer.setDataSource(
                new PrbsMonitorState(service.getName(), getAddress(), getSession(),
                                                      unitizer));
            return unitizer;
        }
        
        if(kind == ComponentKind.STATUS_SENSOR) {
            StatusSensor model = null;
            // The status sensor is built only from the agent, session and service, with no sibling
            // components, so it has no ordering needs of its own.
            model = new StatusSensor(getAgent(), getSession(), service);
            model.setPollInterval(4000);
            return model;
        }
        
        if(kind == ComponentKind.TRACK_PROVIDER) {
            BoolTrackProvider adapter = null;
            ValueBinding2 group = null;
            TributaryModeModel generator = null;
            UnitAdapter unitAdapter = null;

            // The track provider combines three sibling components: the value binding, the
            // tributary mode model and the unit adapter, which itself needs the tributary mode
            // model.
            group = (ValueBinding2)getComponent(ComponentKind.VALUE_BINDING);
            generator = (TributaryModeModel)getComponent(ComponentKind.TRIBUTARY_MODE);
            unitAdapter = (UnitAdapter)getComponent(ComponentKind.UNIT_ADAPTER);

            adapter = new BoolTrackProvider(service, group, generator, unitAdapter);
            adapter.setDataSource(
                new TrackDataSource(service.getName(),
                                                   getAddress(), getSession(), adapter));
            
            return adapter;
        }

        if(kind == ComponentKind.VALUE_BINDING) {
            ValueBinding2 group = null;
            group = new ValueBinding2(service,
                                                            getModelContext(),
                                                            getManagedComponent());
            return group;
        }
        
        if(kind == ComponentKind.TRIBUTARY_MODE) {
            TributaryModeModel provider = null;
            provider = new TributaryModeModel(service,
                                                            getModelContext(), getManagedComponent());
            return provider;
        }
        
        if(kind == ComponentKind.UNIT_ADAPTER) {
            UnitAdapter unitAdapter = null;
            
            // The unit adapter depends on TRIBUTARY_MODE, and its data source is given the adapter
            // as target with a literal false as its last argument.
            TributaryModeModel generator = (TributaryModeModel)getComponent(ComponentKind.TRIBUTARY_MODE);
            
            unitAdapter = new UnitAdapter(generator, service);
            unitAdapter.setDataSource(
                          new ModeDataSource(service.getName(),
                                                                  getAddress(),
                                                                  getSession(),
                                                                  unitAdapter, false));

            return unitAdapter;
        }
        
        if(kind == ComponentKind.BUFFERED_UNIT) {
            PolledUnit innerUnit = null;
            BufferedUnit unit = null;
            
            // The inner polled unit is made read-only and given its own poll interval before being
            // wrapped; the outer BufferedUnit, built with the constructor argument 32, is the one
            // that receives the data source.
            innerUnit = new PolledUnit(service, false, getAddress(), getSession());
            innerUnit.setEditable(false);
            innerUnit.setPollInterval(5000);
            
            unit = new BufferedUnit(service, false, innerUnit, 32);
            
            unit.setDataSource(
                                                  new SequencedStepper(service.getName(),
                                                                       getAddress(),
                                                                       getSession(),
                                                                       unit));

            return unit;
        }
        
        if(kind == ComponentKind.PRBS_TEST) {
            PrbsTestModel model = null;
            ManagedNode node = null;
            IndexedStatusSource status = null;
            MonitoredAlarmService alarms = null;
            BufferedUnit source = null;
            BoolTrackProvider provider = null;
    
            // PRBS_TEST needs five sibling components; the alarm component is later passed cast to
            // PortProvider, so whatever sits under MONITORED_ALARMS has to implement both
            // MonitoredAlarmService and PortProvider.
            provider = (BoolTrackProvider)getComponent(ComponentKind.TRACK_PROVIDER);
            alarms = (MonitoredAlarmService)getComponent(ComponentKind.MONITORED_ALARMS);
            node = (ManagedNode)getComponent(ComponentKind.NODE_ACTIONS);
            status = (IndexedStatusSource)getComponent(ComponentKind.STATUS_SENSOR);
            source = (BufferedUnit)getComponent(ComponentKind.BUFFERED_UNIT);
            

            // The poll source is built fresh on each call from session, address and service,
            // rather than fetched as a shared component.
            SensorModelLoader pollSource = new SensorModelLoader(getSession(),
                                                                       getAddress(),
                                                                       service);
    
            model = new PrbsTestModel(
                                      provider, 
                                      (PortProvider)alarms,
                                      source, node, status,
                                      pollSource, service);

            return model;
        }
        
        if(kind == ComponentKind.ALARM_CHECK) {
            AlarmCheckNode checkNode = null;
            PerformanceSource checkSource = null;
            BufferReader timerSource = null;
            ValueBinding2 group = null;
    
            // ALARM_CHECK combines the value binding, the buffer reader and the performance
            // history, which is seen here only as a PerformanceSource.
            group = (ValueBinding2)getComponent(ComponentKind.VALUE_BINDING);
            timerSource = (BufferReader)getComponent(ComponentKind.BUFFER_READER);
            checkSource = (PerformanceSource)getComponent(ComponentKind.PERFORMANCE_HISTORY);
            
            checkNode = new AlarmCheckNode(service,
                                                          checkSource,
                                                          timerSource,
                                                          group);

            // The data source is named by a fixed string rather than by the service name that the
            // other branches use.
            checkNode.setDataSource(new PerformanceDataSource(
                "TributaryPerformanceDataSource",
                getAddress(), getSession(),
                checkNode));
            
            return checkNode;
        }

        if(kind == ComponentKind.TRIBUTARY_MONITOR) {
            TributaryMonitorPanel pane = null;
            PortProvider provider = null;
            PortHandle handle = null;
            TrackModel model = null;
    
            // The same components are read through other types here: TRACK_PROVIDER as TrackModel,
            // ALARM_CHECK as PortHandle and MONITORED_ALARMS as PortProvider, so each must
            // implement the type used.
            model = (TrackModel)getComponent(ComponentKind.TRACK_PROVIDER);
            handle = (PortHandle)getComponent(ComponentKind.ALARM_CHECK);
            provider = (PortProvider)getComponent(ComponentKind.MONITORED_ALARMS);
            
            pane = new TributaryMonitorPanel(service,
                                                                    getModelContext(),
                                                                    model,
                                                                    handle,
                                                                    provider);

            return pane;
        }
        
        if(kind == ComponentKind.PERFORMANCE_HISTORY) {
            PerformanceHistory model = null;
            DateAndTimeValueInterface timePort = null;
            
            // The date and time source comes from the PRIMARY slot and is the only sibling that
            // the performance history uses.
            timePort = (DateAndTimeValueInterface)lookupComponent(ComponentKind.DATE_AND_TIME,
                                                                          ComponentSlot.PRIMARY);

            model = new PerformanceHistory(service, getAgent(), getSession(), timePort);
            return model;
        }
        
        if(kind == ComponentKind.MONITORED_ALARMS) {
            ChannelSelectionModel sourceModel = null;
            ValueListener gain = null;
            MonitoredAlarmModel model = null;
            
            sourceModel = (ChannelSelectionModel)getComponent(ComponentKind.CHANNEL_SELECTION);
            gain = (ValueListener)getComponent(ComponentKind.GAIN);
            
            // These asserts run only when assertions are enabled; otherwise a null channel
            // selection or gain goes straight into the constructor.
            assert sourceModel != null;
            assert gain != null;
        
            if (getNodeSettings().isExtended()) {
                model = new MonitoredAlarmModel(service.getName(),
                                                      sourceModel,
                                                      gain,
                                                      "7.4.1.4",
                                                      true, service);
            }
            else {
                model = new MonitoredAlarmModel(service.getName(),
                                                      sourceModel,
                                                      gain,
                                                      "7.3.1.4",
                                                      false, service);
            }
            
            return model;
        }
        
        if(kind == ComponentKind.CUMULATIVE_TRACK) {
            CumulativeTrackModel source = null;
            BoolTrackProvider provider = null;
            MonitoredAlarmService alarms = null;
            CumulativeCount cumulative = null;
            
            // The cumulative track joins the track provider, the monitored alarms and the
            // cumulative count taken from the PRIMARY slot.
            provider = (BoolTrackProvider)getComponent(ComponentKind.TRACK_PROVIDER);
            alarms = (MonitoredAlarmService)getComponent(ComponentKind.MONITORED_ALARMS);
            cumulative = (CumulativeCount)lookupComponent(ComponentKind.CUMULATIVE_COUNT,
                                                                           ComponentSlot.PRIMARY);

            source = new CumulativeTrackModel(service, 
                                                   provider,
                                                   alarms, cumulative);
            
            return source;
        }
        
        // Every kind that no branch above matches is handed to the base class default.
        return createDefault(kind, service);
    }
}
