/*
 * Builds the framework components a device needs, choosing them by kind. createComponent takes the
 * branch for the requested ComponentKind, reads typed settings through getSetting and other
 * components through getComponent, and wires them to the device from getDevice. Several kinds rely
 * on others. CONFIG_POLLER feeds the radio poller, the direct sensor poller and the poll
 * component, and POLL_COMPONENT also needs BUCKET_MODEL and PAIR_COMPONENT. Many branches cast the
 * device to BusHandle, and PATH_SYNCHRONIZER casts it to LinkComponent, so a device of another
 * type makes those kinds throw ClassCastException.
 */
package unnamed;

import wmt.common.components.ChannelSetting;
import wmt.common.components.CompoundPairComponent;
import wmt.common.components.DeviceDetailPanel;
import wmt.common.components.DeviceStatusComponent;
import wmt.common.components.OnlineLockPanelFactory;
import wmt.common.components.PollComponent;
import wmt.common.components.PortPairComponent;
import wmt.common.components.PortSettingsPanel;
import wmt.common.components.PortSource;
import wmt.common.components.ThresholdPairComponent;
import wmt.common.framework.BusHandle;
import wmt.common.framework.ComponentOptions;
import wmt.common.framework.DeviceContext;
import wmt.common.framework.FrameworkComponent;
import wmt.common.framework.Keyed;
import wmt.common.framework.LinkComponent;
import wmt.common.framework.NamedContainer;
import wmt.common.framework.PathSynchronizer;
import wmt.common.framework.PortNode;
import wmt.common.sensormodels.BucketModel;
import wmt.common.sensormodels.SensorSettings;
import wmt.common.sensormodels.SeverityPair;
import wmt.common.sensormodels.SeverityValueInterface;
import wmt.radiodist.sensormodels.DirectSensorPoller;
import wmt.radiodist.sensormodels.RadioPoller;
import wmt.radiodist.sensormodels.SensorValueModel;

