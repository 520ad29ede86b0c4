/*
 * Creates the models for one device, one per ComponentKind key, and wires them to each other.
 * createModel is a single chain of key tests. Each branch fetches the models it depends on by
 * asking the factory for other kinds, then builds its own model. Many branches also attach a
 * request object made from the descriptor's name, the device address, the shared scheduler and the
 * new model itself. The poller, scheduler, repository, device and network element come from
 * inherited accessors, so every model built here is handed the same ones. Keys the chain does not
 * match go to createInheritedComponent.
 */
package unnamed;

import wmt.common.components.ChoiceSelector;
import wmt.common.components.PeriodDataService;
import wmt.common.components.SwitchRole;
import wmt.common.components.PortDetailsComponent;
import wmt.common.components.PortGraphComponent;
import wmt.common.components.PortSummaryComponent;
import wmt.common.components.PortTableModel;
import wmt.common.components.RstpComponent;
import wmt.common.components.ChannelStatusModel;
import wmt.common.framework.AddressBearing;
import wmt.common.framework.Changeable;
import wmt.common.framework.ComponentType;
import wmt.common.framework.ConfigurableComponent;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.PhysicalStatusModel;
import wmt.common.framework.ServiceDescriptor;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TextValue;
import wmt.common.framework.ValidatableModel;
import wmt.common.sensormodels.AlarmStatusModel;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.EntryProvider;
import wmt.common.sensormodels.ScanSource;
import wmt.common.sensormodels.ValueListener;
import wmt.radiodist.sensormodels.AlarmStatusSensorModel;
import wmt.radiodist.sensormodels.EventSensorModel;
import wmt.radiodist.sensormodels.BucketSensorModel;
import wmt.radiodist.sensormodels.RstpCounterModel;
import wmt.radiodist.sensormodels.RstpSensorModel;
import wmt.radiodist.sensormodels.ScanSensorModel;
import wmt.radiodist.sensormodels.SensorDataModel;

/**
 * getComponent, findComponent and the device, element, poller and scheduler accessors that
 * createModel calls are all inherited from BaseFactory.
 */
