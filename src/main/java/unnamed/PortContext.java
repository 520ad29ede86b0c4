package unnamed;

/**
 * An entry of a port list in the circuit connection panel: a port by number and name, the "none"
 * entry that stands for every port, or the entry that stands for a range of ports.
 */
public final class PortContext
{
    /** The number the range entry carries; no real port has it. */
    private static final int RANGE = 8888;

    private final int number;
    private final String name;
    private boolean connected;

    public PortContext(int number, String name)
    {
        this.number = number;
        this.name = name;
    }

    /** The entry for no particular port, which stands for all of them. */
    public static PortContext none()
    {
        return new PortContext(0, "None");
    }

    public int getNumber()
    {
        return number;
    }

    public boolean isRange()
    {
        return number == RANGE;
    }

    public boolean isWildcard()
    {
        return number == 0;
    }

    /** Whether the entry is not a single real port. */
    public boolean isFixed()
    {
        return isRange() || isWildcard();
    }

    public boolean isConnected()
    {
        return connected;
    }

    public String toString()
    {
        return name;
    }
}
