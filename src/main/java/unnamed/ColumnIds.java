package unnamed;

/**
 * The columns a port channel's bridge entries are read from (ProtectionLimits): the limits table's
 * two columns, read a row a port channel, and the requirement objects of a channel and of a port,
 * read at the port channel's instance. Each is looked up by name in the object definitions, as
 * Attributes2's are.
 */
final class ColumnIds
{
    static final ColumnInfo
        lowerLimit = get("LOWER_LIMIT"),
        upperLimit = get("UPPER_LIMIT"),
        channelRequirement = get("CHANNEL_REQUIREMENT"),
        portRequirement = get("PORT_REQUIREMENT");

    private ColumnIds()
    {
    }

    private static ColumnInfo get(String name)
    {
        return ObjectDefinitions.getInstance().getObject(name);
    }
}
