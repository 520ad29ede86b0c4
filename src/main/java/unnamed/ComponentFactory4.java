package unnamed;

import wmt.common.components.AccessRightsPanel;
import wmt.common.components.ChannelSelectionModel;
import wmt.common.components.ChannelStatusPanel;
import wmt.common.components.DefaultViewOptions;
import wmt.common.components.EquipmentChannelView;
import wmt.common.components.HelpdeskDataSaver;
import wmt.common.components.InterfaceTopologyPanel;
import wmt.common.components.LicenseTableModel;
import wmt.common.components.OwnerStatePanel;
import wmt.common.components.EventLogDocument;
import wmt.common.components.ProtectionOverviewModel;
import wmt.common.components.SensorSelectionView;
import wmt.common.components.TopologyOverviewPanel;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.ChangeLog;
import wmt.common.framework.ProtectionPairChecker;
import wmt.common.framework.ProtectionRules;
import wmt.common.framework.Changeable;
import wmt.common.framework.CommandRunner;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ComponentRegistry;
import wmt.common.framework.KeyInfoModel;
import wmt.common.framework.SlotModel;
import wmt.common.framework.ServiceComponent;
import wmt.common.framework.ChannelizedComponent;
import wmt.common.framework.RemoteValueModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.StaticText;
import wmt.common.framework.TimingService;
import wmt.common.framework.TimingSource;
import wmt.common.framework.ValidatableModel;
import wmt.common.framework.NameResolver;
import wmt.common.framework.ComponentInfo2;
import wmt.common.sensormodels.BasicPerformanceSensor;
import wmt.common.sensormodels.MeasurementSource;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.EquipmentStatus;
import wmt.common.sensormodels.OwnerState;
import wmt.common.sensormodels.PerformanceSensor;
import wmt.common.sensormodels.ProtectionStatus;
import wmt.common.sensormodels.UnitStatus;
import wmt.radiodist.sensormodels.AlarmLog;
import wmt.radiodist.sensormodels.OidEventSensorModel;
import wmt.radiodist.sensormodels.TerminalSensorModel;
import wmt.radiodist.sensormodels.PortStatusModel;
import wmt.radiodist.sensormodels.EndpointContext;
import wmt.radiodist.sensormodels.EquipmentSensor;
import wmt.radiodist.sensormodels.LinkStateSensor;
import wmt.radiodist.sensormodels.OwnerStateSensor;
import wmt.radiodist.sensormodels.SensorAddressService;
import wmt.radiodist.sensormodels.PolledPerformanceSensor;
import wmt.radiodist.sensormodels.ProtectionStatusSensor;
import wmt.radiodist.sensormodels.QuickPollSensor;
import wmt.radiodist.sensormodels.RadioProtectionDiagnosticsSensor;
import wmt.radiodist.sensormodels.RadioStateSensor;
import wmt.radiodist.sensormodels.SecondaryItemSensor;
import wmt.radiodist.sensormodels.TerminalSensor;
import wmt.radiodist.sensormodels.UnitStatusSensor;

/**
 * Component provider that creates the models for each ComponentKind. Besides the base class
 * services, it holds one text formatter passed to the models that format text.
 */
