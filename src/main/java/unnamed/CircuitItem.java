package unnamed;

import wmt.common.framework.ChangeListener2;

/**
 * One circuit of the terminal's circuit list: C1 for the row of index 1, and so on, with the name
 * the terminal holds for it, which the circuit's port label replaces on display. A row whose name
 * is empty is a removed circuit.
 */
public final class CircuitItem implements Configurable
{
    private final String name;
    private final StringManagedObject label;
    private final ManagedObjectList options;

    CircuitItem(ChangeListener2 listener, VersionNumber version)
    {
        name = "C" + version.getPartValue(version.getPartCount() - 1);
        label = new StringManagedObject("Circuit Name", Attributes2.CIRCUIT_NAME, version, true);
        options = new ManagedObjectList(listener);
        options.addObject(label);
    }

    public final String getName()
    {
        return name;
    }

    public final StringManagedObject getLabelModel()
    {
        return label;
    }

    public final boolean isRemoved()
    {
        return label.getValue().length() == 0;
    }

    public final ManagedObjectList getOptions()
    {
        return options;
    }
}
