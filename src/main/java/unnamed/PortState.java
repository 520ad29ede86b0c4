package unnamed;

/** A port's state (PORT_STATE): code 0 is a port not in use, any other code a port in use. */
public final class PortState
{
    private final int code;

    public PortState(int code)
    {
        this.code = code;
    }

    /** Whether the port is in use. */
    public boolean isActive()
    {
        return code != 0;
    }
}