public final class ComponentFactory4
extends BaseFactory
{

    /**
     * Static, so every instance of this factory shares this one object. The radio protection,
     * protection status and partner link branches pass it where the other sensors pass the
     * per-instance getChangeable().
     */
    private static Changeable defaults = new DefaultLocationProvider();
    /**
     * Set once in the constructor. It is passed to the editable item sensor, the protection group
     * builder and the key info model.
     */
    private TextFormatter owner;

    /**
     * The formatter is checked before it is stored. Every other dependency goes to the base class.
     */
    public ComponentFactory4(
        ModelProvider modelprovider,
        ModelEntry licensinginfo,
        TextFormatter formatter,
        AddressBearing addressbearing,
        Changeable changeable,
        ServiceManager servicemanager)
    {
        // The fifth base class argument is always null for this factory.
        super(modelprovider, licensinginfo, addressbearing, changeable, null, servicemanager);
        Preconditions.checkNoNulls(formatter);
        owner = formatter;
    }

    /**
     * Builds the model for one ComponentKind and wires it to the models of the other kinds it
     * needs. Only the first matching branch runs. A kind with no branch leaves the result null.
     * Every cast of another kind's model throws ClassCastException if that model has a different
     * type, so a change to what one branch builds can break every branch that casts it.
     */
    protected final ValidatableModel createModel(ComponentKind componentkind, ServiceDescriptor servicedescriptor)
    {
        ValidatableModel validatablemodel = null;
        ServiceDescriptor servicedescriptor1 = servicedescriptor;
        ComponentKind componentkind1 = componentkind;
        ComponentFactory4 componentfactory = this;
        if(componentkind1 == ComponentKind.SENSOR_SELECTION)
        {
            // The sensor selection model reads the link-state, radio-state and performance
            // sensors. Those kinds must be resolvable when this kind is built.
            LinkStateSensor linkstatesensor = (LinkStateSensor)componentfactory.getDefaultModel(ComponentKind.LINK_STATE_SENSOR);
            RadioStateSensor radiostatesensor = (RadioStateSensor)componentfactory.getDefaultModel(ComponentKind.RADIO_STATE_SENSOR);
            PerformanceSensor performancesensor = (PerformanceSensor)componentfactory.getDefaultModel(ComponentKind.PERFORMANCE_SENSOR);
            SensorSelectionModel2 sensorselectionmodel2 = new SensorSelectionModel2(servicedescriptor1,linkstatesensor, radiostatesensor, performancesensor);
            // The model is created before its updater because the updater takes the model as its
            // last argument. The same order holds for every setUpdater call in this method.
            sensorselectionmodel2.setUpdater(new SensorSelectionUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), sensorselectionmodel2));
            validatablemodel = sensorselectionmodel2;
        } else
        if(componentkind1 == ComponentKind.RADIO_STATE_SENSOR)
        {
            // 5000 is the interval most polled sensors here use. Quick poll uses 500, ten times as
            // often. The partner link uses 1000. The equipment, terminal and protection status
            // sensors use 4000. The entry table uses 20000, four times the common value.
            RadioStateSensor radiostatesensor1;
            (radiostatesensor1 = new RadioStateSensor(servicedescriptor1, componentfactory.getConnection(), componentfactory.getChangeable())).setPollInterval(5000);
            validatablemodel = radiostatesensor1;
        } else
        if(componentkind1 == ComponentKind.LINK_STATE_SENSOR)
        {
            LinkStateSensor linkstatesensor1;
            (linkstatesensor1 = new LinkStateSensor(servicedescriptor1, componentfactory.getChangeable(), componentfactory.getConnection())).setPollInterval(5000);
            validatablemodel = linkstatesensor1;
        } else
        if(componentkind1 == ComponentKind.BINDING_REGISTRY)
        {
            Registry channelselectionsource = (Registry)componentfactory.getDefaultModel(ComponentKind.CHANNEL_SELECTION);
            BindingRegistry bindings;
            (bindings = new BindingRegistry(servicedescriptor1,channelselectionsource,componentfactory.getBus().getConfiguration())).setUpdater(new AlarmEntryTask(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(),bindings));
            validatablemodel = bindings;
        } else
        if(componentkind1 == ComponentKind.SELECTION_LIST)
        {
            SelectionListModel selectionlistmodel = new SelectionListModel(servicedescriptor1, null);
            // Unlike most updaters here, this one works from the bus and the TERMINAL component
            // type, not from the address and changeable.
            selectionlistmodel.setUpdater(new AlarmDefinitionLoader(servicedescriptor1.getName(), componentfactory.getBus(), ComponentType.TERMINAL, selectionlistmodel));
            validatablemodel = selectionlistmodel;
        } else
        if(componentkind1 == ComponentKind.SLOT_LIST)
        {
            ComponentRegistry dependentservices = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            SlotModel keylookup = (SlotModel)componentfactory.getDefaultModel(ComponentKind.KEY_INFO_MODEL);
            // The same KEY_INFO_MODEL object is cast twice, so it has to be both a SlotModel and a
            // NameResolver. Changing either interface on it breaks this branch.
            NameResolver valuestore = (NameResolver)componentfactory.getDefaultModel(ComponentKind.KEY_INFO_MODEL);
            validatablemodel = new SlotListService(servicedescriptor1, dependentservices, keylookup, valuestore, componentfactory.createScope());
        } else
        if(componentkind1 == ComponentKind.HISTORY)
        {
            // History reads from the byte array store and the quick poll model, both taken from
            // the PRIMARY slot.
            DataStore bytearraysource = (DataStore)componentfactory.getModelFor(ComponentKind.BYTE_ARRAY_STORE, ColorKey.PRIMARY);
            DateAndTimeValueInterface quickpollsource = (DateAndTimeValueInterface)componentfactory.getModelFor(ComponentKind.QUICK_POLL_MODEL, ColorKey.PRIMARY);
            validatablemodel = new HistoryModel(servicedescriptor1, bytearraysource, quickpollsource);
        } else
        if(componentkind1 == ComponentKind.ALARM_EVENT_REGISTRY)
        {
            AlarmEventRegistry alarmeventregistry;
            (alarmeventregistry = new AlarmEventRegistry(null, servicedescriptor1)).setUpdater(new AlarmUsedOidHandler(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(),alarmeventregistry));
            validatablemodel = alarmeventregistry;
        } else
        if(componentkind1 == ComponentKind.ALARM_LOG_SENSOR)
        {
            // alarm table OID; the last arc depends on the bus variant
            byte abyte0[];
            // A new array is built on each call, so no two sensors hold the same array instance.
            if(componentfactory.getBus().isExtended())
                abyte0 = new byte[] {1, 3, 6, 1, 4, 1, -109, 77, 7, 4};
            else
                abyte0 = new byte[] {1, 3, 6, 1, 4, 1, -109, 77, 7, 3};
            // Each new alarm log sensor gets its own last-alarm-index value, starting at 0.
            OwnedPanel ownedpanel = new OwnedPanel(servicedescriptor1, componentfactory.getConnection(), componentfactory.getChangeable(), new ManagedIntegerValue("Last alarm index", Attributes2.LAST_ALARM_INDEX, new VersionNumber(0)),true);
            validatablemodel = new OidEventSensorModel(servicedescriptor1, abyte0,componentfactory.getAddress(), componentfactory.getChangeable(), ownedpanel);
        } else
        if(componentkind1 == ComponentKind.EQUIPMENT_SENSOR)
        {
            EquipmentSensor equipmentsensor = new EquipmentSensor(componentfactory.getConnection(), componentfactory.getChangeable(), componentfactory.getScheduler(), servicedescriptor1);
            equipmentsensor.setName(servicedescriptor1.getName());
            // 4000, slightly shorter than the common 5000. The terminal and protection status
            // sensors use the same value.
            equipmentsensor.setPollInterval(4000);
            validatablemodel = equipmentsensor;
        } else
        if(componentkind1 == ComponentKind.FEATURE_MODEL)
        {
            if(componentfactory.getBus().getCapabilities().isSupported())
                validatablemodel = new SupportedFeatureModel(servicedescriptor1, componentfactory.getConnection());
            else
                validatablemodel = new UnsupportedFeatureModel(servicedescriptor1);
        } else
        if(componentkind1 == ComponentKind.TERMINAL_SENSOR)
        {
            TerminalSensor terminalsensor = new TerminalSensor(servicedescriptor1,componentfactory.getBus().getSystemInfo(),ComponentType.TERMINAL,componentfactory.getConnection(), componentfactory.getChangeable(), null,componentfactory.getBus().getConfiguration());
            terminalsensor.setPollInterval(4000);
            terminalsensor.setName(servicedescriptor1.getName());
            validatablemodel = terminalsensor;
        } else
        if(componentkind1 == ComponentKind.EQUIPMENT_CHANNEL_VIEW)
        {
            ChannelSelectionModel channelselectionmodel = (ChannelSelectionModel)componentfactory.getDefaultModel(ComponentKind.CHANNEL_SELECTION);
            EquipmentStatus equipmentstatus = (EquipmentStatus)componentfactory.getDefaultModel(ComponentKind.EQUIPMENT_SENSOR);
            validatablemodel = new EquipmentChannelView(servicedescriptor1,componentfactory.getConnection(), channelselectionmodel, equipmentstatus);
        } else
        if(componentkind1 == ComponentKind.CHANNEL_SELECTION)
        {
            SelectionListModel selectionlistmodel1 = (SelectionListModel)componentfactory.getDefaultModel(ComponentKind.SELECTION_LIST);
            AlarmEventRegistry alarmeventregistry2 = (AlarmEventRegistry)componentfactory.getDefaultModel(ComponentKind.ALARM_EVENT_REGISTRY);
            validatablemodel = new ChannelSelectionModel(selectionlistmodel1,alarmeventregistry2,servicedescriptor1);
        } else
        if(componentkind1 == ComponentKind.SEVERITY_GROUP_PANEL)
        {
            ComponentRegistry dependentservices1 = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            // The DEVICE_AGENT model is read here as a ControlTarget. Elsewhere it is read as a
            // DeviceAgent and, through COMMAND_RUNNER, as a CommandRunner.
            ControlTarget controltarget = (ControlTarget)componentfactory.getDefaultModel(ComponentKind.DEVICE_AGENT);
            PortDescriptorSource bindingsource = (PortDescriptorSource)componentfactory.getModelFor(ComponentKind.BINDING_REGISTRY, ColorKey.PRIMARY);
            validatablemodel = new SeverityGroupPanel(servicedescriptor1,dependentservices1, controltarget, bindingsource);
        } else
        if(componentkind1 == ComponentKind.NCC_PORT)
        {
            // NCC_PORT reads KEY_INFO from the SECONDARY slot, while EDITABLE_ITEM_SENSOR reads it
            // from PRIMARY.
            EditableItemSource edititemsource = (EditableItemSource)componentfactory.getModelFor(ComponentKind.KEY_INFO, ColorKey.SECONDARY);
            ComponentRegistry dependentservices2 = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            validatablemodel = new NccPortModel(componentfactory.createScope(), edititemsource, dependentservices2, servicedescriptor1);
        } else
        if(componentkind1 == ComponentKind.CONFIG_BACKUP)
        {
            PlainComponentFactory plaincomponentfactory = new PlainComponentFactory(componentfactory);
            CommandRunner commandrunner = (CommandRunner)componentfactory.getDefaultModel(ComponentKind.COMMAND_RUNNER);
            UnitStatus unitstatus = (UnitStatus)componentfactory.getModelFor(ComponentKind.UNIT_STATUS_SENSOR, ColorKey.PRIMARY);
            TopologyManager topologymanager = (TopologyManager)componentfactory.getModelFor(ComponentKind.TOPOLOGY, ColorKey.PRIMARY);
            // The topology report appears twice, once with true and once with false. Both are kept
            // so the backup carries both variants.
            ReportExporter areportexporter[] = {
                new CommandOutputExporter(servicedescriptor1, "cfg-active", commandrunner, plaincomponentfactory)
                , new TopologyReportExporter(servicedescriptor1, topologymanager, unitstatus, true)
                , new TopologyReportExporter(servicedescriptor1, topologymanager, unitstatus, false)
            };
            // Uses the same archive name as the helpdesk bundle, but holds only three exporters:
            // the active configuration output and the two topology reports.
            SequentialZipChain sequentialzipchain = new SequentialZipChain(servicedescriptor1, areportexporter, "helpdesk.dat");
            // CONFIG_BACKUP offers a single binding of type BACKUP.
            Binding binding = new Binding(sequentialzipchain, "Config Backup", ReportType.BACKUP);
            validatablemodel = new ReportGenerator(servicedescriptor1, new Binding[] {
                binding
            });
        } else
        if(componentkind1 == ComponentKind.TEXT)
        {
            TextModel textmodel = new TextModel(servicedescriptor1);
            textmodel.setUpdater(new TextModelUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), textmodel));
            validatablemodel = textmodel;
        } else
        if(componentkind1 == ComponentKind.CONNECTED_VALUE)
        {
            ValueHolder valueholder = (ValueHolder)componentfactory.getModelFor(ComponentKind.TEXT, ColorKey.SECONDARY);
            ConnectionModel connectionmodel = (ConnectionModel)componentfactory.getModelFor(ComponentKind.CONNECTION, ColorKey.SECONDARY);
            validatablemodel = new CircuitLoopbackPanel(valueholder, connectionmodel, servicedescriptor1);
        } else
        if(componentkind1 == ComponentKind.ENTRY_TABLE)
        {
            EntryTableModel entrytablemodel;
            (entrytablemodel = new EntryTableModel(servicedescriptor1, componentfactory.getConnection(), componentfactory.getChangeable())).setActive(true);
            // The entry table is the only model this factory switches active. It also has the
            // longest interval, 20000.
            entrytablemodel.setPollInterval(20000);
            validatablemodel = entrytablemodel;
        } else
        if(componentkind1 == ComponentKind.CONNECTION)
            validatablemodel = new ConnectionService(servicedescriptor1,componentfactory.getServiceManager(), componentfactory.getConnection());
        else
        if(componentkind1 == ComponentKind.COUNTER)
            validatablemodel = new LinkRateMonitor(servicedescriptor1, componentfactory.createScope());
        else
        if(componentkind1 == ComponentKind.PROTECTION_GROUP)
            validatablemodel = new ProtectionGroupService(servicedescriptor1,componentfactory.getConnection());
        else
        if(componentkind1 == ComponentKind.TOPOLOGY_ADAPTER)
        {
            TopologyModel topologymodel = (TopologyModel)componentfactory.getDefaultModel(ComponentKind.TOPOLOGY);
            InterfaceTopologyModel interfacetopologymodel = (InterfaceTopologyModel)componentfactory.getDefaultModel(ComponentKind.INTERFACE_TOPOLOGY);
            validatablemodel = new ServiceComponent(topologymodel,interfacetopologymodel, servicedescriptor1);
        } else
        if(componentkind1 == ComponentKind.GENERAL_STATUS)
        {
            GeneralStatusModel generalstatusmodel = new GeneralStatusModel(servicedescriptor1);
            generalstatusmodel.setUpdater(new GeneralStatusUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), generalstatusmodel));
            validatablemodel = generalstatusmodel;
        } else
        if(componentkind1 == ComponentKind.QUICK_POLL_MODEL)
        {
            // The quick poll model wraps the QUICK_POLL_SENSOR model. That sensor's 500 interval
            // therefore sets how often this model sees new data.
            QuickPollSensor quickpollsensor = (QuickPollSensor)componentfactory.getDefaultModel(ComponentKind.QUICK_POLL_SENSOR);
            QuickPollModel quickpollmodel = new QuickPollModel(quickpollsensor, servicedescriptor1);
            quickpollmodel.setUpdater(new QuickPollUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), quickpollmodel));
            validatablemodel = quickpollmodel;
        } else
        if(componentkind1 == ComponentKind.QUICK_POLL_SENSOR)
        {
            QuickPollSensor quickpollsensor1;
            (quickpollsensor1 = new QuickPollSensor(componentfactory.getConnection(), componentfactory.getChangeable(), servicedescriptor1)).setName(servicedescriptor1.getName());
            // 500 is the shortest interval set in this factory, one tenth of the 5000 most sensors
            // use.
            quickpollsensor1.setPollInterval(500);
            validatablemodel = quickpollsensor1;
        } else
        if(componentkind1 == ComponentKind.EDITABLE_ITEM_SENSOR)
        {
            EditableItemSource edititemsource1 = (EditableItemSource)componentfactory.getModelFor(ComponentKind.KEY_INFO, ColorKey.PRIMARY);
            PortStatusModel editableitemsensor;
            (editableitemsensor = new PortStatusModel(servicedescriptor1, edititemsource1, componentfactory.getConnection(), componentfactory.getChangeable(), componentfactory.owner)).setName(servicedescriptor1.getName());
            editableitemsensor.setPollInterval(5000);
            validatablemodel = editableitemsensor;
        } else
        if(componentkind1 == ComponentKind.SITE)
        {
            SiteInfo siteinfo = new SiteInfo(servicedescriptor1);
            siteinfo.setUpdater(new SiteInfoUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), siteinfo));
            validatablemodel = siteinfo;
        } else
        if(componentkind1 == ComponentKind.SOFTWARE_STATUS)
        {
            SoftwareStatusService softwarestatus;
            (softwarestatus = new SoftwareStatusService(servicedescriptor1)).setUpdater(new SoftwareStatusReader(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), softwarestatus));
            validatablemodel = softwarestatus;
        } else
        if(componentkind1 == ComponentKind.SEVERITY_VALUE)
            validatablemodel = new AlarmSeverityModel(servicedescriptor1, componentfactory.createScope().rootScope());
        else
        if(componentkind1 == ComponentKind.SITE_CONTEXT)
        {
            SiteContext sitecontext = new SiteContext(servicedescriptor1);
            sitecontext.setUpdater(new SiteContextUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), sitecontext));
            validatablemodel = sitecontext;
        } else
        if(componentkind1 == ComponentKind.INTERFACE_MODEL)
        {
            InterfaceStore nccportsource = (InterfaceStore)componentfactory.getDefaultModel(ComponentKind.NCC_PORT);
            ComponentRegistry dependentservices3 = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            validatablemodel = new InterfaceModel(servicedescriptor1,nccportsource, dependentservices3);
        } else
        if(componentkind1 == ComponentKind.PERFORMANCE_SENSOR)
        {
            KeyInfoModel keyinfomodel = (KeyInfoModel)componentfactory.getModelFor(ComponentKind.KEY_INFO_MODEL, ColorKey.PRIMARY);
            PerformanceSensor sensor;
            // The non-polling sensor is used only when both conditions hold. For example, an
            // extended bus that is also standalone still gets the polled sensor.
            if(componentfactory.getBus().isExtended() && !componentfactory.getBus().isStandalone())
                sensor = new BasicPerformanceSensor(servicedescriptor1, keyinfomodel);
            else
            {
                PolledPerformanceSensor polledperformancesensor;
                (polledperformancesensor = new PolledPerformanceSensor(servicedescriptor1,componentfactory.getConnection(), componentfactory.getChangeable(), keyinfomodel)).setPollInterval(5000);
                sensor = polledperformancesensor;
            }
            validatablemodel = sensor;
        } else
        if(componentkind1 == ComponentKind.LICENSE_TABLE)
        {
            // Cast to SensorSelectionModel2, which is the class the SENSOR_SELECTION branch
            // builds. Changing that branch's result type breaks this cast and the one in
            // SENSOR_SELECTION_VIEW.
            SensorSelectionModel2 sensorselectionmodel22 = (SensorSelectionModel2)componentfactory.getDefaultModel(ComponentKind.SENSOR_SELECTION);
            PerformanceSensor performancesensor1 = (PerformanceSensor)componentfactory.getDefaultModel(ComponentKind.PERFORMANCE_SENSOR);
            ProtectionGroupSource protectiongroupsource = (ProtectionGroupSource)componentfactory.getDefaultModel(ComponentKind.PROTECTION_GROUP);
            CounterSource countersource = (CounterSource)componentfactory.getDefaultModel(ComponentKind.COUNTER);
            validatablemodel = new LicenseTableModel(servicedescriptor1,sensorselectionmodel22, performancesensor1, countersource, protectiongroupsource);
        } else
        if(componentkind1 == ComponentKind.SENSOR_SELECTION_VIEW)
        {
            SensorSelectionModel2 sensorselectionmodel23 = (SensorSelectionModel2)componentfactory.getDefaultModel(ComponentKind.SENSOR_SELECTION);
            validatablemodel = new SensorSelectionView(servicedescriptor1,sensorselectionmodel23);
        } else
        if(componentkind1 == ComponentKind.DEPENDENT_SERVICES)
        {
            OwnerModel owner1 = (OwnerModel)componentfactory.getDefaultModel(ComponentKind.OWNER);
            TransactionalModel transactionalmodel = (TransactionalModel)componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
            ProtectionPairChecker changelogsource = (ProtectionPairChecker)componentfactory.getDefaultModel(ComponentKind.CHANGE_LOG);
            DeviceAgent deviceagent;
            // Only the device agent's operation factory (the terminal's) is passed on; the agent itself
            // is not used further in this branch.
            OperationFactory2 devicecontext = (deviceagent = (DeviceAgent)componentfactory.getModelFor(ComponentKind.DEVICE_AGENT, ColorKey.PRIMARY)).getOperationFactory();
            // The transactional model fills two parameters. It has to serve both roles the builder
            // expects.
            ProtectionGroupBuilder protectiongroupbuilder = new ProtectionGroupBuilder(servicedescriptor1, transactionalmodel, transactionalmodel, changelogsource,componentfactory.owner, componentfactory.getAddress(), devicecontext, componentfactory.getAccessContext());
            validatablemodel = new DependentServiceModel(servicedescriptor1,owner1, transactionalmodel, protectiongroupbuilder);
        } else
        if(componentkind1 == ComponentKind.SECONDARY_ITEM_SENSOR)
        {
            // The secondary item sensor depends on the PRIMARY editable item sensor, whose
            // interval is 5000.
            MeasurementSource editableitemstatus = (MeasurementSource)componentfactory.getModelFor(ComponentKind.EDITABLE_ITEM_SENSOR, ColorKey.PRIMARY);
            validatablemodel = new SecondaryItemSensor(servicedescriptor1, componentfactory.getAddress(), componentfactory.getChangeable(), componentfactory.getScheduler(), null,editableitemstatus,componentfactory.getServiceManager());
        } else
        if(componentkind1 == ComponentKind.CONTEXT_NAME)
        {
            // TRANSACTIONS and KEY_INFO_MODEL both feed in as ValueStores. Across this method the
            // TRANSACTIONS model is also cast to TransactionalModel, ChannelModel and
            // ProtectionRecord, so one object has to carry all four types.
            NameResolver valuestore1 = (NameResolver)componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
            NameResolver valuestore2 = (NameResolver)componentfactory.getDefaultModel(ComponentKind.KEY_INFO_MODEL);
            NamedItem sitecontextsource = (NamedItem)componentfactory.getDefaultModel(ComponentKind.SITE_CONTEXT);
            validatablemodel = new ContextNameModel(servicedescriptor1,valuestore1,valuestore2, sitecontextsource);
        } else
        if(componentkind1 == ComponentKind.BYTE_ARRAY_STORE)
        {
            ByteArrayStore bytearraystore;
            (bytearraystore = new ByteArrayStore(servicedescriptor1)).setUpdater(new ByteArrayStoreUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), bytearraystore));
            validatablemodel = bytearraystore;
        } else
        if(componentkind1 == ComponentKind.STATUS_TABLE)
        {
            ComponentRegistry dependentservices4 = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            ControlTarget controltarget1 = (ControlTarget)componentfactory.getDefaultModel(ComponentKind.DEVICE_AGENT);
            validatablemodel = new StatusTableModel(servicedescriptor1,dependentservices4, controltarget1);
        } else
        if(componentkind1 == ComponentKind.PROBLEM_TABLE)
        {
            ProblemSource statustablesource = (ProblemSource)componentfactory.getDefaultModel(ComponentKind.STATUS_TABLE);
            validatablemodel = new wmt.common.components.ProblemTableModel(statustablesource,servicedescriptor1);
        } else
        if(componentkind1 == ComponentKind.PROTECTION_CONFIG)
        {
            // The Protection screen's model: the TRANSACTIONS channel model and the protectable
            // components of DEPENDENT_SERVICES.
            ChannelModel protectedmodel = (ChannelModel)componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
            ComponentRegistry protectionmodel = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            validatablemodel = new wmt.common.components.ProtectionPanel(servicedescriptor1, protectedmodel, protectionmodel, componentfactory.createScope());
        } else
        if(componentkind1 == ComponentKind.CHANNEL_STATUS)
        {
            // The TRANSACTIONS model must also be a ChannelModel for this cast to hold.
            ChannelModel channelmodel = (ChannelModel)componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
            ComponentRegistry dependentservices5 = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            validatablemodel = new ChannelStatusPanel(servicedescriptor1,channelmodel, dependentservices5, componentfactory.getServiceManager());
        } else
        if(componentkind1 == ComponentKind.TRANSACTIONS)
            validatablemodel = new TransactionalModel(servicedescriptor,componentfactory.createScope());
        else
        if(componentkind1 == ComponentKind.CHANGE_LOG)
        {
            componentfactory.getDefaultModel(ComponentKind.KEY_INFO);
            validatablemodel = new ChangeLog(servicedescriptor1, componentfactory.getServiceManager());
        } else
        if(componentkind1 == ComponentKind.RADIO_PROTECTION)
        {
            // The diagnostics sensor and the updater both take the shared static defaults instead
            // of this instance's changeable. The sensor name is fixed, not taken from the
            // descriptor like the other sensors.
            SensorInfo sensorinfo = (SensorInfo)componentfactory.getDefaultModel(ComponentKind.IDU_PARTNER);
            RadioProtectionDiagnosticsSensor diagnosticssensor;
            (diagnosticssensor = new RadioProtectionDiagnosticsSensor(servicedescriptor1, componentfactory.getAddress(), defaults, sensorinfo)).setName("RadioProtectionDiagnosticsSensor");
            diagnosticssensor.setPollInterval(5000);
            TripleSelectionModel tripleselectionmodel = new TripleSelectionModel(servicedescriptor1,sensorinfo,diagnosticssensor);
            tripleselectionmodel.setUpdater(new DeviceTypeInfo(servicedescriptor1.getName(), componentfactory.getAddress(), defaults,tripleselectionmodel));
            validatablemodel = tripleselectionmodel;
        } else
        if(componentkind1 == ComponentKind.PROTECTION_STATUS_SENSOR)
        {
            // Uses the shared static defaults rather than getChangeable(), unlike the other polled
            // sensors.
            SensorInfo sensorinfo1 = (SensorInfo)componentfactory.getDefaultModel(ComponentKind.IDU_PARTNER);
            ProtectionStatusSensor protectionstatussensor;
            (protectionstatussensor = new ProtectionStatusSensor(servicedescriptor1, sensorinfo1, componentfactory.getConnection(), defaults)).setPollInterval(4000);
            validatablemodel = protectionstatussensor;
        } else
        if(componentkind1 == ComponentKind.PROTECTION_OVERVIEW)
        {
            ProtectionStatus protectionstatus = (ProtectionStatus)componentfactory.getDefaultModel(ComponentKind.PROTECTION_STATUS_SENSOR);
            TripleSelectionModel tripleselectionmodel1 = (TripleSelectionModel)componentfactory.getDefaultModel(ComponentKind.RADIO_PROTECTION);
            ProblemSource statustablesource1 = (ProblemSource)componentfactory.getDefaultModel(ComponentKind.STATUS_TABLE);
            MeasurementSource editableitemstatus1 = (MeasurementSource)componentfactory.getDefaultModel(ComponentKind.EDITABLE_ITEM_SENSOR);
            ProtectionGroupSource protectiongroupsource1 = (ProtectionGroupSource)componentfactory.getModelFor(ComponentKind.PROTECTION_GROUP,ColorKey.PRIMARY);
            validatablemodel = new ProtectionOverviewModel(servicedescriptor1,componentfactory.getServiceManager(), protectionstatus, tripleselectionmodel1,null, statustablesource1, editableitemstatus1,new DefaultViewOptions(), protectiongroupsource1);
        } else
        if(componentkind1 == ComponentKind.KEY_INFO_MODEL)
        {
            SettingsModel keyinfo = (SettingsModel)componentfactory.getModelFor(ComponentKind.KEY_INFO, ColorKey.PRIMARY);
            // The key info model gets the PRIMARY KEY_INFO model and the shared formatter.
            validatablemodel = new KeyInfoModel(servicedescriptor1, keyinfo,componentfactory.getServiceManager(), componentfactory.owner);
            ((KeyInfoModel) validatablemodel).setUpdater(new SlotStateReader(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), (KeyInfoModel) validatablemodel, componentfactory.getConnection()));
        } else
        if(componentkind1 == ComponentKind.REPORTS)
        {
            EmptyComponentFactory emptycomponentfactory = new EmptyComponentFactory(componentfactory);
            CommandRunner commandrunner1 = (CommandRunner)componentfactory.getDefaultModel(ComponentKind.COMMAND_RUNNER);
            // A new helpdesk bundle is built on every call. The REPORTS and HELPDESK_PANEL models
            // therefore each hold their own chain, never a shared one.
            SequentialZipChain sequentialzipchain1 = componentfactory.createHelpdeskBundle(servicedescriptor1);
            CommandOutputExporter commandoutputexporter = new CommandOutputExporter(servicedescriptor1, "AsBuiltReport.csv",commandrunner1, emptycomponentfactory);
            // REPORTS offers two bindings: the as-built CSV on its own and the full helpdesk
            // bundle, which also contains that CSV.
            Binding binding6 = new Binding(commandoutputexporter, "As-built report (CSV format)", ReportType.CSV);
            Binding binding7 = new Binding(sequentialzipchain1, "Helpdesk Report", ReportType.HELPDESK);
            validatablemodel = new ReportGenerator(servicedescriptor1, new Binding[] {
                binding6, binding7
            });
        } else
        if(componentkind1 == ComponentKind.ADDRESS_TABLE)
        {
            AddressTable addresstable;
            (addresstable = new AddressTable(servicedescriptor1)).setUpdater(new AddressTableUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), addresstable));
            validatablemodel = addresstable;
        } else
        if(componentkind1 == ComponentKind.LAUNCH_MENU)
        {
            LocationIndex locationindex = (LocationIndex)componentfactory.getDefaultModel(ComponentKind.ADDRESS_TABLE);
            validatablemodel = new LaunchMenuProvider(servicedescriptor1,locationindex);
        } else
        if(componentkind1 == ComponentKind.READINESS_CHECK)
        {
            ReadinessCheck enablementsource = (ReadinessCheck)componentfactory.getDefaultModel(ComponentKind.STATE_CHECKABLE_ENABLER);
            // A fresh EndpointContext is built for each of READINESS_CHECK, ENDPOINT_STATE,
            // COMMAND_SINK and MODE_REQUEST. These models hold equal but separate contexts.
            validatablemodel = new ReadinessCheckModel(new EndpointContext(componentfactory.getAddress(), componentfactory.getChangeable()), enablementsource, servicedescriptor1);
        } else
        if(componentkind1 == ComponentKind.ENDPOINT_STATE)
        {
            EndpointStateModel endpointstatemodel;
            (endpointstatemodel = new EndpointStateModel(new EndpointContext(componentfactory.getAddress(), componentfactory.getChangeable()), servicedescriptor1)).setUpdater(new EndpointStateUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), endpointstatemodel));
            validatablemodel = endpointstatemodel;
        } else
        if(componentkind1 == ComponentKind.STATE_CHECKABLE_ENABLER)
        {
            EndpointStateSource endpointstatesource = (EndpointStateSource)componentfactory.getDefaultModel(ComponentKind.ENDPOINT_STATE);
            CommandSink commandsink = (CommandSink)componentfactory.getDefaultModel(ComponentKind.COMMAND_SINK);
            validatablemodel = new CommandReadinessCheck(commandsink,endpointstatesource,servicedescriptor1);
        } else
        if(componentkind1 == ComponentKind.COMMAND_SINK)
            validatablemodel = new LoginStateModel(new EndpointContext(componentfactory.getAddress(), componentfactory.getChangeable()), servicedescriptor1);
        else
        if(componentkind1 == ComponentKind.MODE_REQUEST)
            validatablemodel = new ModeRequestModel(new EndpointContext(componentfactory.getAddress(), componentfactory.getChangeable()), servicedescriptor1);
        else
        if(componentkind1 == ComponentKind.SENSOR_SERVICE)
        {
            DeviceAgent deviceagent1 = (DeviceAgent)componentfactory.getDefaultModel(ComponentKind.DEVICE_AGENT);
            validatablemodel = new SensorService(servicedescriptor1,componentfactory.getAccessContext(), deviceagent1,componentfactory.getChangeable(), new ServiceComponent(new StaticText("")));
        } else
        if(componentkind1 == ComponentKind.OWNER)
        {
            DeviceAgent deviceagent2;
            DeviceContext devicecontext1 = (deviceagent2 = (DeviceAgent)componentfactory.getModelFor(ComponentKind.DEVICE_AGENT, ColorKey.PRIMARY)).getContext();
            KeyInfoModel keyinfomodel1 = (KeyInfoModel)componentfactory.getModelFor(ComponentKind.KEY_INFO_MODEL, ColorKey.PRIMARY);
            // The same key info model fills two constructor parameters.
            validatablemodel = new OwnerModel(servicedescriptor1, devicecontext1, keyinfomodel1,keyinfomodel1, componentfactory.getAddress(),componentfactory.getAccessContext(),componentfactory.getServiceManager());
        } else
        if(componentkind1 == ComponentKind.OWNER_STATE_EVALUATOR)
        {
            OwnerState ownerstate = (OwnerState)componentfactory.getDefaultModel(ComponentKind.OWNER_STATE_SENSOR);
            validatablemodel = new OwnerStateEvaluator(componentfactory.getAddress(), ownerstate,servicedescriptor1);
        } else
        if(componentkind1 == ComponentKind.OWNER_STATE_COMMANDER)
        {
            CommandRunner commandrunner2 = (CommandRunner)componentfactory.getDefaultModel(ComponentKind.COMMAND_RUNNER);
            OwnerStateEvaluator ownerstateevaluator = (OwnerStateEvaluator)componentfactory.getDefaultModel(ComponentKind.OWNER_STATE_EVALUATOR);
            OwnerState ownerstate1 = (OwnerState)componentfactory.getDefaultModel(ComponentKind.OWNER_STATE_SENSOR);
            validatablemodel = new OwnerStateCommander(commandrunner2, ownerstateevaluator, ownerstate1, servicedescriptor1);
        } else
        if(componentkind1 == ComponentKind.OWNER_STATE_PANEL)
        {
            OwnerState ownerstate2 = (OwnerState)componentfactory.getDefaultModel(ComponentKind.OWNER_STATE_SENSOR);
            UnitStatusSensor unitstatussensor = (UnitStatusSensor)componentfactory.getDefaultModel(ComponentKind.UNIT_STATUS_SENSOR);
            OwnerStateCommander ownerstatecommander = (OwnerStateCommander)componentfactory.getDefaultModel(ComponentKind.OWNER_STATE_COMMANDER);
            ReadinessCheck enablementsource1 = (ReadinessCheck)componentfactory.getDefaultModel(ComponentKind.STATE_CHECKABLE_ENABLER);
            validatablemodel = new OwnerStatePanel(servicedescriptor1, ownerstatecommander, ownerstate2, unitstatussensor, enablementsource1);
        } else
        if(componentkind1 == ComponentKind.OWNER_STATE_SENSOR)
        {
            // The owner state sensor needs OWNER, the PRIMARY editable item sensor and the TIMING
            // service. The TIMING model has to be a TimingSource.
            ChannelizedComponent ownersource1 = (ChannelizedComponent)componentfactory.getDefaultModel(ComponentKind.OWNER);
            MeasurementSource editableitemstatus2 = (MeasurementSource)componentfactory.getModelFor(ComponentKind.EDITABLE_ITEM_SENSOR, ColorKey.PRIMARY);
            OwnerStateSensor ownerstatesensor;
            (ownerstatesensor = new OwnerStateSensor(servicedescriptor1, componentfactory.getAddress(), componentfactory.getChangeable(),
                ownersource1, editableitemstatus2, (TimingSource)componentfactory.getDefaultModel(ComponentKind.TIMING)
            )).setName(servicedescriptor1.getName());
            ownerstatesensor.setPollInterval(5000);
            validatablemodel = ownerstatesensor;
        } else
        if(componentkind1 == ComponentKind.UNIT_STATUS_SENSOR)
        {
            // The unit status sensor depends on the OWNER model and polls at the common 5000.
            ChannelizedComponent ownersource = (ChannelizedComponent)componentfactory.getDefaultModel(ComponentKind.OWNER);
            UnitStatusSensor unitstatussensor1;
            (unitstatussensor1 = new UnitStatusSensor(servicedescriptor1, componentfactory.getAddress(), componentfactory.getChangeable(), ownersource)).setName(servicedescriptor1.getName());
            unitstatussensor1.setPollInterval(5000);
            validatablemodel = unitstatussensor1;
        } else
        if(componentkind1 == ComponentKind.COMMAND_RUNNER)
            validatablemodel = componentfactory.getDefaultModel(ComponentKind.DEVICE_AGENT);
        else
        if(componentkind1 == ComponentKind.SENSOR_MODEL)
            validatablemodel = new TerminalSensorModel(servicedescriptor1, (UnitStatus)componentfactory.getDefaultModel(ComponentKind.UNIT_STATUS_SENSOR));
        else
        if(componentkind1 == ComponentKind.PORT_CONNECTION_PANEL)
        {
            SensorSource portconnectionmap = (SensorSource)componentfactory.getDefaultModel(ComponentKind.PORT_CONNECTION_MAP);
            HistoryView historysource = (HistoryView)componentfactory.getModelFor(ComponentKind.HISTORY, ColorKey.PRIMARY);
            NamedItem sitecontextsource1 = (NamedItem)componentfactory.getModelFor(ComponentKind.SITE_CONTEXT, ColorKey.PRIMARY);
            ComponentInfo2 commandrunner3 = (ComponentInfo2)componentfactory.getModelFor(ComponentKind.COMMAND_RUNNER, ColorKey.PRIMARY);
            // The port connection panel is identified by the bus system info identifier. It also
            // needs the history, site context and command runner from the PRIMARY slot.
            validatablemodel = new EventLogDocument(servicedescriptor1, componentfactory.getConnection(),portconnectionmap, historysource, sitecontextsource1, commandrunner3,componentfactory.getBus().getSystemInfo().getIdentifier());
        } else
        if(componentkind1 == ComponentKind.REMOTE_VALUE)
        {
            RemoteValueModel remotevaluemodel = new RemoteValueModel(servicedescriptor1);
            // The remote value updaters receive no changeable, unlike most other updaters in this
            // method.
            remotevaluemodel.setUpdater(new RemoteValueUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), remotevaluemodel));
            validatablemodel = remotevaluemodel;
        } else
        if(componentkind1 == ComponentKind.REMOTE_VALUE_LIST)
        {
            // Same model class as REMOTE_VALUE. The two kinds differ only in the updater attached.
            RemoteValueModel remotevaluemodel1 = new RemoteValueModel(servicedescriptor1);
            remotevaluemodel1.setUpdater(new RemoteValueListUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), remotevaluemodel1));
            validatablemodel = remotevaluemodel1;
        } else
        if(componentkind1 == ComponentKind.PORT_CONNECTION_MAP)
        {
            KeyInfoModel keyinfomodel2 = (KeyInfoModel)componentfactory.getModelFor(ComponentKind.KEY_INFO_MODEL, ColorKey.PRIMARY);
            ContextNameModel contextnamemodel = (ContextNameModel)componentfactory.getModelFor(ComponentKind.CONTEXT_NAME, ColorKey.PRIMARY);
            // The ALARM_LOG_SENSOR model is read as an AlarmLog, the type built for that kind
            // above.
            AlarmLog alarmlog = (AlarmLog)componentfactory.getDefaultModel(ComponentKind.ALARM_LOG_SENSOR);
            validatablemodel = new EventLogModel(servicedescriptor1, keyinfomodel2, alarmlog, contextnamemodel);
        } else
        if(componentkind1 == ComponentKind.HELPDESK_PANEL)
        {
            ChannelizedComponent ownersource2 = (ChannelizedComponent)componentfactory.getModelFor(ComponentKind.OWNER, ColorKey.SECONDARY);
            ToggleableItem readinesscheck = (ToggleableItem)componentfactory.getModelFor(ComponentKind.READINESS_CHECK, ColorKey.SECONDARY);
            // Builds a separate bundle from the one inside REPORTS. Changes to the bundle contents
            // belong in createHelpdeskBundle so both stay alike.
            SequentialZipChain sequentialzipchain2 = componentfactory.createHelpdeskBundle(servicedescriptor1);
            validatablemodel = new HelpdeskDataSaver(ownersource2, sequentialzipchain2, readinesscheck, servicedescriptor1);
         } else
        if(componentkind1 == ComponentKind.ACCESS_RIGHTS)
        {
            AccessRightsModel accessrightsmodel = new AccessRightsModel(servicedescriptor1);
            accessrightsmodel.setUpdater(new AccessRightsUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), accessrightsmodel));
            validatablemodel = accessrightsmodel;
        } else
        if(componentkind1 == ComponentKind.ACCESS_RIGHTS_PANEL)
        {
            AccessRightsModel accessrightsmodel1 = (AccessRightsModel)componentfactory.getModelFor(ComponentKind.ACCESS_RIGHTS, ColorKey.SECONDARY);
            validatablemodel = new AccessRightsPanel(accessrightsmodel1, servicedescriptor1);
        } else
        if(componentkind1 == ComponentKind.TOPOLOGY)
        {
            InterfaceSource interfacesource = (InterfaceSource)componentfactory.getModelFor(ComponentKind.INTERFACE_MODEL, ColorKey.SECONDARY);
            TopologyModel topologymodel1 = new TopologyModel(servicedescriptor1, interfacesource);
            topologymodel1.setUpdater(new TopologyUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), topologymodel1));
            validatablemodel = topologymodel1;
        } else
        if(componentkind1 == ComponentKind.CHANNEL_SETTINGS)
        {
            TopologyModel topologymodel2 = (TopologyModel)componentfactory.getDefaultModel(ComponentKind.TOPOLOGY);
            ChannelSettingsPanel channelsettingspanel = new ChannelSettingsPanel(servicedescriptor1, topologymodel2);
            channelsettingspanel.setUpdater(new EncodingTask(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), channelsettingspanel));
            validatablemodel = channelsettingspanel;
        } else
        if(componentkind1 == ComponentKind.DHCP_SERVER)
        {
            // The TOPOLOGY model is read here as a TopologyManager, while other branches read it
            // as a TopologyModel. The TOPOLOGY branch builds a TopologyModel, so that class must
            // also be a TopologyManager.
            TopologyManager topologymanager1 = (TopologyManager)componentfactory.getDefaultModel(ComponentKind.TOPOLOGY);
            // The updater is given the configuration's settings object, not the configuration
            // itself, so the config must exist before its updater can be built.
            DhcpServerConfig dhcpserverconfig;
            (dhcpserverconfig = new DhcpServerConfig(servicedescriptor1, topologymanager1)).setUpdater(new ValueBinding(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), dhcpserverconfig.getSettings()));
            validatablemodel = dhcpserverconfig;
        } else
        if(componentkind1 == ComponentKind.TOPOLOGY_OVERVIEW)
        {
            TopologyModel topologymodel3 = (TopologyModel)componentfactory.getDefaultModel(ComponentKind.TOPOLOGY);
            SelectionPanel selectionpanel = (SelectionPanel)componentfactory.getDefaultModel(ComponentKind.SELECTION_PANEL);
            EditableItemSource edititemsource2 = (EditableItemSource)componentfactory.getDefaultModel(ComponentKind.KEY_INFO);
            // The CHANNEL_SETTINGS branch builds a ChannelSettingsPanel. When the default model
            // comes from that branch, that class has to be an IoPortModel for this cast to hold.
            IoPortModel ioportmodel = (IoPortModel)componentfactory.getDefaultModel(ComponentKind.CHANNEL_SETTINGS);
            validatablemodel = new TopologyOverviewPanel(servicedescriptor1,topologymodel3, selectionpanel,edititemsource2, ioportmodel);
        } else
        if(componentkind1 == ComponentKind.INTERFACE_TOPOLOGY)
        {
            InterfaceSource interfacesource1 = (InterfaceSource)componentfactory.getModelFor(ComponentKind.INTERFACE_MODEL, ColorKey.SECONDARY);
            TopologyModel topologymodel4 = (TopologyModel)componentfactory.getModelFor(ComponentKind.TOPOLOGY, ColorKey.SECONDARY);
            InterfaceTopologyModel interfacetopologymodel1 = new InterfaceTopologyModel(interfacesource1, topologymodel4, servicedescriptor1);
            interfacetopologymodel1.setUpdater(new InterfaceTopologyUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), interfacetopologymodel1));
            validatablemodel = interfacetopologymodel1;
        } else
        if(componentkind1 == ComponentKind.INTERFACE_TOPOLOGY_PANEL)
        {
            InterfaceTopologyModel interfacetopologymodel2 = (InterfaceTopologyModel)componentfactory.getDefaultModel(ComponentKind.INTERFACE_TOPOLOGY);
            EditableItemSource edititemsource3 = (EditableItemSource)componentfactory.getDefaultModel(ComponentKind.KEY_INFO);
            validatablemodel = new InterfaceTopologyPanel(servicedescriptor1,interfacetopologymodel2, edititemsource3);
        } else
        if(componentkind1 == ComponentKind.KEY_INFO)
        {
            SettingsModel keyinfo1 = new SettingsModel(servicedescriptor1);
            keyinfo1.setUpdater(new TerminalCapabilitiesCommand(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), keyinfo1));
            validatablemodel = keyinfo1;
        } else
        if(componentkind1 == ComponentKind.PARTNER_LINK_SENSOR)
        {
            // Also wired to the shared static defaults, not this instance's changeable.
            SensorAddressService partnerlinksensor;
            (partnerlinksensor = new SensorAddressService(servicedescriptor1, componentfactory.getConnection(), defaults)).setName(servicedescriptor1.getName());
            // 1000 is five times as frequent as the common 5000 interval.
            partnerlinksensor.setPollInterval(1000);
            validatablemodel = partnerlinksensor;
        } else
        if(componentkind1 == ComponentKind.IDU_PARTNER)
        {
            // The TRANSACTIONS model is read here as a ProtectionRecord, a fourth role for the same
            // object.
            ProtectionRecord transactionlog = (ProtectionRecord)componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
            DualStatusSource partnerlink = (DualStatusSource)componentfactory.getDefaultModel(ComponentKind.PARTNER_LINK_SENSOR);
            EditableItemSource edititemsource4 = (EditableItemSource)componentfactory.getDefaultModel(ComponentKind.KEY_INFO);
            validatablemodel = new IduPartnerModel(servicedescriptor1,componentfactory.createScope(), componentfactory.getBus(), componentfactory.getAddress(),transactionlog, partnerlink, edititemsource4);
        } else
        if(componentkind1 == ComponentKind.MIB_INDEX_LIST)
        {
            BufferReader entrytablesource = (BufferReader)componentfactory.getDefaultModel(ComponentKind.ENTRY_TABLE);
            validatablemodel = new MibIndexList(servicedescriptor1,entrytablesource);
        } else
        if(componentkind1 == ComponentKind.TIMING)
            validatablemodel = new TimingService(servicedescriptor,componentfactory.getServiceManager());
        else
        if(componentkind1 == ComponentKind.SELECTION_PANEL)
        {
            SelectionPanel selectionpanel1 = new SelectionPanel(servicedescriptor1);
            selectionpanel1.setUpdater(new SelectionPanelUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), selectionpanel1));
            validatablemodel = selectionpanel1;
        }
        // The trap destinations screen's table, over the terminal's list of them.
        if(componentkind1 == ComponentKind.TRAP_DESTINATION_LIST)
        {
            TrapDestinationTable trapdestinationtable = new TrapDestinationTable(servicedescriptor1);
            trapdestinationtable.setUpdater(new TrapDestinationUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), trapdestinationtable));
            validatablemodel = trapdestinationtable;
        } else
        if(componentkind1 == ComponentKind.TRAP_DESTINATIONS)
            validatablemodel = new wmt.common.components.TrapDestinationService((TrapDestinationList)componentfactory.getDefaultModel(ComponentKind.TRAP_DESTINATION_LIST), servicedescriptor1);
        // The static routing screen's table, over the terminal's routes; the terminal's key
        // information tells it whether hidden interfaces are offered.
        if(componentkind1 == ComponentKind.STATIC_ROUTE_TABLE)
        {
            StaticRouteTable staticroutetable = new StaticRouteTable(servicedescriptor1);
            staticroutetable.setUpdater(new StaticRouteUpdater(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), staticroutetable));
            validatablemodel = staticroutetable;
        } else
        if(componentkind1 == ComponentKind.STATIC_ROUTES)
            validatablemodel = new wmt.common.components.RouteTableModel(servicedescriptor1, (ConfigurationTable)componentfactory.getDefaultModel(ComponentKind.STATIC_ROUTE_TABLE), (EditableItemSource)componentfactory.getDefaultModel(ComponentKind.KEY_INFO));
        // The networking screen's interfaces: their IP settings are the terminal's IP topology; the
        // default route is read from the static routes.
        if(componentkind1 == ComponentKind.NETWORK_INTERFACES)
        {
            TopologyModel topologymodel3 = (TopologyModel)componentfactory.getDefaultModel(ComponentKind.TOPOLOGY);
            validatablemodel = new wmt.common.components.InterfaceTablePanel(new wmt.common.framework.NamedContext(servicedescriptor1.getName()), topologymodel3, topologymodel3, (EditableItemSource)componentfactory.getDefaultModel(ComponentKind.KEY_INFO), (RouteTable)componentfactory.getDefaultModel(ComponentKind.STATIC_ROUTE_TABLE));
        }
        // The models the terminal's logical components ask for (they are built by this provider):
        // the pairing rules (their ProtectionQuery), their naming (the CONTEXT_NAME model, a
        // NameResolver) and their protection model (the TRANSACTIONS model, a ChannelModel).
        // Their units' status (PHYSICAL_STATUS), read for the units the key info holds.
        if(componentkind1 == ComponentKind.PHYSICAL_STATUS)
            validatablemodel = new UnitStatusModel(servicedescriptor1, (KeyInfoModel)componentfactory.getDefaultModel(ComponentKind.KEY_INFO_MODEL));
        else
        if(componentkind1 == ComponentKind.PAIRING_RULES)
            validatablemodel = new ProtectionRules(servicedescriptor1, componentfactory.createScope());
        else
        if(componentkind1 == ComponentKind.NAMING)
            validatablemodel = componentfactory.getDefaultModel(ComponentKind.CONTEXT_NAME);
        else
        if(componentkind1 == ComponentKind.PROTECTION_MODEL)
            validatablemodel = componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
        else
        // The terminal's link/line/radio history (History, Performance): its period rows and events.
        if(componentkind1 == ComponentKind.history)
            validatablemodel = new SensorHistorySource(servicedescriptor1, ((PresentationModel)componentfactory.getDefaultModel(ComponentKind.PRESENTATION)).getOwner(), componentfactory.createHierarchyNode(),
                (wmt.common.framework.ServiceHost)componentfactory.getDefaultModel(ComponentKind.PORT_CONNECTION_MAP), (wmt.common.framework.ServiceHost)componentfactory.getDefaultModel(ComponentKind.HISTORY));
        else
        // The terminal's alarm tree (Active Alarms): its alarm definitions, each marked while raised.
        if(componentkind1 == ComponentKind.ALARMS)
            validatablemodel = new wmt.common.components.EntryTreeComponent(servicedescriptor1, componentfactory.getConnection(), (Registry)componentfactory.getDefaultModel(ComponentKind.SELECTION_LIST), (AlarmSeverityModel)componentfactory.getDefaultModel(ComponentKind.SEVERITY_VALUE));
        else
        // Alarm Actions' "these alarms are active" tree of a component (its alarms in use, each marked
        // while raised) and the alarms chosen in it for each destination.
        if(componentkind1 == ComponentKind.CHANNEL)
            validatablemodel = new wmt.common.components.PerformanceDataModel((Registry)componentfactory.getDefaultModel(ComponentKind.CHANNEL_SELECTION), componentfactory.getConnection(), (AlarmSeverityModel)componentfactory.getDefaultModel(ComponentKind.SEVERITY_VALUE), servicedescriptor1);
        else
        if(componentkind1 == ComponentKind.SERVICE)
        {
            AlarmSetModel alarmset = new AlarmSetModel((Registry)componentfactory.getDefaultModel(ComponentKind.CHANNEL_SELECTION), servicedescriptor1);
            alarmset.setUpdater(new AlarmEntryTask(servicedescriptor1.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), alarmset));
            validatablemodel = alarmset;
        }
        // Null when componentkind matched none of the branches above.
        return validatablemodel;
    }

    /**
     * Builds the exporter chain used for the helpdesk archive. It is called once per REPORTS model
     * and once per HELPDESK_PANEL model. Each call creates new exporters and a new
     * BlankComponentFactory around this factory.
     */
    private SequentialZipChain createHelpdeskBundle(ServiceDescriptor servicedescriptor)
    {
        ComponentFactory4 componentfactory = this;
        // COMMAND_RUNNER resolves to the DEVICE_AGENT model, so this runner and the device agent
        // used elsewhere are one object.
        CommandRunner commandrunner = (CommandRunner)componentfactory.getDefaultModel(ComponentKind.COMMAND_RUNNER);
        // Each report path wraps this factory in its own wrapper. CONFIG_BACKUP uses
        // PlainComponentFactory, REPORTS uses EmptyComponentFactory, and this bundle uses
        // BlankComponentFactory. Swapping one for another changes what that path's command
        // exporters get.
        BlankComponentFactory blankcomponentfactory = new BlankComponentFactory(componentfactory);
        UnitStatus unitstatus = (UnitStatus)componentfactory.getModelFor(ComponentKind.UNIT_STATUS_SENSOR, ColorKey.PRIMARY);
        TopologyManager topologymanager1 = (TopologyManager)componentfactory.getModelFor(ComponentKind.TOPOLOGY, ColorKey.PRIMARY);
        PortConnectionSource portconnectionsource = (PortConnectionSource)componentfactory.getDefaultModel(ComponentKind.PORT_CONNECTION_MAP);
        // Ten exporters in this order: four command outputs each with an explicit file name, the
        // as-built CSV, the topology report with true and with false, the log archive, the
        // history, and the event log. This array order is the order handed to the chain.
        ReportExporter areportexporter2[] = {
            new CommandOutputExporter(servicedescriptor, "syslst",
            "syslst.txt", commandrunner, blankcomponentfactory)
            , new CommandOutputExporter(servicedescriptor, "cfg-active", "cfg-active.txt",
            commandrunner, blankcomponentfactory)
            , new CommandOutputExporter(servicedescriptor, "cfg-inactive",
            "cfg-inactive.txt", commandrunner, blankcomponentfactory)
            , new CommandOutputExporter(servicedescriptor, "logread",
            "logread.txt", commandrunner, blankcomponentfactory)
            , new CommandOutputExporter(servicedescriptor, "AsBuiltReport.csv", commandrunner,blankcomponentfactory)
            , new TopologyReportExporter(servicedescriptor, topologymanager1, unitstatus, true)
            , new TopologyReportExporter(servicedescriptor, topologymanager1, unitstatus, false)
            , new LogArchiveModel(servicedescriptor), new HistoryModel2(servicedescriptor, componentfactory
            .getConnection()),new EventLogExporter(servicedescriptor, portconnectionsource)
        };
        return new SequentialZipChain(servicedescriptor, areportexporter2, "helpdesk.dat");
    }
}
