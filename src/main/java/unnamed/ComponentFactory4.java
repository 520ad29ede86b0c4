/*
 * Builds the per-terminal models that a BaseFactory asks for, one for each ComponentKind, each
 * around the ServiceDescriptor it is given. createModel dispatches on the kind. Many branches
 * first fetch the models they depend on through getDefaultModel or getModelFor and cast them to
 * the interface they need. They then construct the new model and often attach an updater that
 * carries the descriptor's name, the factory's address and its Changeable. Some kinds return
 * another kind's model instead of building one, and three report kinds put exporters into a
 * SequentialZipChain, two of them through createHelpdeskBundle. State kept across calls is the
 * TextFormatter stored at construction and a static DefaultLocationProvider used by the protection
 * and partner-link sensors.
 */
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
 * The accessors used below (getConnection, getBus, getScheduler, getAddress, getChangeable,
 * getServiceManager, getAccessContext, createScope and the model lookups) come from BaseFactory,
 * so every branch depends on what the base constructor was given.
 */
public final class ComponentFactory4
extends BaseFactory
{

    /**
     * Static, so one DefaultLocationProvider is shared by every ComponentFactory4 instance.
     * RADIO_PROTECTION, PROTECTION_STATUS_SENSOR and PARTNER_LINK_SENSOR hand it to their sensors
     * as the Changeable in place of getChangeable(), so those sensors never see the Changeable
     * given to this factory's constructor.
     */
    private static Changeable defaults = new DefaultLocationProvider();
    /**
     * The formatter from the constructor, kept here because it is not passed to the base class. It
     * is handed to PortStatusModel (EDITABLE_ITEM_SENSOR), ProtectionGroupBuilder
     * (DEPENDENT_SERVICES) and KeyInfoModel (KEY_INFO_MODEL).
     */
    private TextFormatter owner;

    public ComponentFactory4(
        ModelProvider modelprovider,
        ModelEntry licensinginfo,
        TextFormatter formatter,
        AddressBearing addressbearing,
        Changeable changeable,
        ServiceManager servicemanager)
    {
        // The fifth base-class argument is passed as null; the model provider, licensing entry,
        // address, Changeable and service manager go to BaseFactory as received.
        super(modelprovider, licensinginfo, addressbearing, changeable, null, servicemanager);
        // Only the formatter is checked here, and only after the base constructor has already run
        // with the other arguments.
        Preconditions.checkNoNulls(formatter);
        owner = formatter;
    }

    /**
     * Returns the model for the given kind, or null when the kind matches none of the tests.
     * Dependencies are requested by kind inside each branch, so which other kinds get pulled in
     * depends on the branch taken. For example, BINDING_REGISTRY asks for CHANNEL_SELECTION, which
     * in turn asks for SELECTION_LIST and ALARM_EVENT_REGISTRY.
     */
    protected final ValidatableModel createModel(ComponentKind componentkind, ServiceDescriptor servicedescriptor)
    {
        // Stays null for any kind not handled below, because no branch rejects an unknown kind.
        ValidatableModel validatablemodel = null;
        // Local aliases of the parameters and of this; the TRANSACTIONS and TIMING branches pass
        // servicedescriptor directly, which is the same reference as descriptor.
        ServiceDescriptor descriptor = servicedescriptor;
        ComponentKind kind = componentkind;
        ComponentFactory4 componentfactory = this;
        // Depends on LINK_STATE_SENSOR, RADIO_STATE_SENSOR and PERFORMANCE_SENSOR. As in every
        // setUpdater branch, the model is built before its updater because the updater's
        // constructor takes the model itself, so the two end up referring to each other.
        if(kind == ComponentKind.SENSOR_SELECTION)
        {
            LinkStateSensor linkstatesensor = (LinkStateSensor)componentfactory.getDefaultModel(ComponentKind.LINK_STATE_SENSOR);
            RadioStateSensor radiostatesensor = (RadioStateSensor)componentfactory.getDefaultModel(ComponentKind.RADIO_STATE_SENSOR);
            PerformanceSensor performancesensor = (PerformanceSensor)componentfactory.getDefaultModel(ComponentKind.PERFORMANCE_SENSOR);
            SensorSelectionModel2 sensorselectionmodel = new SensorSelectionModel2(descriptor,linkstatesensor, radiostatesensor, performancesensor);
            sensorselectionmodel.setUpdater(new SensorSelectionUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), sensorselectionmodel));
            validatablemodel = sensorselectionmodel;
        } else
        if(kind == ComponentKind.RADIO_STATE_SENSOR)
        {
            // Polls at 5000, the interval most sensors in this factory use. The link-state sensor
            // below takes the Changeable and the connection in the opposite argument order to this
            // one.
            RadioStateSensor radiostatesensor;
            (radiostatesensor = new RadioStateSensor(descriptor, componentfactory.getConnection(), componentfactory.getChangeable())).setPollInterval(5000);
            validatablemodel = radiostatesensor;
        } else
        if(kind == ComponentKind.LINK_STATE_SENSOR)
        {
            LinkStateSensor linkstatesensor;
            (linkstatesensor = new LinkStateSensor(descriptor, componentfactory.getChangeable(), componentfactory.getConnection())).setPollInterval(5000);
            validatablemodel = linkstatesensor;
        } else
        if(kind == ComponentKind.BINDING_REGISTRY)
        {
            // CHANNEL_SELECTION's default is read here as a Registry, while EQUIPMENT_CHANNEL_VIEW
            // reads it as a ChannelSelectionModel. The bus configuration is passed as well, and
            // AlarmEntryTask is also the updater type of the SERVICE kind's AlarmSetModel.
            Registry channelselectionsource = (Registry)componentfactory.getDefaultModel(ComponentKind.CHANNEL_SELECTION);
            BindingRegistry bindings;
            (bindings = new BindingRegistry(descriptor,channelselectionsource,componentfactory.getBus().getConfiguration())).setUpdater(new AlarmEntryTask(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(),bindings));
            validatablemodel = bindings;
        } else
        if(kind == ComponentKind.SELECTION_LIST)
        {
            // Built with null as its second argument. Its updater is an AlarmDefinitionLoader
            // which, unlike most updaters here, receives the bus and ComponentType.TERMINAL
            // instead of the address and Changeable.
            SelectionListModel selectionlistmodel = new SelectionListModel(descriptor, null);
            selectionlistmodel.setUpdater(new AlarmDefinitionLoader(descriptor.getName(), componentfactory.getBus(), ComponentType.TERMINAL, selectionlistmodel));
            validatablemodel = selectionlistmodel;
        } else
        if(kind == ComponentKind.SLOT_LIST)
        {
            // DEPENDENT_SERVICES is read as a ComponentRegistry here and also in
            // SEVERITY_GROUP_PANEL, NCC_PORT, INTERFACE_MODEL, STATUS_TABLE, PROTECTION_CONFIG and
            // CHANNEL_STATUS.
            ComponentRegistry dependentservices = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            SlotModel keylookup = (SlotModel)componentfactory.getDefaultModel(ComponentKind.KEY_INFO_MODEL);
            // The same KEY_INFO_MODEL object is cast twice, so it has to be both a SlotModel and a
            // NameResolver. Changing either interface on it breaks this branch.
            NameResolver valuestore = (NameResolver)componentfactory.getDefaultModel(ComponentKind.KEY_INFO_MODEL);
            // The scope comes from createScope() at the moment this model is built; several other
            // branches (NCC_PORT, COUNTER, TRANSACTIONS, PAIRING_RULES and more) also call it for
            // their own models.
            validatablemodel = new SlotListService(descriptor, dependentservices, keylookup, valuestore, componentfactory.createScope());
        } else
        if(kind == ComponentKind.HISTORY)
        {
            // Both inputs are looked up as PRIMARY variants through getModelFor rather than
            // getDefaultModel. The quick-poll source is QUICK_POLL_MODEL, which itself wraps
            // QUICK_POLL_SENSOR.
            DataStore bytearraysource = (DataStore)componentfactory.getModelFor(ComponentKind.BYTE_ARRAY_STORE, ColorKey.PRIMARY);
            DateAndTimeValueInterface quickpollsource = (DateAndTimeValueInterface)componentfactory.getModelFor(ComponentKind.QUICK_POLL_MODEL, ColorKey.PRIMARY);
            validatablemodel = new HistoryModel(descriptor, bytearraysource, quickpollsource);
        } else
        if(kind == ComponentKind.ALARM_EVENT_REGISTRY)
        {
            // Built with null as its first constructor argument and filled through an
            // AlarmUsedOidHandler updater; CHANNEL_SELECTION combines this registry with
            // SELECTION_LIST.
            AlarmEventRegistry alarmeventregistry;
            (alarmeventregistry = new AlarmEventRegistry(null, descriptor)).setUpdater(new AlarmUsedOidHandler(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(),alarmeventregistry));
            validatablemodel = alarmeventregistry;
        } else
        if(kind == ComponentKind.ALARM_LOG_SENSOR)
        {
            // alarm table OID; the last arc depends on the bus variant
            byte oid[];
            // An extended bus gets the array ending in 4 and any other bus the one ending in 3;
            // all earlier elements are identical in both.
            if(componentfactory.getBus().isExtended())
                oid = new byte[] {1, 3, 6, 1, 4, 1, -109, 77, 7, 4};
            else
                oid = new byte[] {1, 3, 6, 1, 4, 1, -109, 77, 7, 3};
            // The OwnedPanel carries a ManagedIntegerValue labelled "Last alarm index" under
            // Attributes2.LAST_ALARM_INDEX, started from VersionNumber(0), and is passed to the
            // OidEventSensorModel together with the OID. PORT_CONNECTION_MAP later reads the
            // resulting model as an AlarmLog.
            OwnedPanel ownedpanel = new OwnedPanel(descriptor, componentfactory.getConnection(), componentfactory.getChangeable(), new ManagedIntegerValue("Last alarm index", Attributes2.LAST_ALARM_INDEX, new VersionNumber(0)),true);
            validatablemodel = new OidEventSensorModel(descriptor, oid,componentfactory.getAddress(), componentfactory.getChangeable(), ownedpanel);
        } else
        if(kind == ComponentKind.EQUIPMENT_SENSOR)
        {
            // Like SECONDARY_ITEM_SENSOR, this sensor also receives the base class's scheduler.
            // Its name comes from the descriptor, and it polls at 4000, as TERMINAL_SENSOR and
            // PROTECTION_STATUS_SENSOR do.
            EquipmentSensor equipmentsensor = new EquipmentSensor(componentfactory.getConnection(), componentfactory.getChangeable(), componentfactory.getScheduler(), descriptor);
            equipmentsensor.setName(descriptor.getName());
            equipmentsensor.setPollInterval(4000);
            validatablemodel = equipmentsensor;
        } else
        if(kind == ComponentKind.FEATURE_MODEL)
        {
            // The implementation is chosen when the model is created, from the bus capabilities. A
            // supported bus gets a connection-backed SupportedFeatureModel, and any other bus gets
            // a model built from the descriptor alone.
            if(componentfactory.getBus().getCapabilities().isSupported())
                validatablemodel = new SupportedFeatureModel(descriptor, componentfactory.getConnection());
            else
                validatablemodel = new UnsupportedFeatureModel(descriptor);
        } else
        if(kind == ComponentKind.TERMINAL_SENSOR)
        {
            // Receives the bus system info, ComponentType.TERMINAL, null as its sixth argument and
            // the bus configuration, besides the connection and Changeable.
            TerminalSensor terminalsensor = new TerminalSensor(descriptor,componentfactory.getBus().getSystemInfo(),ComponentType.TERMINAL,componentfactory.getConnection(), componentfactory.getChangeable(), null,componentfactory.getBus().getConfiguration());
            terminalsensor.setPollInterval(4000);
            terminalsensor.setName(descriptor.getName());
            validatablemodel = terminalsensor;
        } else
        if(kind == ComponentKind.EQUIPMENT_CHANNEL_VIEW)
        {
            // Reads CHANNEL_SELECTION and EQUIPMENT_SENSOR, so requesting this view also pulls in
            // the selection list and alarm-event registry that CHANNEL_SELECTION depends on.
            ChannelSelectionModel channelselectionmodel = (ChannelSelectionModel)componentfactory.getDefaultModel(ComponentKind.CHANNEL_SELECTION);
            EquipmentStatus equipmentstatus = (EquipmentStatus)componentfactory.getDefaultModel(ComponentKind.EQUIPMENT_SENSOR);
            validatablemodel = new EquipmentChannelView(descriptor,componentfactory.getConnection(), channelselectionmodel, equipmentstatus);
        } else
        if(kind == ComponentKind.CHANNEL_SELECTION)
        {
            // CHANNEL_SELECTION is the shared source for BINDING_REGISTRY, EQUIPMENT_CHANNEL_VIEW,
            // CHANNEL and SERVICE; in this constructor the descriptor comes last.
            SelectionListModel selectionlistmodel = (SelectionListModel)componentfactory.getDefaultModel(ComponentKind.SELECTION_LIST);
            AlarmEventRegistry alarmeventregistry = (AlarmEventRegistry)componentfactory.getDefaultModel(ComponentKind.ALARM_EVENT_REGISTRY);
            validatablemodel = new ChannelSelectionModel(selectionlistmodel,alarmeventregistry,descriptor);
        } else
        if(kind == ComponentKind.SEVERITY_GROUP_PANEL)
        {
            // DEVICE_AGENT is read as a ControlTarget here and in STATUS_TABLE, and as a
            // DeviceAgent in DEPENDENT_SERVICES, SENSOR_SERVICE and OWNER. The COMMAND_RUNNER kind
            // returns DEVICE_AGENT's default and is read as CommandRunner and ComponentInfo2, so
            // that one model has to implement all of these types.
            ComponentRegistry dependentservices = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            ControlTarget controltarget = (ControlTarget)componentfactory.getDefaultModel(ComponentKind.DEVICE_AGENT);
            PortDescriptorSource bindingsource = (PortDescriptorSource)componentfactory.getModelFor(ComponentKind.BINDING_REGISTRY, ColorKey.PRIMARY);
            validatablemodel = new SeverityGroupPanel(descriptor,dependentservices, controltarget, bindingsource);
        } else
        if(kind == ComponentKind.NCC_PORT)
        {
            // KEY_INFO is taken as its SECONDARY variant here, while EDITABLE_ITEM_SENSOR and
            // KEY_INFO_MODEL use PRIMARY and the panels use the default. INTERFACE_MODEL later
            // reads this NccPortModel as an InterfaceStore.
            EditableItemSource edititemsource = (EditableItemSource)componentfactory.getModelFor(ComponentKind.KEY_INFO, ColorKey.SECONDARY);
            ComponentRegistry dependentservices = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            validatablemodel = new NccPortModel(componentfactory.createScope(), edititemsource, dependentservices, descriptor);
        } else
        if(kind == ComponentKind.CONFIG_BACKUP)
        {
            // Builds a one-entry ReportGenerator from three exporters: the cfg-active command
            // output and two topology reports, one with true and one with false. The
            // PlainComponentFactory wrapping this factory goes only to the command exporter.
            PlainComponentFactory plaincomponentfactory = new PlainComponentFactory(componentfactory);
            CommandRunner commandrunner = (CommandRunner)componentfactory.getDefaultModel(ComponentKind.COMMAND_RUNNER);
            UnitStatus unitstatus = (UnitStatus)componentfactory.getModelFor(ComponentKind.UNIT_STATUS_SENSOR, ColorKey.PRIMARY);
            TopologyManager topologymanager = (TopologyManager)componentfactory.getModelFor(ComponentKind.TOPOLOGY, ColorKey.PRIMARY);
            ReportExporter exporters[] = {
                new CommandOutputExporter(descriptor, "cfg-active", commandrunner, plaincomponentfactory)
                , new TopologyReportExporter(descriptor, topologymanager, unitstatus, true)
                , new TopologyReportExporter(descriptor, topologymanager, unitstatus, false)
            };
            // The chain is named "helpdesk.dat", the same name createHelpdeskBundle gives its
            // ten-exporter chain.
            SequentialZipChain sequentialzipchain = new SequentialZipChain(descriptor, exporters, "helpdesk.dat");
            // The label "Config Backup" and ReportType.BACKUP describe the one binding, which the
            // ReportGenerator receives as a single-element array.
            Binding binding = new Binding(sequentialzipchain, "Config Backup", ReportType.BACKUP);
            validatablemodel = new ReportGenerator(descriptor, new Binding[] {
                binding
            });
        } else
        if(kind == ComponentKind.TEXT)
        {
            // CONNECTED_VALUE later reads this model's SECONDARY variant as a ValueHolder.
            TextModel textmodel = new TextModel(descriptor);
            textmodel.setUpdater(new TextModelUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), textmodel));
            validatablemodel = textmodel;
        } else
        if(kind == ComponentKind.CONNECTED_VALUE)
        {
            // Both inputs are SECONDARY variants: TEXT read as a ValueHolder and CONNECTION read
            // as a ConnectionModel. The descriptor is the last constructor argument.
            ValueHolder valueholder = (ValueHolder)componentfactory.getModelFor(ComponentKind.TEXT, ColorKey.SECONDARY);
            ConnectionModel connectionmodel = (ConnectionModel)componentfactory.getModelFor(ComponentKind.CONNECTION, ColorKey.SECONDARY);
            validatablemodel = new CircuitLoopbackPanel(valueholder, connectionmodel, descriptor);
        } else
        if(kind == ComponentKind.ENTRY_TABLE)
        {
            // Activated at creation and polled at 20000, the longest interval set in this factory.
            // MIB_INDEX_LIST reads this model as a BufferReader.
            EntryTableModel entrytablemodel;
            (entrytablemodel = new EntryTableModel(descriptor, componentfactory.getConnection(), componentfactory.getChangeable())).setActive(true);
            entrytablemodel.setPollInterval(20000);
            validatablemodel = entrytablemodel;
        } else
        if(kind == ComponentKind.CONNECTION)
            validatablemodel = new ConnectionService(descriptor,componentfactory.getServiceManager(), componentfactory.getConnection());
        else
        if(kind == ComponentKind.COUNTER)
            validatablemodel = new LinkRateMonitor(descriptor, componentfactory.createScope());
        else
        if(kind == ComponentKind.PROTECTION_GROUP)
            validatablemodel = new ProtectionGroupService(descriptor,componentfactory.getConnection());
        else
        if(kind == ComponentKind.TOPOLOGY_ADAPTER)
        {
            // Combines TOPOLOGY and INTERFACE_TOPOLOGY into a ServiceComponent. SENSOR_SERVICE
            // builds a ServiceComponent from a single StaticText, so that class is constructed
            // through more than one overload.
            TopologyModel topologymodel = (TopologyModel)componentfactory.getDefaultModel(ComponentKind.TOPOLOGY);
            InterfaceTopologyModel interfacetopologymodel = (InterfaceTopologyModel)componentfactory.getDefaultModel(ComponentKind.INTERFACE_TOPOLOGY);
            validatablemodel = new ServiceComponent(topologymodel,interfacetopologymodel, descriptor);
        } else
        if(kind == ComponentKind.GENERAL_STATUS)
        {
            // Follows the usual updater pattern: the updater gets the descriptor name, address,
            // Changeable and the model it feeds.
            GeneralStatusModel generalstatusmodel = new GeneralStatusModel(descriptor);
            generalstatusmodel.setUpdater(new GeneralStatusUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), generalstatusmodel));
            validatablemodel = generalstatusmodel;
        } else
        if(kind == ComponentKind.QUICK_POLL_MODEL)
        {
            // Wraps QUICK_POLL_SENSOR's default; HISTORY in turn reads this model's PRIMARY
            // variant as a DateAndTimeValueInterface.
            QuickPollSensor quickpollsensor = (QuickPollSensor)componentfactory.getDefaultModel(ComponentKind.QUICK_POLL_SENSOR);
            QuickPollModel quickpollmodel = new QuickPollModel(quickpollsensor, descriptor);
            quickpollmodel.setUpdater(new QuickPollUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), quickpollmodel));
            validatablemodel = quickpollmodel;
        } else
        if(kind == ComponentKind.QUICK_POLL_SENSOR)
        {
            QuickPollSensor quickpollsensor;
            (quickpollsensor = new QuickPollSensor(componentfactory.getConnection(), componentfactory.getChangeable(), descriptor)).setName(descriptor.getName());
            // 500 is the shortest poll interval in this factory, a tenth of the 5000 most sensors
            // use.
            quickpollsensor.setPollInterval(500);
            validatablemodel = quickpollsensor;
        } else
        if(kind == ComponentKind.EDITABLE_ITEM_SENSOR)
        {
            // Reads KEY_INFO's PRIMARY variant and takes the stored formatter through
            // componentfactory.owner. SECONDARY_ITEM_SENSOR, OWNER_STATE_SENSOR and
            // PROTECTION_OVERVIEW read this sensor as a MeasurementSource.
            EditableItemSource edititemsource = (EditableItemSource)componentfactory.getModelFor(ComponentKind.KEY_INFO, ColorKey.PRIMARY);
            PortStatusModel editableitemsensor;
            (editableitemsensor = new PortStatusModel(descriptor, edititemsource, componentfactory.getConnection(), componentfactory.getChangeable(), componentfactory.owner)).setName(descriptor.getName());
            editableitemsensor.setPollInterval(5000);
            validatablemodel = editableitemsensor;
        } else
        if(kind == ComponentKind.SITE)
        {
            SiteInfo siteinfo = new SiteInfo(descriptor);
            siteinfo.setUpdater(new SiteInfoUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), siteinfo));
            validatablemodel = siteinfo;
        } else
        if(kind == ComponentKind.SOFTWARE_STATUS)
        {
            // The updater is a SoftwareStatusReader, attached in the same expression that stores
            // the new service.
            SoftwareStatusService softwarestatus;
            (softwarestatus = new SoftwareStatusService(descriptor)).setUpdater(new SoftwareStatusReader(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), softwarestatus));
            validatablemodel = softwarestatus;
        } else
        if(kind == ComponentKind.SEVERITY_VALUE)
            validatablemodel = new AlarmSeverityModel(descriptor, componentfactory.createScope().rootScope());
        else
        if(kind == ComponentKind.SITE_CONTEXT)
        {
            // CONTEXT_NAME reads this model as a NamedItem by default, and PORT_CONNECTION_PANEL
            // reads its PRIMARY variant the same way.
            SiteContext sitecontext = new SiteContext(descriptor);
            sitecontext.setUpdater(new SiteContextUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), sitecontext));
            validatablemodel = sitecontext;
        } else
        if(kind == ComponentKind.INTERFACE_MODEL)
        {
            // NCC_PORT's model is read as an InterfaceStore. TOPOLOGY and INTERFACE_TOPOLOGY both
            // read this model's SECONDARY variant as an InterfaceSource.
            InterfaceStore nccportsource = (InterfaceStore)componentfactory.getDefaultModel(ComponentKind.NCC_PORT);
            ComponentRegistry dependentservices = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            validatablemodel = new InterfaceModel(descriptor,nccportsource, dependentservices);
        } else
        if(kind == ComponentKind.PERFORMANCE_SENSOR)
        {
            KeyInfoModel keyinfomodel = (KeyInfoModel)componentfactory.getModelFor(ComponentKind.KEY_INFO_MODEL, ColorKey.PRIMARY);
            PerformanceSensor sensor;
            // For example, an extended bus that is not standalone gets the unpolled
            // BasicPerformanceSensor, built from the key info alone. An extended standalone bus,
            // or any bus that is not extended, gets a PolledPerformanceSensor on the connection at
            // 5000.
            if(componentfactory.getBus().isExtended() && !componentfactory.getBus().isStandalone())
                sensor = new BasicPerformanceSensor(descriptor, keyinfomodel);
            else
            {
                PolledPerformanceSensor polledperformancesensor;
                (polledperformancesensor = new PolledPerformanceSensor(descriptor,componentfactory.getConnection(), componentfactory.getChangeable(), keyinfomodel)).setPollInterval(5000);
                sensor = polledperformancesensor;
            }
            validatablemodel = sensor;
        } else
        if(kind == ComponentKind.LICENSE_TABLE)
        {
            // Gathers four defaults. The constructor takes the counter source before the
            // protection-group source, the reverse of the order in which they are fetched.
            SensorSelectionModel2 sensorselectionmodel = (SensorSelectionModel2)componentfactory.getDefaultModel(ComponentKind.SENSOR_SELECTION);
            PerformanceSensor performancesensor = (PerformanceSensor)componentfactory.getDefaultModel(ComponentKind.PERFORMANCE_SENSOR);
            ProtectionGroupSource protectiongroupsource = (ProtectionGroupSource)componentfactory.getDefaultModel(ComponentKind.PROTECTION_GROUP);
            CounterSource countersource = (CounterSource)componentfactory.getDefaultModel(ComponentKind.COUNTER);
            validatablemodel = new LicenseTableModel(descriptor,sensorselectionmodel, performancesensor, countersource, protectiongroupsource);
        } else
        if(kind == ComponentKind.SENSOR_SELECTION_VIEW)
        {
            // Reads the same SENSOR_SELECTION default that LICENSE_TABLE uses.
            SensorSelectionModel2 sensorselectionmodel = (SensorSelectionModel2)componentfactory.getDefaultModel(ComponentKind.SENSOR_SELECTION);
            validatablemodel = new SensorSelectionView(descriptor,sensorselectionmodel);
        } else
        if(kind == ComponentKind.DEPENDENT_SERVICES)
        {
            // OWNER, TRANSACTIONS and CHANGE_LOG come from getDefaultModel, while DEVICE_AGENT
            // uses its PRIMARY variant. CHANGE_LOG's ChangeLog is read as a ProtectionPairChecker.
            OwnerModel ownermodel = (OwnerModel)componentfactory.getDefaultModel(ComponentKind.OWNER);
            TransactionalModel transactionalmodel = (TransactionalModel)componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
            ProtectionPairChecker changelogsource = (ProtectionPairChecker)componentfactory.getDefaultModel(ComponentKind.CHANGE_LOG);
            DeviceAgent deviceagent;
            // Only the device agent's operation factory (the terminal's) is passed on; the agent itself
            // is not used further in this branch.
            OperationFactory2 devicecontext = (deviceagent = (DeviceAgent)componentfactory.getModelFor(ComponentKind.DEVICE_AGENT, ColorKey.PRIMARY)).getOperationFactory();
            // The TRANSACTIONS model fills two constructor slots of the builder. The builder also
            // receives the formatter, the address, the operation factory and the base class's
            // access context.
            ProtectionGroupBuilder protectiongroupbuilder = new ProtectionGroupBuilder(descriptor, transactionalmodel, transactionalmodel, changelogsource,componentfactory.owner, componentfactory.getAddress(), devicecontext, componentfactory.getAccessContext());
            validatablemodel = new DependentServiceModel(descriptor,ownermodel, transactionalmodel, protectiongroupbuilder);
        } else
        if(kind == ComponentKind.SECONDARY_ITEM_SENSOR)
        {
            // Passes null as its fifth argument and uses EDITABLE_ITEM_SENSOR's PRIMARY variant,
            // together with the scheduler and the service manager.
            MeasurementSource editableitemstatus = (MeasurementSource)componentfactory.getModelFor(ComponentKind.EDITABLE_ITEM_SENSOR, ColorKey.PRIMARY);
            validatablemodel = new SecondaryItemSensor(descriptor, componentfactory.getAddress(), componentfactory.getChangeable(), componentfactory.getScheduler(), null,editableitemstatus,componentfactory.getServiceManager());
        } else
        if(kind == ComponentKind.CONTEXT_NAME)
        {
            // TRANSACTIONS and KEY_INFO_MODEL both feed in as ValueStores. Across this method the
            // TRANSACTIONS model is also cast to TransactionalModel, ChannelModel and
            // ProtectionRecord, so one object has to carry all four types.
            NameResolver valuestore1 = (NameResolver)componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
            NameResolver valuestore2 = (NameResolver)componentfactory.getDefaultModel(ComponentKind.KEY_INFO_MODEL);
            NamedItem sitecontextsource = (NamedItem)componentfactory.getDefaultModel(ComponentKind.SITE_CONTEXT);
            validatablemodel = new ContextNameModel(descriptor,valuestore1,valuestore2, sitecontextsource);
        } else
        if(kind == ComponentKind.BYTE_ARRAY_STORE)
        {
            // HISTORY reads this store's PRIMARY variant as a DataStore.
            ByteArrayStore bytearraystore;
            (bytearraystore = new ByteArrayStore(descriptor)).setUpdater(new ByteArrayStoreUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), bytearraystore));
            validatablemodel = bytearraystore;
        } else
        if(kind == ComponentKind.STATUS_TABLE)
        {
            // PROBLEM_TABLE and PROTECTION_OVERVIEW both read this model as a ProblemSource.
            ComponentRegistry dependentservices = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            ControlTarget controltarget = (ControlTarget)componentfactory.getDefaultModel(ComponentKind.DEVICE_AGENT);
            validatablemodel = new StatusTableModel(descriptor,dependentservices, controltarget);
        } else
        if(kind == ComponentKind.PROBLEM_TABLE)
        {
            ProblemSource statustablesource = (ProblemSource)componentfactory.getDefaultModel(ComponentKind.STATUS_TABLE);
            validatablemodel = new wmt.common.components.ProblemTableModel(statustablesource,descriptor);
        } else
        if(kind == ComponentKind.PROTECTION_CONFIG)
        {
            // The Protection screen's model: the TRANSACTIONS channel model and the protectable
            // components of DEPENDENT_SERVICES.
            ChannelModel protectedmodel = (ChannelModel)componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
            ComponentRegistry protectionmodel = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            validatablemodel = new wmt.common.components.ProtectionPanel(descriptor, protectedmodel, protectionmodel, componentfactory.createScope());
        } else
        if(kind == ComponentKind.CHANNEL_STATUS)
        {
            // Like PROTECTION_CONFIG, this combines TRANSACTIONS read as a ChannelModel with
            // DEPENDENT_SERVICES. PROTECTION_CONFIG also takes a scope, while this panel takes the
            // service manager instead.
            ChannelModel channelmodel = (ChannelModel)componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
            ComponentRegistry dependentservices = (ComponentRegistry)componentfactory.getDefaultModel(ComponentKind.DEPENDENT_SERVICES);
            validatablemodel = new ChannelStatusPanel(descriptor,channelmodel, dependentservices, componentfactory.getServiceManager());
        } else
        if(kind == ComponentKind.TRANSACTIONS)
            validatablemodel = new TransactionalModel(servicedescriptor,componentfactory.createScope());
        else
        if(kind == ComponentKind.CHANGE_LOG)
        {
            componentfactory.getDefaultModel(ComponentKind.KEY_INFO);
            // DEPENDENT_SERVICES reads this ChangeLog as a ProtectionPairChecker.
            validatablemodel = new ChangeLog(descriptor, componentfactory.getServiceManager());
        } else
        if(kind == ComponentKind.RADIO_PROTECTION)
        {
            // The diagnostics sensor is built here only to feed the TripleSelectionModel, and it
            // gets a fixed name instead of the descriptor's. Both it and the DeviceTypeInfo
            // updater get the static defaults as their Changeable. PROTECTION_OVERVIEW reads the
            // result as a TripleSelectionModel.
            SensorInfo sensorinfo = (SensorInfo)componentfactory.getDefaultModel(ComponentKind.IDU_PARTNER);
            RadioProtectionDiagnosticsSensor diagnosticssensor;
            (diagnosticssensor = new RadioProtectionDiagnosticsSensor(descriptor, componentfactory.getAddress(), defaults, sensorinfo)).setName("RadioProtectionDiagnosticsSensor");
            diagnosticssensor.setPollInterval(5000);
            TripleSelectionModel tripleselectionmodel = new TripleSelectionModel(descriptor,sensorinfo,diagnosticssensor);
            tripleselectionmodel.setUpdater(new DeviceTypeInfo(descriptor.getName(), componentfactory.getAddress(), defaults,tripleselectionmodel));
            validatablemodel = tripleselectionmodel;
        } else
        if(kind == ComponentKind.PROTECTION_STATUS_SENSOR)
        {
            // Shares IDU_PARTNER with RADIO_PROTECTION and polls at 4000, with the static defaults
            // as its Changeable.
            SensorInfo sensorinfo = (SensorInfo)componentfactory.getDefaultModel(ComponentKind.IDU_PARTNER);
            ProtectionStatusSensor protectionstatussensor;
            (protectionstatussensor = new ProtectionStatusSensor(descriptor, sensorinfo, componentfactory.getConnection(), defaults)).setPollInterval(4000);
            validatablemodel = protectionstatussensor;
        } else
        if(kind == ComponentKind.PROTECTION_OVERVIEW)
        {
            ProtectionStatus protectionstatus = (ProtectionStatus)componentfactory.getDefaultModel(ComponentKind.PROTECTION_STATUS_SENSOR);
            TripleSelectionModel tripleselectionmodel = (TripleSelectionModel)componentfactory.getDefaultModel(ComponentKind.RADIO_PROTECTION);
            ProblemSource statustablesource = (ProblemSource)componentfactory.getDefaultModel(ComponentKind.STATUS_TABLE);
            MeasurementSource editableitemstatus = (MeasurementSource)componentfactory.getDefaultModel(ComponentKind.EDITABLE_ITEM_SENSOR);
            ProtectionGroupSource protectiongroupsource = (ProtectionGroupSource)componentfactory.getModelFor(ComponentKind.PROTECTION_GROUP,ColorKey.PRIMARY);
            // The fifth argument is null, and a new DefaultViewOptions is created for each
            // overview. PROTECTION_GROUP is its PRIMARY variant, while the other four inputs are
            // defaults.
            validatablemodel = new ProtectionOverviewModel(descriptor,componentfactory.getServiceManager(), protectionstatus, tripleselectionmodel,null, statustablesource, editableitemstatus,new DefaultViewOptions(), protectiongroupsource);
        } else
        if(kind == ComponentKind.KEY_INFO_MODEL)
        {
            // KEY_INFO's PRIMARY variant is read as a SettingsModel, the type the KEY_INFO branch
            // builds. The updater receives the connection in addition to the usual name, address
            // and Changeable, and is attached through two casts of the same new object.
            SettingsModel keyinfo = (SettingsModel)componentfactory.getModelFor(ComponentKind.KEY_INFO, ColorKey.PRIMARY);
            validatablemodel = new KeyInfoModel(descriptor, keyinfo,componentfactory.getServiceManager(), componentfactory.owner);
            ((KeyInfoModel) validatablemodel).setUpdater(new SlotStateReader(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), (KeyInfoModel) validatablemodel, componentfactory.getConnection()));
        } else
        if(kind == ComponentKind.REPORTS)
        {
            // Offers two reports. One is an as-built CSV exported through COMMAND_RUNNER with an
            // EmptyComponentFactory. The other is the helpdesk bundle, which builds its own
            // BlankComponentFactory and exporters, so its AsBuiltReport.csv exporter is a separate
            // object from this one.
            EmptyComponentFactory emptycomponentfactory = new EmptyComponentFactory(componentfactory);
            CommandRunner commandrunner = (CommandRunner)componentfactory.getDefaultModel(ComponentKind.COMMAND_RUNNER);
            SequentialZipChain sequentialzipchain = componentfactory.createHelpdeskBundle(descriptor);
            CommandOutputExporter commandoutputexporter = new CommandOutputExporter(descriptor, "AsBuiltReport.csv",commandrunner, emptycomponentfactory);
            Binding csvbinding = new Binding(commandoutputexporter, "As-built report (CSV format)", ReportType.CSV);
            Binding helpdeskbinding = new Binding(sequentialzipchain, "Helpdesk Report", ReportType.HELPDESK);
            // The bindings are given CSV first, then helpdesk.
            validatablemodel = new ReportGenerator(descriptor, new Binding[] {
                csvbinding, helpdeskbinding
            });
        } else
        if(kind == ComponentKind.ADDRESS_TABLE)
        {
            // LAUNCH_MENU reads this table as a LocationIndex.
            AddressTable addresstable;
            (addresstable = new AddressTable(descriptor)).setUpdater(new AddressTableUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), addresstable));
            validatablemodel = addresstable;
        } else
        if(kind == ComponentKind.LAUNCH_MENU)
        {
            LocationIndex locationindex = (LocationIndex)componentfactory.getDefaultModel(ComponentKind.ADDRESS_TABLE);
            validatablemodel = new LaunchMenuProvider(descriptor,locationindex);
        } else
        if(kind == ComponentKind.READINESS_CHECK)
        {
            ReadinessCheck enablementsource = (ReadinessCheck)componentfactory.getDefaultModel(ComponentKind.STATE_CHECKABLE_ENABLER);
            // READINESS_CHECK, ENDPOINT_STATE, COMMAND_SINK and MODE_REQUEST each build their own
            // EndpointContext from the address and Changeable, so none of them shares a context
            // object.
            validatablemodel = new ReadinessCheckModel(new EndpointContext(componentfactory.getAddress(), componentfactory.getChangeable()), enablementsource, descriptor);
        } else
        if(kind == ComponentKind.ENDPOINT_STATE)
        {
            // STATE_CHECKABLE_ENABLER reads this model as an EndpointStateSource.
            EndpointStateModel endpointstatemodel;
            (endpointstatemodel = new EndpointStateModel(new EndpointContext(componentfactory.getAddress(), componentfactory.getChangeable()), descriptor)).setUpdater(new EndpointStateUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), endpointstatemodel));
            validatablemodel = endpointstatemodel;
        } else
        if(kind == ComponentKind.STATE_CHECKABLE_ENABLER)
        {
            // COMMAND_SINK's model is a LoginStateModel, read here as a CommandSink. The resulting
            // CommandReadinessCheck is read as a ReadinessCheck by READINESS_CHECK and
            // OWNER_STATE_PANEL.
            EndpointStateSource endpointstatesource = (EndpointStateSource)componentfactory.getDefaultModel(ComponentKind.ENDPOINT_STATE);
            CommandSink commandsink = (CommandSink)componentfactory.getDefaultModel(ComponentKind.COMMAND_SINK);
            validatablemodel = new CommandReadinessCheck(commandsink,endpointstatesource,descriptor);
        } else
        if(kind == ComponentKind.COMMAND_SINK)
            validatablemodel = new LoginStateModel(new EndpointContext(componentfactory.getAddress(), componentfactory.getChangeable()), descriptor);
        else
        if(kind == ComponentKind.MODE_REQUEST)
            validatablemodel = new ModeRequestModel(new EndpointContext(componentfactory.getAddress(), componentfactory.getChangeable()), descriptor);
        else
        if(kind == ComponentKind.SENSOR_SERVICE)
        {
            // Uses DEVICE_AGENT's default, whereas the OWNER branch uses its PRIMARY variant,
            // together with the access context and Changeable.
            DeviceAgent deviceagent = (DeviceAgent)componentfactory.getDefaultModel(ComponentKind.DEVICE_AGENT);
            validatablemodel = new SensorService(descriptor,componentfactory.getAccessContext(), deviceagent,componentfactory.getChangeable(), new ServiceComponent(new StaticText("")));
        } else
        if(kind == ComponentKind.OWNER)
        {
            DeviceAgent deviceagent;
            // Only the device agent's context is passed on. KEY_INFO_MODEL's PRIMARY variant fills
            // two constructor slots of the OwnerModel.
            DeviceContext devicecontext = (deviceagent = (DeviceAgent)componentfactory.getModelFor(ComponentKind.DEVICE_AGENT, ColorKey.PRIMARY)).getContext();
            KeyInfoModel keyinfomodel = (KeyInfoModel)componentfactory.getModelFor(ComponentKind.KEY_INFO_MODEL, ColorKey.PRIMARY);
            validatablemodel = new OwnerModel(descriptor, devicecontext, keyinfomodel,keyinfomodel, componentfactory.getAddress(),componentfactory.getAccessContext(),componentfactory.getServiceManager());
        } else
        if(kind == ComponentKind.OWNER_STATE_EVALUATOR)
        {
            // The owner-state kinds form a chain: OWNER feeds OWNER_STATE_SENSOR, the sensor feeds
            // this evaluator, the evaluator and sensor feed OWNER_STATE_COMMANDER, and the
            // commander feeds OWNER_STATE_PANEL.
            OwnerState ownerstate = (OwnerState)componentfactory.getDefaultModel(ComponentKind.OWNER_STATE_SENSOR);
            validatablemodel = new OwnerStateEvaluator(componentfactory.getAddress(), ownerstate,descriptor);
        } else
        if(kind == ComponentKind.OWNER_STATE_COMMANDER)
        {
            CommandRunner commandrunner = (CommandRunner)componentfactory.getDefaultModel(ComponentKind.COMMAND_RUNNER);
            OwnerStateEvaluator ownerstateevaluator = (OwnerStateEvaluator)componentfactory.getDefaultModel(ComponentKind.OWNER_STATE_EVALUATOR);
            OwnerState ownerstate = (OwnerState)componentfactory.getDefaultModel(ComponentKind.OWNER_STATE_SENSOR);
            validatablemodel = new OwnerStateCommander(commandrunner, ownerstateevaluator, ownerstate, descriptor);
        } else
        if(kind == ComponentKind.OWNER_STATE_PANEL)
        {
            // The panel combines the commander with the same owner-state sensor the commander
            // holds, plus UNIT_STATUS_SENSOR read as a UnitStatusSensor and
            // STATE_CHECKABLE_ENABLER.
            OwnerState ownerstate = (OwnerState)componentfactory.getDefaultModel(ComponentKind.OWNER_STATE_SENSOR);
            UnitStatusSensor unitstatussensor = (UnitStatusSensor)componentfactory.getDefaultModel(ComponentKind.UNIT_STATUS_SENSOR);
            OwnerStateCommander ownerstatecommander = (OwnerStateCommander)componentfactory.getDefaultModel(ComponentKind.OWNER_STATE_COMMANDER);
            ReadinessCheck enablementsource = (ReadinessCheck)componentfactory.getDefaultModel(ComponentKind.STATE_CHECKABLE_ENABLER);
            validatablemodel = new OwnerStatePanel(descriptor, ownerstatecommander, ownerstate, unitstatussensor, enablementsource);
        } else
        if(kind == ComponentKind.OWNER_STATE_SENSOR)
        {
            // OWNER is read as a ChannelizedComponent. TIMING's TimingService is cast inline to
            // TimingSource, and the name and poll interval are set on the sensor after
            // construction.
            ChannelizedComponent ownersource = (ChannelizedComponent)componentfactory.getDefaultModel(ComponentKind.OWNER);
            MeasurementSource editableitemstatus = (MeasurementSource)componentfactory.getModelFor(ComponentKind.EDITABLE_ITEM_SENSOR, ColorKey.PRIMARY);
            OwnerStateSensor ownerstatesensor;
            (ownerstatesensor = new OwnerStateSensor(descriptor, componentfactory.getAddress(), componentfactory.getChangeable(),
                ownersource, editableitemstatus, (TimingSource)componentfactory.getDefaultModel(ComponentKind.TIMING)
            )).setName(descriptor.getName());
            ownerstatesensor.setPollInterval(5000);
            validatablemodel = ownerstatesensor;
        } else
        if(kind == ComponentKind.UNIT_STATUS_SENSOR)
        {
            // CONFIG_BACKUP and createHelpdeskBundle read this sensor's PRIMARY variant as
            // UnitStatus. OWNER_STATE_PANEL reads the default as a UnitStatusSensor, and
            // SENSOR_MODEL reads it as UnitStatus.
            ChannelizedComponent ownersource = (ChannelizedComponent)componentfactory.getDefaultModel(ComponentKind.OWNER);
            UnitStatusSensor unitstatussensor;
            (unitstatussensor = new UnitStatusSensor(descriptor, componentfactory.getAddress(), componentfactory.getChangeable(), ownersource)).setName(descriptor.getName());
            unitstatussensor.setPollInterval(5000);
            validatablemodel = unitstatussensor;
        } else
        if(kind == ComponentKind.COMMAND_RUNNER)
            validatablemodel = componentfactory.getDefaultModel(ComponentKind.DEVICE_AGENT);
        else
        if(kind == ComponentKind.SENSOR_MODEL)
            validatablemodel = new TerminalSensorModel(descriptor, (UnitStatus)componentfactory.getDefaultModel(ComponentKind.UNIT_STATUS_SENSOR));
        else
        if(kind == ComponentKind.PORT_CONNECTION_PANEL)
        {
            // PORT_CONNECTION_MAP is read as a SensorSource and COMMAND_RUNNER as a
            // ComponentInfo2. The last constructor argument is the identifier from the bus system
            // info.
            SensorSource portconnectionmap = (SensorSource)componentfactory.getDefaultModel(ComponentKind.PORT_CONNECTION_MAP);
            HistoryView historysource = (HistoryView)componentfactory.getModelFor(ComponentKind.HISTORY, ColorKey.PRIMARY);
            NamedItem sitecontextsource = (NamedItem)componentfactory.getModelFor(ComponentKind.SITE_CONTEXT, ColorKey.PRIMARY);
            ComponentInfo2 commandrunner = (ComponentInfo2)componentfactory.getModelFor(ComponentKind.COMMAND_RUNNER, ColorKey.PRIMARY);
            validatablemodel = new EventLogDocument(descriptor, componentfactory.getConnection(),portconnectionmap, historysource, sitecontextsource, commandrunner,componentfactory.getBus().getSystemInfo().getIdentifier());
        } else
        if(kind == ComponentKind.REMOTE_VALUE)
        {
            // REMOTE_VALUE and REMOTE_VALUE_LIST build the same RemoteValueModel type and differ
            // only in their updater, and neither updater receives the Changeable.
            RemoteValueModel remotevaluemodel = new RemoteValueModel(descriptor);
            remotevaluemodel.setUpdater(new RemoteValueUpdater(descriptor.getName(), componentfactory.getAddress(), remotevaluemodel));
            validatablemodel = remotevaluemodel;
        } else
        if(kind == ComponentKind.REMOTE_VALUE_LIST)
        {
            RemoteValueModel remotevaluemodel = new RemoteValueModel(descriptor);
            remotevaluemodel.setUpdater(new RemoteValueListUpdater(descriptor.getName(), componentfactory.getAddress(), remotevaluemodel));
            validatablemodel = remotevaluemodel;
        } else
        if(kind == ComponentKind.PORT_CONNECTION_MAP)
        {
            // Combines the PRIMARY variants of KEY_INFO_MODEL and CONTEXT_NAME with the
            // ALARM_LOG_SENSOR default read as an AlarmLog. createHelpdeskBundle reads this model
            // as a PortConnectionSource, and the history kind reads it as a ServiceHost.
            KeyInfoModel keyinfomodel = (KeyInfoModel)componentfactory.getModelFor(ComponentKind.KEY_INFO_MODEL, ColorKey.PRIMARY);
            ContextNameModel contextnamemodel = (ContextNameModel)componentfactory.getModelFor(ComponentKind.CONTEXT_NAME, ColorKey.PRIMARY);
            AlarmLog alarmlog = (AlarmLog)componentfactory.getDefaultModel(ComponentKind.ALARM_LOG_SENSOR);
            validatablemodel = new EventLogModel(descriptor, keyinfomodel, alarmlog, contextnamemodel);
        } else
        if(kind == ComponentKind.HELPDESK_PANEL)
        {
            // OWNER and READINESS_CHECK are taken as SECONDARY variants. Each request for this
            // kind builds a new bundle through createHelpdeskBundle, separate from the one REPORTS
            // builds.
            ChannelizedComponent ownersource = (ChannelizedComponent)componentfactory.getModelFor(ComponentKind.OWNER, ColorKey.SECONDARY);
            ToggleableItem readinesscheck = (ToggleableItem)componentfactory.getModelFor(ComponentKind.READINESS_CHECK, ColorKey.SECONDARY);
            SequentialZipChain sequentialzipchain = componentfactory.createHelpdeskBundle(descriptor);
            validatablemodel = new HelpdeskDataSaver(ownersource, sequentialzipchain, readinesscheck, descriptor);
         } else
        if(kind == ComponentKind.ACCESS_RIGHTS)
        {
            // ACCESS_RIGHTS_PANEL reads this model's SECONDARY variant.
            AccessRightsModel accessrightsmodel = new AccessRightsModel(descriptor);
            accessrightsmodel.setUpdater(new AccessRightsUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), accessrightsmodel));
            validatablemodel = accessrightsmodel;
        } else
        if(kind == ComponentKind.ACCESS_RIGHTS_PANEL)
        {
            AccessRightsModel accessrightsmodel = (AccessRightsModel)componentfactory.getModelFor(ComponentKind.ACCESS_RIGHTS, ColorKey.SECONDARY);
            validatablemodel = new AccessRightsPanel(accessrightsmodel, descriptor);
        } else
        if(kind == ComponentKind.TOPOLOGY)
        {
            // TOPOLOGY's model is read as a TopologyModel in several branches and as a
            // TopologyManager in DHCP_SERVER, CONFIG_BACKUP and createHelpdeskBundle, so it has to
            // be both.
            InterfaceSource interfacesource = (InterfaceSource)componentfactory.getModelFor(ComponentKind.INTERFACE_MODEL, ColorKey.SECONDARY);
            TopologyModel topologymodel = new TopologyModel(descriptor, interfacesource);
            topologymodel.setUpdater(new TopologyUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), topologymodel));
            validatablemodel = topologymodel;
        } else
        if(kind == ComponentKind.CHANNEL_SETTINGS)
        {
            // The updater is an EncodingTask; TOPOLOGY_OVERVIEW reads this panel as an
            // IoPortModel.
            TopologyModel topologymodel = (TopologyModel)componentfactory.getDefaultModel(ComponentKind.TOPOLOGY);
            ChannelSettingsPanel channelsettingspanel = new ChannelSettingsPanel(descriptor, topologymodel);
            channelsettingspanel.setUpdater(new EncodingTask(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), channelsettingspanel));
            validatablemodel = channelsettingspanel;
        } else
        if(kind == ComponentKind.DHCP_SERVER)
        {
            // The updater is bound to the object returned by getSettings(), called right after
            // construction, rather than to the DhcpServerConfig itself.
            TopologyManager topologymanager = (TopologyManager)componentfactory.getDefaultModel(ComponentKind.TOPOLOGY);
            DhcpServerConfig dhcpserverconfig;
            (dhcpserverconfig = new DhcpServerConfig(descriptor, topologymanager)).setUpdater(new ValueBinding(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), dhcpserverconfig.getSettings()));
            validatablemodel = dhcpserverconfig;
        } else
        if(kind == ComponentKind.TOPOLOGY_OVERVIEW)
        {
            // Gathers four defaults: TOPOLOGY, SELECTION_PANEL, KEY_INFO read as an
            // EditableItemSource and CHANNEL_SETTINGS read as an IoPortModel.
            TopologyModel topologymodel = (TopologyModel)componentfactory.getDefaultModel(ComponentKind.TOPOLOGY);
            SelectionPanel selectionpanel = (SelectionPanel)componentfactory.getDefaultModel(ComponentKind.SELECTION_PANEL);
            EditableItemSource edititemsource = (EditableItemSource)componentfactory.getDefaultModel(ComponentKind.KEY_INFO);
            IoPortModel ioportmodel = (IoPortModel)componentfactory.getDefaultModel(ComponentKind.CHANNEL_SETTINGS);
            validatablemodel = new TopologyOverviewPanel(descriptor,topologymodel, selectionpanel,edititemsource, ioportmodel);
        } else
        if(kind == ComponentKind.INTERFACE_TOPOLOGY)
        {
            // Reads the SECONDARY variants of both INTERFACE_MODEL and TOPOLOGY. TOPOLOGY_ADAPTER
            // and INTERFACE_TOPOLOGY_PANEL read the result through getDefaultModel.
            InterfaceSource interfacesource = (InterfaceSource)componentfactory.getModelFor(ComponentKind.INTERFACE_MODEL, ColorKey.SECONDARY);
            TopologyModel topologymodel = (TopologyModel)componentfactory.getModelFor(ComponentKind.TOPOLOGY, ColorKey.SECONDARY);
            InterfaceTopologyModel interfacetopologymodel = new InterfaceTopologyModel(interfacesource, topologymodel, descriptor);
            interfacetopologymodel.setUpdater(new InterfaceTopologyUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), interfacetopologymodel));
            validatablemodel = interfacetopologymodel;
        } else
        if(kind == ComponentKind.INTERFACE_TOPOLOGY_PANEL)
        {
            InterfaceTopologyModel interfacetopologymodel = (InterfaceTopologyModel)componentfactory.getDefaultModel(ComponentKind.INTERFACE_TOPOLOGY);
            EditableItemSource edititemsource = (EditableItemSource)componentfactory.getDefaultModel(ComponentKind.KEY_INFO);
            validatablemodel = new InterfaceTopologyPanel(descriptor,interfacetopologymodel, edititemsource);
        } else
        if(kind == ComponentKind.KEY_INFO)
        {
            // Its updater is a TerminalCapabilitiesCommand. KEY_INFO_MODEL reads this model as a
            // SettingsModel, and many panels read it as an EditableItemSource.
            SettingsModel keyinfo = new SettingsModel(descriptor);
            keyinfo.setUpdater(new TerminalCapabilitiesCommand(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), keyinfo));
            validatablemodel = keyinfo;
        } else
        if(kind == ComponentKind.PARTNER_LINK_SENSOR)
        {
            // Polls at 1000 and, like the protection sensors, uses the static defaults as its
            // Changeable. IDU_PARTNER reads it as a DualStatusSource.
            SensorAddressService partnerlinksensor;
            (partnerlinksensor = new SensorAddressService(descriptor, componentfactory.getConnection(), defaults)).setName(descriptor.getName());
            partnerlinksensor.setPollInterval(1000);
            validatablemodel = partnerlinksensor;
        } else
        if(kind == ComponentKind.IDU_PARTNER)
        {
            // The TRANSACTIONS model is read here as a ProtectionRecord, a fourth role for the same
            // object.
            ProtectionRecord transactionlog = (ProtectionRecord)componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
            DualStatusSource partnerlink = (DualStatusSource)componentfactory.getDefaultModel(ComponentKind.PARTNER_LINK_SENSOR);
            EditableItemSource edititemsource = (EditableItemSource)componentfactory.getDefaultModel(ComponentKind.KEY_INFO);
            // IduPartnerModel also receives the bus itself and a scope. RADIO_PROTECTION and
            // PROTECTION_STATUS_SENSOR read it as a SensorInfo.
            validatablemodel = new IduPartnerModel(descriptor,componentfactory.createScope(), componentfactory.getBus(), componentfactory.getAddress(),transactionlog, partnerlink, edititemsource);
        } else
        if(kind == ComponentKind.MIB_INDEX_LIST)
        {
            BufferReader entrytablesource = (BufferReader)componentfactory.getDefaultModel(ComponentKind.ENTRY_TABLE);
            validatablemodel = new MibIndexList(descriptor,entrytablesource);
        } else
        if(kind == ComponentKind.TIMING)
            validatablemodel = new TimingService(servicedescriptor,componentfactory.getServiceManager());
        else
        if(kind == ComponentKind.SELECTION_PANEL)
        {
            // TOPOLOGY_OVERVIEW reads this panel by default. The else chain ends after this block;
            // each test that follows is a separate if statement that assigns only when its own
            // kind matches.
            SelectionPanel selectionpanel = new SelectionPanel(descriptor);
            selectionpanel.setUpdater(new SelectionPanelUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), selectionpanel));
            validatablemodel = selectionpanel;
        }
        // The trap destinations screen's table, over the terminal's list of them.
        if(kind == ComponentKind.TRAP_DESTINATION_LIST)
        {
            TrapDestinationTable trapdestinationtable = new TrapDestinationTable(descriptor);
            trapdestinationtable.setUpdater(new TrapDestinationUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), trapdestinationtable));
            validatablemodel = trapdestinationtable;
        } else
        if(kind == ComponentKind.TRAP_DESTINATIONS)
            validatablemodel = new wmt.common.components.TrapDestinationService((TrapDestinationList)componentfactory.getDefaultModel(ComponentKind.TRAP_DESTINATION_LIST), descriptor);
        // The static routing screen's table, over the terminal's routes; the terminal's key
        // information tells it whether hidden interfaces are offered.
        if(kind == ComponentKind.STATIC_ROUTE_TABLE)
        {
            // STATIC_ROUTES reads this table as a ConfigurationTable, and NETWORK_INTERFACES reads
            // it as a RouteTable.
            StaticRouteTable staticroutetable = new StaticRouteTable(descriptor);
            staticroutetable.setUpdater(new StaticRouteUpdater(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), staticroutetable));
            validatablemodel = staticroutetable;
        } else
        if(kind == ComponentKind.STATIC_ROUTES)
            validatablemodel = new wmt.common.components.RouteTableModel(descriptor, (ConfigurationTable)componentfactory.getDefaultModel(ComponentKind.STATIC_ROUTE_TABLE), (EditableItemSource)componentfactory.getDefaultModel(ComponentKind.KEY_INFO));
        // The networking screen's interfaces: their IP settings are the terminal's IP topology; the
        // default route is read from the static routes.
        if(kind == ComponentKind.NETWORK_INTERFACES)
        {
            // TOPOLOGY's model fills two constructor slots, and the panel gets a NamedContext
            // built from the descriptor's name rather than the descriptor.
            TopologyModel topologymodel = (TopologyModel)componentfactory.getDefaultModel(ComponentKind.TOPOLOGY);
            validatablemodel = new wmt.common.components.InterfaceTablePanel(new wmt.common.framework.NamedContext(descriptor.getName()), topologymodel, topologymodel, (EditableItemSource)componentfactory.getDefaultModel(ComponentKind.KEY_INFO), (RouteTable)componentfactory.getDefaultModel(ComponentKind.STATIC_ROUTE_TABLE));
        }
        // The models the terminal's logical components ask for (they are built by this provider):
        // the pairing rules (their ProtectionQuery), their naming (the CONTEXT_NAME model, a
        // NameResolver) and their protection model (the TRANSACTIONS model, a ChannelModel).
        // Their units' status (PHYSICAL_STATUS), read for the units the key info holds.
        if(kind == ComponentKind.PHYSICAL_STATUS)
            validatablemodel = new UnitStatusModel(descriptor, (KeyInfoModel)componentfactory.getDefaultModel(ComponentKind.KEY_INFO_MODEL));
        else
        if(kind == ComponentKind.PAIRING_RULES)
            validatablemodel = new ProtectionRules(descriptor, componentfactory.createScope());
        else
        if(kind == ComponentKind.NAMING)
            validatablemodel = componentfactory.getDefaultModel(ComponentKind.CONTEXT_NAME);
        else
        if(kind == ComponentKind.PROTECTION_MODEL)
            validatablemodel = componentfactory.getDefaultModel(ComponentKind.TRANSACTIONS);
        else
        // The terminal's link/line/radio history (History, Performance): its period rows and events.
        if(kind == ComponentKind.history)
            validatablemodel = new SensorHistorySource(descriptor, ((PresentationModel)componentfactory.getDefaultModel(ComponentKind.PRESENTATION)).getOwner(), componentfactory.createHierarchyNode(),
                (wmt.common.framework.ServiceHost)componentfactory.getDefaultModel(ComponentKind.PORT_CONNECTION_MAP), (wmt.common.framework.ServiceHost)componentfactory.getDefaultModel(ComponentKind.HISTORY));
        else
        // The terminal's alarm tree (Active Alarms): its alarm definitions, each marked while raised.
        if(kind == ComponentKind.ALARMS)
            validatablemodel = new wmt.common.components.EntryTreeComponent(descriptor, componentfactory.getConnection(), (Registry)componentfactory.getDefaultModel(ComponentKind.SELECTION_LIST), (AlarmSeverityModel)componentfactory.getDefaultModel(ComponentKind.SEVERITY_VALUE));
        else
        // Alarm Actions' "these alarms are active" tree of a component (its alarms in use, each marked
        // while raised) and the alarms chosen in it for each destination.
        if(kind == ComponentKind.CHANNEL)
            validatablemodel = new wmt.common.components.PerformanceDataModel((Registry)componentfactory.getDefaultModel(ComponentKind.CHANNEL_SELECTION), componentfactory.getConnection(), (AlarmSeverityModel)componentfactory.getDefaultModel(ComponentKind.SEVERITY_VALUE), descriptor);
        else
        if(kind == ComponentKind.SERVICE)
        {
            // Uses the same AlarmEntryTask updater type as BINDING_REGISTRY, over
            // CHANNEL_SELECTION read as a Registry.
            AlarmSetModel alarmset = new AlarmSetModel((Registry)componentfactory.getDefaultModel(ComponentKind.CHANNEL_SELECTION), descriptor);
            alarmset.setUpdater(new AlarmEntryTask(descriptor.getName(), componentfactory.getAddress(), componentfactory.getChangeable(), alarmset));
            validatablemodel = alarmset;
        }
        // Null here means no test matched. A matched branch whose cast does not fit throws
        // ClassCastException before reaching this line.
        return validatablemodel;
    }

    /**
     * Builds a new chain on each call, from ten exporters: four command outputs, each written
     * under its own .txt name, and the AsBuiltReport.csv output. The rest are two topology reports
     * (true and false), a LogArchiveModel, a HistoryModel2 on the connection and an
     * EventLogExporter over PORT_CONNECTION_MAP. REPORTS and HELPDESK_PANEL are its callers.
     */
    private SequentialZipChain createHelpdeskBundle(ServiceDescriptor servicedescriptor)
    {
        ComponentFactory4 componentfactory = this;
        CommandRunner commandrunner = (CommandRunner)componentfactory.getDefaultModel(ComponentKind.COMMAND_RUNNER);
        // All five command exporters in this bundle share this one BlankComponentFactory, which
        // wraps this factory.
        BlankComponentFactory blankcomponentfactory = new BlankComponentFactory(componentfactory);
        UnitStatus unitstatus = (UnitStatus)componentfactory.getModelFor(ComponentKind.UNIT_STATUS_SENSOR, ColorKey.PRIMARY);
        TopologyManager topologymanager = (TopologyManager)componentfactory.getModelFor(ComponentKind.TOPOLOGY, ColorKey.PRIMARY);
        PortConnectionSource portconnectionsource = (PortConnectionSource)componentfactory.getDefaultModel(ComponentKind.PORT_CONNECTION_MAP);
        ReportExporter exporters[] = {
            new CommandOutputExporter(servicedescriptor, "syslst",
            "syslst.txt", commandrunner, blankcomponentfactory)
            , new CommandOutputExporter(servicedescriptor, "cfg-active", "cfg-active.txt",
            commandrunner, blankcomponentfactory)
            , new CommandOutputExporter(servicedescriptor, "cfg-inactive",
            "cfg-inactive.txt", commandrunner, blankcomponentfactory)
            , new CommandOutputExporter(servicedescriptor, "logread",
            "logread.txt", commandrunner, blankcomponentfactory)
            , new CommandOutputExporter(servicedescriptor, "AsBuiltReport.csv", commandrunner,blankcomponentfactory)
            , new TopologyReportExporter(servicedescriptor, topologymanager, unitstatus, true)
            , new TopologyReportExporter(servicedescriptor, topologymanager, unitstatus, false)
            , new LogArchiveModel(servicedescriptor), new HistoryModel2(servicedescriptor, componentfactory
            .getConnection()),new EventLogExporter(servicedescriptor, portconnectionsource)
        };
        // Same chain name as CONFIG_BACKUP's, although that chain holds three exporters and this
        // one ten.
        return new SequentialZipChain(servicedescriptor, exporters, "helpdesk.dat");
    }
}
