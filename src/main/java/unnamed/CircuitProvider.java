/*
 * Builds a controller and primary and secondary component panels for a port slot, with a readiness
 * check.
 */
package unnamed;

public interface CircuitProvider
{
    public abstract SelectionToggle createController(PortSlot porttableentry);

    public abstract ComponentPanel createPrimary(PortSlot porttableentry);

    public abstract ComponentPanel createSecondary(PortSlot porttableentry);

    public abstract boolean isReady();
}
