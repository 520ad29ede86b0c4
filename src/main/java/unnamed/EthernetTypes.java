/*
 * Converts between port mode codes and EthernetType values. forScope wraps the scope's PORT_MODE
 * attribute in a binding whose Decoder reads and writes the type. A code below ALL's length picks
 * from ALL; any higher code picks from LAG_TYPES. forNode only builds the Scope first.
 */
package unnamed;

/**
 * The Ethernet type of a link, read from its port mode: the code is the type's place in
 * EthernetType.ALL followed by EthernetType.LAG_TYPES.
 */
public final class EthernetTypes
{
    private EthernetTypes()
    {
    }

    public static Accessor forScope(Scope scope)
    {
        return new ParameterBinding(scope.fetch(Attributes2.PORT_MODE), new Decoder());
    }

    public static Accessor forNode(Owner owner, HierarchyNode node)
    {
        return forScope(new Scope(owner, node));
    }

    private static final class Decoder implements ValueConverter
    {
        public Object create(Object code)
        {
            int i = ((DecimalValue) code).intValue();
            // Codes past ALL index LAG_TYPES from zero: with an ALL of length 3, code 4 gives
            // LAG_TYPES[1].
            return i < EthernetType.ALL.length ? EthernetType.ALL[i] : EthernetType.LAG_TYPES[i - EthernetType.ALL.length];
        }

        public Object toNumber(Object type)
        {
            // Matching is by identity (==), so only the very instances held in ALL or LAG_TYPES
            // get a code. Any other value reaches the throw.
            for (int i = 0; i < EthernetType.ALL.length; i++)
                if (EthernetType.ALL[i] == type)
                    return new DecimalValue(i);
            for (int i = 0; i < EthernetType.LAG_TYPES.length; i++)
                if (EthernetType.LAG_TYPES[i] == type)
                    return new DecimalValue(EthernetType.ALL.length + i);
            throw new IllegalArgumentException("Unknown Ethernet type " + type);
        }
    }
}