/**
 * A factory to create components needed for operation of a device.
 *
 */
 public abstract class SystemComponentFactory
    extends ComponentFactoryBase
{
    /**
     * Creates a ComponentFactory
     *
     * @param scope      the group of which the factory's component is a member
     * @param all        the loader of the factory's components
     * @param context    the device context
     * @param owner      the parent of the factory's component
     * @param primary    the port node of the factory's component
     * @param options    the options for creating components
     */
    public SystemComponentFactory(final ChangeNotifier scope, final ComponentLoader all,final DeviceContext context,final Keyed owner,final PortNode primary,final ComponentOptions options)
    {
        // All six arguments go to the base class unchanged, and this class keeps no fields of its
        // own, so every lookup in createComponent goes through inherited methods.
        super(scope, all, context, owner, primary, options);
    }

    /**
     * Creates the component.
     *
     * @param kind        the component type to create
     * @param owner       the owner of the component
     * @return the created component, or null for an unknown type
     */
    protected FrameworkComponent createComponent(final ComponentKind kind, final NamedContainer owner)
    {
        // Stays null when no branch matches, which is how an unknown kind reaches the caller; the
        // branches exclude each other, so each call assigns this at most once.
        FrameworkComponent component = null;

        if (kind == ComponentKind.SEVERITY_VALUE)
        {
            // Both severity values come from the same kind and differ only in key; a setting of
            // another type throws ClassCastException here rather than later inside SeverityPair.
            SeverityValueInterface major   = (SeverityValueInterface) getSetting(ComponentKind.SEVERITY_VALUE, SettingKey.PRIMARY  );
            SeverityValueInterface minor   = (SeverityValueInterface) getSetting(ComponentKind.SEVERITY_VALUE, SettingKey.SECONDARY);

            component = new SeverityPair(owner, major, minor);
        }
        else if (kind == ComponentKind.COMPOUND_SENSOR)
        {
            // The two sensor values are read under the alias kind and the derivation under
            // DEVICE_DETAIL with the tertiary key, so those settings must be registered under
            // exactly these kinds for this branch to work.
            ValueSetting              primary   = (ValueSetting)        getSetting(ComponentKind.COMPOUND_SENSOR_ALIAS, SettingKey.PRIMARY  );
            ValueSetting              secondary = (ValueSetting)        getSetting(ComponentKind.COMPOUND_SENSOR_ALIAS, SettingKey.SECONDARY);
            ValueSetting            derivation = (ValueSetting)        getSetting(ComponentKind.DEVICE_DETAIL, SettingKey.TERTIARY);
            PortBinding                bind      = (PortBinding)         getSetting(ComponentKind.PORT_BINDING         , SettingKey.DEFAULT  );
            ThresholdSetting          di        = (ThresholdSetting)    getSetting(ComponentKind.THRESHOLD_SETTING      , SettingKey.DEFAULT  );

            // The port binding itself is not passed, only the value its getValue returns at the
            // moment of construction.
            component = new CompoundSensorComponent(owner, primary, secondary,derivation,bind.getValue(), di, getDevice());
        }
        else if (kind == ComponentKind.COMPOUND_SENSOR_ALIAS)
        {
            // No new object is built here; the alias resolves to whatever getComponent returns for
            // COMPOUND_SENSOR.
            component = getComponent(ComponentKind.COMPOUND_SENSOR);
        }
        else if (kind == ComponentKind.PATH_SYNCHRONIZER)
        {
            // The assert runs only with assertions enabled; otherwise a device that is not a
            // LinkComponent fails at the cast on the next line with ClassCastException.
            assert getDevice() instanceof LinkComponent;

            component = new PathSynchronizer(owner, (LinkComponent) getDevice());
        }
        else if (kind == ComponentKind.DEVICE_SELF)
        {
            // The device itself is returned as the component, so this kind creates no new object.
            component = getDevice();
        }
        else if (kind == ComponentKind.PAIR_COMPONENT)
        {
            // Flag, channel and sensor settings are fetched as a primary set and a secondary set
            // with matching kinds, and they are passed in that order, followed by the bus taken
            // from the device.
            FlagSetting        primaryGeneral   = (FlagSetting)        getSetting(ComponentKind.FLAG_SETTING, SettingKey.PRIMARY  );
            ChannelSetting     primaryChannel   = (ChannelSetting)     getSetting(ComponentKind.CHANNEL_SETTING, SettingKey.PRIMARY  );
            SensorSettings     primaryN         = (SensorSettings)     getSetting(ComponentKind.SENSOR_SETTINGS, SettingKey.PRIMARY  );
            FlagSetting      secondaryGeneral =(FlagSetting)         getSetting(ComponentKind.FLAG_SETTING, SettingKey.SECONDARY);
            ChannelSetting     secondaryChannel = (ChannelSetting)     getSetting(ComponentKind.CHANNEL_SETTING, SettingKey.SECONDARY);
            SensorSettings     secondaryN       =(SensorSettings)      getSetting(ComponentKind.SENSOR_SETTINGS, SettingKey.SECONDARY);

            component = new CompoundPairComponent(
                owner,
                primaryGeneral, primaryChannel, primaryN,
                secondaryGeneral, secondaryChannel, secondaryN,
                ((BusHandle) getDevice()).getBus()
            );
        }
        else if (kind == ComponentKind.DUAL_VALUE)
        {
            // DualValueComponent receives the owner's name as its first argument in addition to
            // the owner itself.
            Accessor        primary   = (Accessor)        getSetting(ComponentKind.DUAL_VALUE, SettingKey.PRIMARY);
            Accessor        secondary = (Accessor)        getSetting(ComponentKind.DUAL_VALUE, SettingKey.SECONDARY);
            component = new DualValueComponent(owner.getName(), primary, secondary, owner);
        }
        else if (kind == ComponentKind.RADIO_POLLER)
        {
            // The config poller is handed both to the RadioPoller and to the PollingComponent that
            // wraps it.
            ConfigPoller        device   = (ConfigPoller)        getComponent(ComponentKind.CONFIG_POLLER);
            RadioPoller poller = new RadioPoller(owner, getPrimaryPort(), getSecondaryPort(), device);
            poller.setSourceName(owner.getName());
            poller.setPollInterval(5000);
            // The calculator is set only after the PollingComponent exists, because
            // BucketCalculator takes that model as an argument; the component returned is the
            // wrapper, not the RadioPoller.
            PollingComponent model = new PollingComponent(owner, device, poller);
            model.setCalculator(new BucketCalculator(owner.getName(), getPrimaryPort(), getSecondaryPort(), model));
            component = model;
        }
        else if (kind == ComponentKind.BUCKET_MODEL)
        {
            // The DirectSensorPoller is returned with no wrapper, built from the config poller and
            // the ports from getPort and getSecondaryPort.
            ConfigPoller        model   = (ConfigPoller)        getComponent(ComponentKind.CONFIG_POLLER);
			DirectSensorPoller device = new DirectSensorPoller(
                owner, model, getPort(), getSecondaryPort()
            );
            device.setPollInterval(4000);
            component = device;
        }
        else if (kind == ComponentKind.DEVICE_DETAIL)
        {
            // This branch needs both the BUCKET_MODEL and RADIO_POLLER components plus three
            // settings, and each call gives the panel a new OnlineLockPanelFactory.
            BucketModel           model   = (BucketModel)        getComponent(ComponentKind.BUCKET_MODEL);
            PollingComponent poller  = (PollingComponent)getComponent(ComponentKind.RADIO_POLLER);
            PortSetting         ps      = (PortSetting)         getSetting(ComponentKind.PORT_SETTING  , SettingKey.DEFAULT);
            StatusSetting     status   = (StatusSetting)     getSetting(ComponentKind.STATUS_SETTING, SettingKey.DEFAULT);
            SensorValueModel       sensor   = (SensorValueModel)   getSetting(ComponentKind.SENSOR_MODEL  , SettingKey.DEFAULT);

            component = new DeviceDetailPanel(
                owner, model, poller, (BusHandle) getDevice(),
                ps, sensor, new OnlineLockPanelFactory(), status
            );
        }
        else if (kind == ComponentKind.CONFIG_POLLER)
        {
            // CONFIG_POLLER and DEVICE_STATUS both read the same CONFIG_MODEL setting with the
            // default key.
            ConfigModel       model   = (ConfigModel)       getSetting(ComponentKind.CONFIG_MODEL, SettingKey.DEFAULT);
            BusHandle            device = (BusHandle)             getDevice();

            component = new ConfigPoller(model, device, owner);
        }
        else if (kind == ComponentKind.POLL_COMPONENT)
        {
            // POLL_COMPONENT pulls in three other components, BUCKET_MODEL, CONFIG_POLLER and
            // PAIR_COMPONENT, so each of those kinds must be obtainable through getComponent for
            // this one to be built.
            BucketModel         model    = (BucketModel)        getComponent(ComponentKind.BUCKET_MODEL);
            ConfigPoller          poller   = (ConfigPoller)       getComponent(ComponentKind.CONFIG_POLLER);
            ValueBinding      dev      = (ValueBinding)     getSetting(ComponentKind.VALUE_BINDING, SettingKey.DEFAULT);
            PortBinding             bind     = (PortBinding)      getSetting(ComponentKind.PORT_BINDING , SettingKey.DEFAULT);
            CompoundPairComponent store    = (CompoundPairComponent) getComponent(ComponentKind.PAIR_COMPONENT);

            component = new PollComponent(
                owner, poller, model, dev, bind,
                (BusHandle) getDevice(), store
            );
        }
        else if (kind == ComponentKind.PORT_PAIR)
        {
            PortSource primaryD  = (PortSource)      getSetting(ComponentKind.PORT_SOURCE  , SettingKey.PRIMARY  );
            PortSettingsPanel    primary = (PortSettingsPanel) getSetting(ComponentKind.PORT_SETTINGS, SettingKey.PRIMARY  );
            PortSource secondaryD = (PortSource)      getSetting(ComponentKind.PORT_SOURCE  , SettingKey.SECONDARY);
            PortSettingsPanel    secondary = (PortSettingsPanel) getSetting(ComponentKind.PORT_SETTINGS, SettingKey.SECONDARY);

            // The constructor takes both sources first and then both panels, rather than the
            // primary pair followed by the secondary pair.
            component = new PortPairComponent(primaryD, secondaryD, primary, secondary, owner);
        }
        else if (kind == ComponentKind.DEVICE_STATUS)
        {
            ConfigModel  model  = (ConfigModel)  getSetting(ComponentKind.CONFIG_MODEL, SettingKey.DEFAULT);
            BusHandle device = (BusHandle) getDevice();

            // Only the device's status source is passed on, not the device itself.
            component = new DeviceStatusComponent(model, device.getStatusSource(), owner);
        }
        else if (kind == ComponentKind.THRESHOLD_PAIR)
        {
            // The raise side uses the primary keys of THRESHOLD_BINDING and VALUE_SOURCE, and the
            // clear side uses the secondary keys.
            StatusSetting      status    = (StatusSetting)      getSetting(ComponentKind.STATUS_SETTING   , SettingKey.DEFAULT  );
            ThresholdBinding raisePanel= (ThresholdBinding) getSetting(ComponentKind.THRESHOLD_BINDING, SettingKey.PRIMARY  );
            Accessor     raise = (Accessor)         getSetting(ComponentKind.VALUE_SOURCE      , SettingKey.PRIMARY  );
            ThresholdBinding clearPanel = (ThresholdBinding) getSetting(ComponentKind.THRESHOLD_BINDING, SettingKey.SECONDARY);
            Accessor      clear = (Accessor)         getSetting(ComponentKind.VALUE_SOURCE      , SettingKey.SECONDARY);

            component = new ThresholdPairComponent(
                owner, status, (BusHandle) getDevice(), raisePanel, raise, clearPanel, clear
            );
        }

        return component;
    }


    /** Gets the device that this factory's component operates upon.
        This method is a convenience called to avoid needing to cast type. */
    protected final BusHandle getSystem()
    {
        // Returns the same object as getDevice; a device that is not a BusHandle throws
        // ClassCastException here.
        return (BusHandle) getDevice();
    }
}
