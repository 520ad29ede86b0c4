package unnamed;

/**
 * The views of the ports on the Ethernet mode screen: each port is shown by its labelled panel,
 * with a check box for its enabled value where that can be edited, and no secondary panel.
 */
final class DefaultCircuitProvider implements CircuitProvider
{
    private final PortSet ports;

    DefaultCircuitProvider(PortSet ports)
    {
        this.ports = ports;
    }

    public final ComponentPanel createPrimary(PortSlot port)
    {
        return new ComponentPanel(port);
    }

    public final ComponentPanel createSecondary(PortSlot port)
    {
        return null;
    }

    public final SelectionToggle createController(PortSlot port)
    {
        if (!port.isEnabledEditable())
            return null;
        SelectionToggle toggle = new SelectionToggle();
        toggle.bindModel(port.getEnabled());
        return toggle;
    }

    /** The screen shows the group legend, not a chooser. */
    public final boolean isReady()
    {
        return false;
    }
}
