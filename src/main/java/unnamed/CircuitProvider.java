package unnamed;

/**
 * Builds the controller and the primary and secondary panels for one port entry.
 */
public interface CircuitProvider
{
    public abstract SelectionToggle createController(PortEntry porttableentry);

    public abstract ComponentPanel createPrimary(PortEntry porttableentry);

    public abstract ComponentPanel createSecondary(PortEntry porttableentry);

    public abstract boolean isReady();
}