public final class ComponentFactory2 extends
		BaseFactory
{
	/**
	 * Passes all six collaborators straight to BaseFactory; nothing is stored or checked here.
	 */
	public ComponentFactory2(
			ModelProvider modelProviderIn,
			ModelEntry modelEntryIn,
			AddressBearing addressBearingIn,
			Changeable changeableIn,
			ConfigurableComponent configurableIn,
			ServiceManager serviceManagerIn)
	{
		super(
			modelProviderIn,
			modelEntryIn,
			addressBearingIn,
			changeableIn,
			configurableIn,
			serviceManagerIn);
	}
	
	/**
	 * sdIn is handed to each new model's constructor, and its name is handed to each attached
	 * request. A branch that asks for another kind depends on the factory being able to supply
	 * that kind at that moment.
	 */
	protected final ValidatableModel createModel(
			ComponentKind keyIn,
			ServiceDescriptor sdIn)
	{
		// Exactly one branch assigns it, and every path, including the fallback, sets it before
		// the return.
		ValidatableModel retval;
		// Keys are compared with ==, by identity, so callers must pass the shared ComponentKind
		// constants.
		if (keyIn == ComponentKind.PHY_MODEL)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// The list model is made first because each loader choice below is constructed with
			// it.
			SelectionListModel basePHYModelLocal = new SelectionListModel(sd, self.getDevice());
			AlarmDefinitionLoader deviceSpecifierLocal;
			// An IDU takes the GE card's type when its terminal type is Gigabit Ethernet, and the
			// ES card's for any other. Any other element keeps the device's own type.
			if (self.getNetworkElement().isExtended())
			{
				if (self.getNetworkElement().getStatus() == Status.GIGABIT_ETHERNET)
				{
					deviceSpecifierLocal = new AlarmDefinitionLoader(sd.getName(), self
							.getNetworkElement(), ComponentType.DATA_ACCESS_CARD_GE,
							basePHYModelLocal);
				}
				else
				{
					deviceSpecifierLocal = new AlarmDefinitionLoader(sd.getName(), self
							.getNetworkElement(), ComponentType.DATA_ACCESS_CARD_ES,
							basePHYModelLocal);
				}
			}
			else
			{
				deviceSpecifierLocal = new AlarmDefinitionLoader(sd.getName(), self
						.getNetworkElement(), self.getDevice()
						.getType(), basePHYModelLocal);
			}
			// The loader was built holding the list model and is now attached back to it, so the
			// two refer to each other.
			basePHYModelLocal
					.attach(deviceSpecifierLocal);
			retval = basePHYModelLocal;
		}
		else if (keyIn == ComponentKind.EVENT_SENSOR)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// The prefix is recomputed by getEventPrefix from the device type and the extended
			// flag; EVENT_TABLE gets the same string from the same call.
			EventOID primaryOIDLocal = new EventOID(
					self.getEventPrefix());
			// The value listener comes from the SECONDARY slot here, while EVENT_TABLE obtains the
			// same kind through getComponent.
			ValueListener valueListenerLocal = (ValueListener) self.findComponent(
					ComponentKind.VALUE_LISTENER, ComponentSlot.SECONDARY);
			EventSensorModel modelLocal = new EventSensorModel(
					sd,
					self.getNetworkElement().getAddress(), self.getDevice().getType(),
					self.getPoller(),
					self.getScheduler(),
					valueListenerLocal, primaryOIDLocal);
			// All six sensor models built by this factory get this same poll interval of 4000:
			// event, sensor data, scan, RSTP, alarm status and RSTP counters.
			modelLocal
					.setPollInterval(4000);
			modelLocal.setName(sd
					.getName());
			retval = modelLocal;
		}
		else if (keyIn == ComponentKind.ETHERNET_TRIBUTARY)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// Needs both the SIGNAL_SOURCE and the CATEGORY_BUCKET models, so both kinds must be
			// obtainable before this one.
			SignalSource signalSourceLocal = (SignalSource) getComponent(ComponentKind.SIGNAL_SOURCE);
			CategoryEditableBucket categoryEditableBucketLocal = (CategoryEditableBucket) self
					.getComponent(ComponentKind.CATEGORY_BUCKET);
			self
					.getNetworkContext();
			retval = new EthernetTributaryModel(
					sd, signalSourceLocal,
					categoryEditableBucketLocal);
		}
		else if (keyIn == ComponentKind.CHANNEL_SERVICE)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			ItemList channelServiceComponentLocal = new ItemList(
					sd);
			// This is the pattern many branches below repeat. A request built from the descriptor
			// name, the device address, the scheduler and the model itself is attached to that
			// same model.
			channelServiceComponentLocal
					.attach(new TextResponseRequest(sd
							.getName(), self
							.getAddress(), self.getScheduler(),
							channelServiceComponentLocal));
			retval = channelServiceComponentLocal;
		}
		else if (keyIn == ComponentKind.SIGNAL_SOURCE)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// The signal source joins four inputs: the CHANNEL_SERVICE list, the PRIMARY editable
			// items, a new status component, and the BUFFER_READER.
			ListModelAccess statisticsTableLocal = (ListModelAccess) getComponent(ComponentKind.CHANNEL_SERVICE);
			EditableItemSource radioRefreshingComponentLocal = (EditableItemSource) self
					.findComponent(ComponentKind.EDITABLE_ITEMS,
							ComponentSlot.PRIMARY);
			// The status component is made here rather than fetched. Each SIGNAL_SOURCE model
			// therefore gets its own instance, with its own ItemRequest attached.
			ServiceStatusComponent lagComponentLocal = new ServiceStatusComponent(
					sd, radioRefreshingComponentLocal);
			lagComponentLocal.attach(new ItemRequest(sd
					.getName(), self.getAddress(), self.getScheduler(),
					lagComponentLocal));
			BufferReader refreshingIntervalListLocal = (BufferReader) self
					.getComponent(ComponentKind.BUFFER_READER);
			// Unlike most models here, the timeline also receives the network context and the
			// device.
			retval = new TimelineModel(
					sd, statisticsTableLocal,
					lagComponentLocal,
					refreshingIntervalListLocal,
					self.getNetworkContext(), self.getDevice());
		}
		else if (keyIn == ComponentKind.CHOICE_SELECTOR)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// This selector is also what the PORT key resolves to at the end of the chain.
			SignalSource sourceLocal = (SignalSource) getComponent(ComponentKind.SIGNAL_SOURCE);
			ProtectionGroupSource shutterModelLocal = (ProtectionGroupSource) self
					.findComponent(ComponentKind.SHUTTER_MODEL, ComponentSlot.PRIMARY);
			retval = new ChoiceSelector(
					sd, sourceLocal,
					shutterModelLocal);
		}
		else if (keyIn == ComponentKind.CATEGORY_BUCKET)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// CATEGORY_BUCKET asks for no other kind, only the element, poller, repository and
			// device. That makes it a starting point for the many branches that need it.
			retval = new CategoryBucketComponent(
					sd,
					self.getNetworkElement(),
					self.getPoller(),
					self.getRepository(), self
							.getDevice());
		}
		else if (keyIn == ComponentKind.PORT_SUMMARY)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// Port summary takes all four dependencies through findComponent with explicit slots.
			// PORT_DETAILS reaches similar kinds through getComponent instead.
			CategoryEditableBucket categoryEditableBucketLocal = (CategoryEditableBucket) findComponent(
					ComponentKind.CATEGORY_BUCKET, ComponentSlot.SECONDARY);
			SfdBucket sfdBucketLocal = (SfdBucket) self
					.findComponent(ComponentKind.SFD_BUCKET, ComponentSlot.SECONDARY);
			ManagedSettings highPriorityQueueLocal = (ManagedSettings) self
					.findComponent(ComponentKind.MANAGED_SETTINGS, ComponentSlot.PRIMARY);
			ChannelHolder graphDataBucketLocal = (ChannelHolder) self
					.findComponent(ComponentKind.GRAPH_DATA, ComponentSlot.SECONDARY);
			retval = new PortSummaryComponent(sd, self
					.getNetworkElement(),
					categoryEditableBucketLocal,
					sfdBucketLocal,
					highPriorityQueueLocal,
					graphDataBucketLocal, self.getRepository(),
					self.getPoller());
		}
		else if (keyIn == ComponentKind.MAX_PACKET_SIZE)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// The range controller is built over the PACKET_SIZE_SETTINGS model, so that kind is
			// obtained first. The FRAME_SIZE key resolves to this MAX_PACKET_SIZE model.
			PacketSizeSettings mruPacketSizeBucketLocal = (PacketSizeSettings) getComponent(ComponentKind.PACKET_SIZE_SETTINGS);
			IntRangeController baseInRangeChoiceLocal = new IntRangeController(
					mruPacketSizeBucketLocal, sd);
			baseInRangeChoiceLocal
					.attach(new EthernetMaxPacketSizeSetting(sd
							.getName(), self.getAddress(), self
							.getScheduler(), baseInRangeChoiceLocal));
			retval = baseInRangeChoiceLocal;
		}
		else if (keyIn == ComponentKind.PACKET_SIZE_SETTINGS)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// PACKET_SIZE_SETTINGS asks for no other kind; its only addition is its attached
			// request.
			PacketSizeSettings mruPacketSizeBucketLocal = new PacketSizeSettings(
					sd);
			mruPacketSizeBucketLocal
					.attach(new PacketSizeRequest(sd.getName(), self.getAddress(),
							self.getScheduler(),
							mruPacketSizeBucketLocal));
			retval = mruPacketSizeBucketLocal;
		}
		else if (keyIn == ComponentKind.SFD_BUCKET)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// BUFFER_READER is also requested by SIGNAL_SOURCE and CIRCUIT_SOURCE, but it is not
			// one of the keys this chain builds.
			BufferReader polledTransactionListLocal = (BufferReader) getComponent(ComponentKind.BUFFER_READER);
			SfdBucket sfdBucketLocal = new SfdBucket(sd,
					polledTransactionListLocal);
			sfdBucketLocal
					.attach(new RstpPortOptions(sd.getName(), self
							.getAddress(), self.getScheduler(),
							sfdBucketLocal));
			retval = sfdBucketLocal;
		}
		else if (keyIn == ComponentKind.PORT_DETAILS)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// BASE_PORT_TABLE in turn needs SFD_BUCKET, CATEGORY_BUCKET and TEXT_COLUMNS. All of
			// those must therefore be obtainable for port details as well.
			PortTableModel2 basePortTableModelLocal = (PortTableModel2) getComponent(ComponentKind.BASE_PORT_TABLE);
			CategoryEditableBucket categoryEditableBucketLocal = (CategoryEditableBucket) self
					.getComponent(ComponentKind.CATEGORY_BUCKET);
			CircuitSource circuitDataLocal = (CircuitSource) self
					.getComponent(ComponentKind.CIRCUIT_SOURCE);
			ChannelHolder graphDataBucketLocal = (ChannelHolder) self
					.getComponent(ComponentKind.GRAPH_DATA);
			retval = new PortDetailsComponent(
					sd,
					basePortTableModelLocal,
					categoryEditableBucketLocal,
					circuitDataLocal,
					graphDataBucketLocal);
		}
		else if (keyIn == ComponentKind.CIRCUIT_SOURCE)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			BufferReader readerLocal = (BufferReader) getComponent(ComponentKind.BUFFER_READER);
			CategoryEditableBucket categoryEditableBucketLocal = (CategoryEditableBucket) self
					.getComponent(ComponentKind.CATEGORY_BUCKET);
			// The item list gets an ItemRequest, the same request type the SIGNAL_SOURCE status
			// component receives.
			ItemListModel currentConfigs = new ItemListModel(sd,
					readerLocal, categoryEditableBucketLocal);
			currentConfigs
					.attach(new ItemRequest(sd.getName(), self.getAddress(), self
							.getScheduler(), currentConfigs));
			retval = currentConfigs;
		}
		else if (keyIn == ComponentKind.CIRCUIT_VIEW)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			CircuitSource circuitDataLocal = (CircuitSource) getComponent(ComponentKind.CIRCUIT_SOURCE);
			retval = new CircuitComponent(
					sd, circuitDataLocal);
		}
		else if (keyIn == ComponentKind.PORT_TABLE)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// PORT_TABLE wraps BASE_PORT_TABLE together with SENSOR_DATA. Only the base table has
			// a port request attached.
			EntryProvider sensorDataLocal = (EntryProvider) getComponent(ComponentKind.SENSOR_DATA);
			PortTableModel2 basePortTableModelLocal = (PortTableModel2) self
					.getComponent(ComponentKind.BASE_PORT_TABLE);
			retval = new PortTableModel(
					sd, sensorDataLocal,
					basePortTableModelLocal);
		}
		else if (keyIn == ComponentKind.BASE_PORT_TABLE)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			SfdBucket sfdBucketLocal = (SfdBucket) getComponent(ComponentKind.SFD_BUCKET);
			CategoryEditableBucket categoryEditableBucketLocal = (CategoryEditableBucket) self
					.getComponent(ComponentKind.CATEGORY_BUCKET);
			TextColumnModel textcolumnLocal = (TextColumnModel) self
					.getComponent(ComponentKind.TEXT_COLUMNS);
			// PORT_TABLE, PORT_DETAILS, PORT_GRAPH and RSTP_VIEW all ask for this base table kind.
			PortTableModel2 retvalLocal = new PortTableModel2(
					sd,
					sfdBucketLocal, categoryEditableBucketLocal,
					textcolumnLocal);
			retvalLocal
					.attach(new EthernetPortObject(sd.getName(), self
							.getAddress(), self.getScheduler(),
							retvalLocal));
			retval = retvalLocal;
		}
		else if (keyIn == ComponentKind.TEXT_COLUMNS)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			retval = new TextColumnModel(
					sd, self.getNetworkContext(),
					self.getDevice());
		}
		else if (keyIn == ComponentKind.PORT_GRAPH)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			EntryProvider sensorDataLocal = (EntryProvider) getComponent(ComponentKind.SENSOR_DATA);
			PortTableModel2 basePortTableModelLocal = (PortTableModel2) self
					.getComponent(ComponentKind.BASE_PORT_TABLE);
			ChannelHolder graphDataBucketLocal = (ChannelHolder) self
					.getComponent(ComponentKind.GRAPH_DATA);
			retval = new PortGraphComponent(
					sd,
					graphDataBucketLocal,
					sensorDataLocal, basePortTableModelLocal);
		}
		else if (keyIn == ComponentKind.SENSOR_DATA)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// The signal source comes from the SECONDARY slot and the managed settings from
			// PRIMARY, while GRAPH_DATA comes through getComponent.
			SignalSource signalSourceLocal = (SignalSource) findComponent(
					ComponentKind.SIGNAL_SOURCE, ComponentSlot.SECONDARY);
			ManagedSettings highPriorityQueueLocal = (ManagedSettings) self
					.findComponent(ComponentKind.MANAGED_SETTINGS, ComponentSlot.PRIMARY);
			ChannelHolder graphDataBucketLocal = (ChannelHolder) self
					.getComponent(ComponentKind.GRAPH_DATA);
			SensorDataModel modelLocal = new SensorDataModel(
					sd,
					self.getNetworkElement(),
					self.getPoller(),
					self.getScheduler(), signalSourceLocal,
					highPriorityQueueLocal,
					graphDataBucketLocal);
			modelLocal
					.setPollInterval(4000);
			retval = modelLocal;
		}
		else if (keyIn == ComponentKind.LOGIN_SERVICE)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// LOGIN_SERVICE asks for no other kind; SCAN_VIEW is the only branch here that uses
			// it.
			LoginServiceComponent loginServiceComponentLocal = new LoginServiceComponent(
					sd);
			loginServiceComponentLocal
					.attach(new LoginRequest(sd.getName(), self.getAddress(),
							self.getScheduler(),
							loginServiceComponentLocal));
			retval = loginServiceComponentLocal;
		}
		else if (keyIn == ComponentKind.SCAN_SENSOR)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			ScanSensorModel modelLocal = new ScanSensorModel(
					sd,
					self.getPoller(), self.getScheduler());
			modelLocal
					.setPollInterval(4000);
			retval = modelLocal;
		}
		else if (keyIn == ComponentKind.SCAN_VIEW)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// The four fetched models go to ChannelStatusModel in a different order: scan sensor,
			// login service, signal source, then sensor data.
			SignalSource sourceLocal = (SignalSource) getComponent(ComponentKind.SIGNAL_SOURCE);
			EntryProvider bgnScanLocal = (EntryProvider) self
					.getComponent(ComponentKind.SENSOR_DATA);
			ScanSource endScanLocal = (ScanSource) self
					.getComponent(ComponentKind.SCAN_SENSOR);
			LoginServiceComponent betterCartLocal = (LoginServiceComponent) self
					.getComponent(ComponentKind.LOGIN_SERVICE);
			retval = new ChannelStatusModel(
					sd, endScanLocal,
					betterCartLocal, sourceLocal,
					bgnScanLocal);
		}
		else if (keyIn == ComponentKind.RSTP_CAPABILITY)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			RstpCapabilityModel ethernetPortListLocal = new RstpCapabilityModel(
					sd);
			// Unlike the other requests, the ValueBinding receives the model's registry rather
			// than the model itself.
			ethernetPortListLocal
					.attach(new ValueBinding(sd.getName(), self
							.getAddress(), self.getScheduler(),
							ethernetPortListLocal.getRegistry()));
			retval = ethernetPortListLocal;
		}
		else if (keyIn == ComponentKind.PORT_BAN)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// This branch and the two after it take the RSTP_CAPABILITY model from the SECONDARY
			// slot and cast it to RstpPortModel. The model that kind yields must implement
			// RstpPortModel, or the cast throws ClassCastException.
			RstpPortModel rstpPortModelLocal = (RstpPortModel) findComponent(
					ComponentKind.RSTP_CAPABILITY, ComponentSlot.SECONDARY);
			PortBanTab basePortBanTabLocal = new PortBanTab(
					sd, rstpPortModelLocal);
			basePortBanTabLocal
					.attach(new EthernetBridgeSettings(sd.getName(), self.getAddress(),
							self.getScheduler(),
							basePortBanTabLocal));
			retval = basePortBanTabLocal;
		}
		else if (keyIn == ComponentKind.PORT_DISCLOSER)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			RstpPortModel rstpPortModelLocal = (RstpPortModel) findComponent(
					ComponentKind.RSTP_CAPABILITY, ComponentSlot.SECONDARY);
			CategoryBucketComponent categoryEditableBucketLocal = (CategoryBucketComponent) self.findComponent(
					ComponentKind.CATEGORY_BUCKET, ComponentSlot.SECONDARY);
			SignalSource signalSourceLocal = (SignalSource) self.findComponent(
					ComponentKind.SIGNAL_SOURCE, ComponentSlot.SECONDARY);
			PortObjectDiscloser portObjectDiscloserLocal = new PortObjectDiscloser(
					sd,
					rstpPortModelLocal,
					categoryEditableBucketLocal,
					signalSourceLocal);
			portObjectDiscloserLocal
					.attach(new PortObjectRequest(sd.getName(), self.getAddress(),
							self.getScheduler(),
							portObjectDiscloserLocal));
			retval = portObjectDiscloserLocal;
		}
		else if (keyIn == ComponentKind.RSTP_PORT_VIEW)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			RstpPortModel rstpPortModelLocal = (RstpPortModel) findComponent(
					ComponentKind.RSTP_CAPABILITY, ComponentSlot.SECONDARY);
			CategoryBucketComponent categoryEditableBucketLocal = (CategoryBucketComponent) self.findComponent(
					ComponentKind.CATEGORY_BUCKET, ComponentSlot.SECONDARY);
			RstpPortComponent endScanLocal = new RstpPortComponent(
					sd,
					rstpPortModelLocal,
					categoryEditableBucketLocal);
			endScanLocal
					.attach(new ChannelRstpPage(sd.getName(), self
							.getAddress(), self.getScheduler(),
							endScanLocal));
			retval = endScanLocal;
		}
		else if (keyIn == ComponentKind.RSTP_VIEW)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// RSTP_VIEW gathers ten models through getComponent. They are the port ban, discloser,
			// port view and capability models, plus the base port table, sensor data, category
			// bucket, signal source, alarm status and graph data.
			PortBanTab basePortBanTabLocal = (PortBanTab) getComponent(ComponentKind.PORT_BAN);
			PortObjectDiscloser portObjectDiscloserLocal = (PortObjectDiscloser) self
					.getComponent(ComponentKind.PORT_DISCLOSER);
			RstpPortComponent endScanLocal = (RstpPortComponent) self
					.getComponent(ComponentKind.RSTP_PORT_VIEW);
			RstpPortModel rstpPortModelLocal = (RstpPortModel) self
					.getComponent(ComponentKind.RSTP_CAPABILITY);
			PortTableModel2 basePortTableModelLocal = (PortTableModel2) self
					.getComponent(ComponentKind.BASE_PORT_TABLE);
			EntryProvider sensorDataLocal = (EntryProvider) self
					.getComponent(ComponentKind.SENSOR_DATA);
			CategoryEditableBucket categoryEditableBucketLocal = (CategoryEditableBucket) self
					.getComponent(ComponentKind.CATEGORY_BUCKET);
			SignalSource signalSourceLocal = (SignalSource) self
					.getComponent(ComponentKind.SIGNAL_SOURCE);
			AlarmStatusModel alarmStatusModelLocal = (AlarmStatusModel) self
					.getComponent(ComponentKind.ALARM_STATUS);
			ChannelHolder graphDataBucketLocal = (ChannelHolder) self
					.getComponent(ComponentKind.GRAPH_DATA);
			retval = new RstpComponent(
					sd,
					endScanLocal,
					portObjectDiscloserLocal,
					basePortBanTabLocal,
					rstpPortModelLocal,
					basePortTableModelLocal,
					sensorDataLocal,
					categoryEditableBucketLocal,
					signalSourceLocal,
					alarmStatusModelLocal,
					graphDataBucketLocal);
		}
		else if (keyIn == ComponentKind.RSTP_SENSOR)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// RSTP_SENSOR, ALARM_STATUS and RSTP_COUNTERS are built alike. Each gets the
			// RSTP_CAPABILITY model cast to RstpPortModel, the poller, the scheduler and the
			// shared poll interval.
			RstpPortModel rstpPortModelLocal = (RstpPortModel) getComponent(ComponentKind.RSTP_CAPABILITY);
			RstpSensorModel modelLocal = new RstpSensorModel(
					sd,
					self.getPoller(), self.getScheduler(),
					rstpPortModelLocal);
			modelLocal
					.setPollInterval(4000);
			retval = modelLocal;
		}
		else if (keyIn == ComponentKind.ALARM_STATUS)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			RstpPortModel rstpPortModelLocal = (RstpPortModel) getComponent(ComponentKind.RSTP_CAPABILITY);
			AlarmStatusSensorModel modelLocal = new AlarmStatusSensorModel(
					sd,
					self.getPoller(), self.getScheduler(),
					rstpPortModelLocal);
			modelLocal
					.setPollInterval(4000);
			retval = modelLocal;
		}
		else if (keyIn == ComponentKind.RSTP_COUNTERS)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			RstpPortModel rstpPortModelLocal = (RstpPortModel) getComponent(ComponentKind.RSTP_CAPABILITY);
			RstpCounterModel modelLocal = new RstpCounterModel(
					sd,
					self.getPoller(), self.getScheduler(),
					rstpPortModelLocal);
			modelLocal
					.setPollInterval(4000);
			retval = modelLocal;
		}
		else if (keyIn == ComponentKind.GRAPH_DATA)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// GRAPH_DATA asks for no other kind, only the poller, repository and device.
			// SENSOR_DATA, PORT_SUMMARY, PORT_DETAILS, PORT_GRAPH and RSTP_VIEW all request it.
			retval = new ScopePanel(sd,
					self.getPoller(), self.getRepository(), self
							.getDevice());
		}
		else if (keyIn == ComponentKind.ETHERNET_HISTORY)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// The history branch pairs a quarter-hour chain with a daily chain. Both read the same
			// date-and-time model, history store and history scheduler, all taken from PRIMARY
			// slots.
			DateAndTimeValueInterface dateAndTimeLocal = (DateAndTimeValueInterface) findComponent(
					ComponentKind.DATE_AND_TIME, ComponentSlot.PRIMARY);
			SensorSource historyStoreLocal = (SensorSource) self
					.findComponent(ComponentKind.HISTORY_STORE, ComponentSlot.PRIMARY);
			HistoryView historySchedulerLocal = (HistoryView) self
					.findComponent(ComponentKind.HISTORY_SCHEDULER, ComponentSlot.PRIMARY);
			// Each chain gets its own last-index holder, so the two sensors never share an index.
			OwnedPanel qHourIndexLocal = new OwnedPanel(sd,
					self.getPoller(), self.getScheduler(),
					new ManagedIntegerValue("Ethernet QHour last index",
							Attributes2.QHOUR_LAST_INDEX, new VersionNumber(0), true));
			OwnedPanel dayIndexLocal = new OwnedPanel(sd,
					self.getPoller(), self.getScheduler(),
					new ManagedIntegerValue("Ethernet Day last index",
							Attributes2.DAY_LAST_INDEX, new VersionNumber(0), true));
			// The day sensor is paired with the day index and secondFactory, and the quarter-hour
			// sensor with its own index and firstFactory. Swapping either pairing would hand a
			// sensor the other period's index or factory.
			BucketSensorModel daySensorLocal = new BucketSensorModel(sd,
					self.getAddress(), self.getScheduler(), dateAndTimeLocal,
					dayIndexLocal, BucketSensorModel.secondFactory);
			BucketSensorModel qHourSensorLocal = new BucketSensorModel(sd,
					self.getAddress(), self.getScheduler(), dateAndTimeLocal,
					qHourIndexLocal, BucketSensorModel.firstFactory);
			// 672 quarter-hour samples and 30 daily samples
			PeriodDataService qHourHistoryLocal = new PeriodDataService(sd,
					qHourSensorLocal, 672, historyStoreLocal,
					historySchedulerLocal, SwitchRole.NONE);
			// 672 is 7 × 96 quarter-hours, so the quarter-hour history spans one week. Both
			// histories use SwitchRole.NONE.
			PeriodDataService dayHistoryLocal = new PeriodDataService(sd,
					daySensorLocal, 30, historyStoreLocal,
					historySchedulerLocal, SwitchRole.NONE);
			// The monitor takes the quarter-hour history first and the day history second.
			retval = new DualModelMonitor(sd, qHourHistoryLocal,
					dayHistoryLocal);
		}
		else if (keyIn == ComponentKind.EVENT_TABLE)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			// The PHY_MODEL result is cast to Registry, so whatever that kind yields must
			// implement Registry.
			Registry clockPropertiesLocal = (Registry) getComponent(ComponentKind.PHY_MODEL);
			ValueListener valueListenerLocal = (ValueListener) self.getComponent(ComponentKind.VALUE_LISTENER);
			PhysicalStatusModel statusLocal = (PhysicalStatusModel) self
					.findComponent(ComponentKind.PHYSICAL_STATUS, ComponentSlot.PRIMARY);
			PhysicalLocation locationLocal = self.getDevice()
					.getPrimaryPhysicalLocation();
			String eventForwarderLocal = self.getEventPrefix();
			// The event table gets the descriptor's name in addition to the descriptor itself, and
			// the device's primary physical location.
			retval = new EventOidTable(
					sd.getName(), clockPropertiesLocal,
					valueListenerLocal, statusLocal, locationLocal,
					eventForwarderLocal, self.getDevice(), sd);
		}
		else if (keyIn == ComponentKind.CONTEXT_VIEW)
		{
			final ServiceDescriptor sd = sdIn;
			final ComponentFactory2 self = this;
			ContextProvider contextProviderLocal = (ContextProvider) findComponent(
					ComponentKind.CONTEXT_PROVIDER, ComponentSlot.PRIMARY);
			// Each time this kind is built, the context view gets a newly made ValueHolder4.
			retval = new ContextComponent(sd, self.getContext(),
					contextProviderLocal, self.getScheduler(),
					new ValueHolder4(new TextValue("")));
		}
		else if (keyIn == ComponentKind.ROUTE_SELECTION)
		{
			// Route selection, port config, RSTP settings and VLAN info are each built from only
			// the descriptor, the network context and the device.
			retval = new EthernetRouteModel(sdIn, getNetworkContext(), getDevice());
		}
		// The bridge port view's names for the card's port mode, route and frame size models.
		else if (keyIn == ComponentKind.PORT)
			retval = getComponent(ComponentKind.CHOICE_SELECTOR);
		else if (keyIn == ComponentKind.BUS)
			retval = getComponent(ComponentKind.ROUTE_SELECTION);
		else if (keyIn == ComponentKind.FRAME_SIZE)
			retval = getComponent(ComponentKind.MAX_PACKET_SIZE);
		else if (keyIn == ComponentKind.PORT_CONFIG)
			retval = new EthernetPortSettings(sdIn, getNetworkContext(), getDevice());
		else if (keyIn == ComponentKind.RSTP)
			retval = new EthernetRstpSettings(sdIn, getNetworkContext(), getDevice());
		else if (keyIn == ComponentKind.VLAN_INFO)
			retval = new EthernetVlanModel(sdIn, getNetworkContext(), getDevice());
		else
		{
			// Any key not matched above ends here, including null, because null equals none of the
			// constants.
			retval = createInheritedComponent(keyIn, sdIn);
		}
		return retval;
	}
	
	/**
	 * Starts from ".1.12" (DAC GE) and switches to ".1.7" when the device type is DAC ES.
	 * EventOID.makePrefix then combines that with whether the element is an IDU. The result is
	 * computed fresh on each call.
	 */
	private String getEventPrefix()
	{
		String prefixStr = new StringBuffer().append(".1.12")
				.toString();
		// CHECKSTYLE:OFF
		if (getDevice().getType().equals(
				ComponentType.DATA_ACCESS_CARD_ES)) // NOPMD
		// CHECKSTYLE:ON
		{
			prefixStr = new StringBuffer().append(".1.7").toString();
		}
		// The extended flag passed here is the same one PHY_MODEL uses to choose between the GE
		// and ES card types.
		return EventOID.makePrefix(
				getNetworkElement()
						.isExtended(),
				prefixStr);
	}
}
