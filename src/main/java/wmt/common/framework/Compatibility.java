package wmt.common.framework;

/**
 * How a connection suits the link it is made on: its unit fits the link's rate, does not, or the
 * question does not arise (a connection of neither tdm nor ethernet kind).
 */
public final class Compatibility
{
    public static final Compatibility COMPATIBLE = new Compatibility("The connection suits the link");
    public static final Compatibility INCOMPATIBLE = new Compatibility("The connection's unit does not suit the link's rate");
    public static final Compatibility NOT_APPLICABLE = new Compatibility("No unit of the connection is checked against the link");

    private final String description;

    private Compatibility(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }

    public String toString()
    {
        return description;
    }
}
