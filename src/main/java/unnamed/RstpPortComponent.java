package unnamed;

import wmt.common.framework.AttributedEvent;
import wmt.common.framework.ServiceComponentBase;
import wmt.common.framework.ServiceDescriptor;

/**
 * The RSTP_PORT_VIEW model: the RSTP settings of the two Ethernet channels (read and written by
 * ChannelRstpPage), under the unit's Ethernet mode. A channel is in use when the mode gives it
 * ports.
 */
public final class RstpPortComponent extends ServiceComponentBase implements IntMapper
{
    private final RstpPortModel capability;
    private final CategoryBucketComponent mode;
    private ChannelRstpSetting[] channelSettings = {
        new ChannelRstpSetting("C0", false), new ChannelRstpSetting("C1", false)
    };

    public RstpPortComponent(ServiceDescriptor descriptor, RstpPortModel capability, CategoryBucketComponent mode)
    {
        super(descriptor);
        this.capability = capability;
        this.mode = mode;
        addServiceDependencies(capability, false, true);
        addServiceDependencies(mode, false, true);
        addMonitoredModel(mode, true);
    }

    protected void onMonitoredModelChange(AttributedEvent event)
    {
        notifyModelChangeListeners();
    }

    public RstpPortModel getCapability()
    {
        return capability;
    }

    public EthernetType getEthernetType()
    {
        return mode == null ? null : mode.getMode();
    }

    /** The number of ports the Ethernet mode gives channel index (0 when it has none). */
    public int map(int index)
    {
        EthernetType type = getEthernetType();
        if (type == null || index < 0 || index >= type.getComponents().length)
        {
            return 0;
        }
        return Integer.bitCount(type.getComponents()[index].toBitmask());
    }

    public synchronized ChannelRstpSetting[] getChannelSettings()
    {
        return channelSettings;
    }

    public void setChannelSettings(ChannelRstpSetting[] settings)
    {
        synchronized (this)
        {
            channelSettings = settings;
        }
        notifyModelChangeListeners();
    }
}
