package unnamed;

import wmt.common.framework.EditableServiceComponent;
import wmt.common.framework.ServiceDescriptor;

public final class ChannelSettingsPanel extends EditableServiceComponent implements StateAccessor, IoPortModel
{
    public ChannelSettingsPanel(ServiceDescriptor descriptor, TopologyManager services)
    {
        super(descriptor);
        this.services = services;
        addServiceDependencies(services);
    }

    public final OspfAreaId getFirst()
    {
        return settings;
    }

    /**
     * The scheme is stored and the view refreshed only when it changes. applyOutput is called
     * every time, even when the scheme is unchanged.
     */
    public final void setOutput(OspfAreaId scheme, boolean reset)
    {
        if( settings==null || !settings.equals(scheme) )
        {
            settings = scheme;
            refresh(reset);
        }
        this.services.setConfig(scheme);
    }

    @Override
    public final AreaMode getSecond()
    {
        return input;
    }

    /**
     * @param enabled If false, then the default scheme is shown.
     */
    public final void setOutputEnabled(boolean enabled, boolean reset)
    {
        this.outputEnabled = enabled;
        if(!enabled)
            setOutput(DEFAULT, reset);
    }

    public final boolean isOutputEnabled()
    {
        return outputEnabled;
    }

    public final void setEnabled(boolean enabled, boolean reset)
    {
        setOutputEnabled(enabled, reset);
    }

    public final boolean isEnabled()
    {
        return isOutputEnabled();
    }

    public final void setInput(AreaMode input, boolean reset)
    {
        if( this.input==null || !this.input.equals(input) )
        {
            this.input = input;
            refresh(reset);
        }
    }

    /**
     * Sets the scheme and the input mode together. An empty scheme is replaced by the default of the topology manager.
     */
    public final void setBoth(OspfAreaId scheme, AreaMode mode)
    {
        // A scheme equal to a new OspfAreaId counts as empty and is replaced by the
        // manager's default output.
        if( new OspfAreaId().equals(scheme) )
        {
            scheme = this.services.getConfig();
        }
        setOutput(scheme, false);
        // If that default is itself empty, output is disabled, and DEFAULT is applied a second
        // time. Every step here passes reset as false.
        boolean enabled = !scheme.isZero();
        setOutputEnabled(enabled, false);
        setInput(mode, false);
    }

    private OspfAreaId settings;
    private AreaMode input;
    private boolean outputEnabled = false;
    private static final OspfAreaId DEFAULT = new OspfAreaId();
    private final TopologyManager services;
}
