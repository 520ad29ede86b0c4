package unnamed;

import java.util.List;

import wmt.common.framework.PortDirection;

/**
 * The names of a bundle of circuits: the bundle's own name and one name a circuit, in slot order.
 */
public final class CircuitName
{
    private final String name;
    private final List circuitNames;

    public CircuitName(String name, List circuitNames)
    {
        this.name = name;
        this.circuitNames = circuitNames;
    }

    /** A bundle of the size, its circuits named after it. */
    public CircuitName(String name, int size)
    {
        this(name, defaultNames(name, 0, size, new java.util.ArrayList()));
    }

    /** The names of unconnected ranges: none, none able to pass through (DPP), passing through. */
    public static final CircuitName NONE = new CircuitName("", new java.util.ArrayList());
    public static final CircuitName NONE_DPP = new CircuitName("", new java.util.ArrayList());
    public static final CircuitName PASSTHROUGH = new CircuitName("Pass through", new java.util.ArrayList());

    private static List defaultNames(String bundle, int from, int size, List names)
    {
        for (int i = from; i < size; i++)
        {
            names.add(getDefaultCircuitName(bundle, i + 1));
        }
        return names;
    }

    /** The bundle resized: circuits dropped from the end, or added with default names. */
    public CircuitName makeSize(int size)
    {
        List names = new java.util.ArrayList(circuitNames.subList(0, Math.min(size, circuitNames.size())));
        return new CircuitName(name, defaultNames(name, names.size(), size, names));
    }

    public String getName()
    {
        return name;
    }

    public List getCircuitNames()
    {
        return circuitNames;
    }

    public String getCircuitName(int index)
    {
        return (String) circuitNames.get(index);
    }

    /** The name circuit number of a bundle gets when it has none of its own, e.g. "East 2". */
    public static String getDefaultCircuitName(String bundle, int number)
    {
        return bundle + " " + number;
    }

    /** The name a bundle in the direction gets when it has none of its own. */
    public static String getDefaultName(PortDirection direction, int number)
    {
        return number == 0 ? String.valueOf(direction) : direction + " " + number;
    }

    /** Whether the value names nothing: null, or blank. */
    public static boolean isNone(Object value)
    {
        return value == null || value.toString().trim().length() == 0;
    }

    /** Whether the value is an unconnected range: none (null or blank), or passing through. */
    public static boolean isUnconnected(Object value)
    {
        return isNone(value) || value == PASSTHROUGH;
    }

    public String toString()
    {
        return name;
    }

    /** The bundle with only the circuits from start to end (inclusive). */
    public CircuitName extract(int start, int end)
    {
        return new CircuitName(getName(), new java.util.ArrayList(getCircuitNames().subList(start, end + 1)));
    }
}
