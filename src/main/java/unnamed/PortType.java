/*
 * An encoded enumeration of port types. It has fixed instances for default, east, west, ring, C1,
 * C2 and all tributaries, plus tributary instances that are made on demand and cached by index.
 * Each instance keeps a display name and a map from media kind to connection type, built from its
 * pairs. Several public constants are aliases of one instance, so identity tests treat them alike.
 * A codec over the class is built after all the constants above it are created.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import wmt.common.framework.ConnectionType;

public final class PortType extends EncodedEnum {
    static
    {
        // Must run before firstTributary is set further down, since static initialisers run in
        // textual order and tributaryOf needs the cache.
        tributaryCache = new HashMap();
    }

    public PortType(int i, String s, Pair... pairs) {
        super(s, i);
        connectorMap = new HashMap();
        displayName = s;
        for (int j = 0; j < pairs.length; j++) {
            Pair d = pairs[j];
            // A later pair with the same media kind replaces an earlier one.
            connectorMap.put(d._x, d._y);
        }

    }

    public static PortType fromIndex(int i) {
        PortType ret = null;
        // Index 0 gives C1; any other index, negative ones included, gives C2.
        if (i == 0) {
            ret = c1;
        } else {
            ret = PortType.c2;
        }
        return ret;
    }

    public final String toString() {
        return displayName;
    }

    public final boolean isCType() {
        return this == c1 || this == c2;
    }

    public final boolean isDirectional() {
        return this == east || this == west;
    }

    public final int compareByName(PortType wpt) {
        return getName().compareTo(wpt.getName());
    }

    public final boolean isRing() {
        return this == ring;
    }

    public final boolean isSimpleType() {
        return isRing() || isDirectional();
    }

    public static PortType tributaryOf(int i) {
        // Each tributary is created once and then reused, so identity comparison holds:
        // tributaryOf(2) has encoding 102 and the name Trib 3.
        PortType ret = (PortType) tributaryCache.get(Boxing.boxInt(i));
        if (ret == null) {
            ret = new PortType(i + 100, "Trib " + (i + 1));
            tributaryCache.put(Boxing.boxInt(i), ret);
        }
        return ret;
    }

    /**
     * Fixed types use encodings 0 to 6, so only tributaries reach 100.
     */
    public final boolean isTributary() {
        return getEncoding() >= 100;
    }

    public static List allTypes() {
        List ret = new ArrayList();
        for (int i = 0; i < 2; i++) {
            ret.add(fromIndex(i));
        }

        // Tributaries follow C1 and C2 in the hash map's unspecified order, and only those created
        // so far are listed; Trib 1 is always among them through firstTributary.
        ret.addAll(tributaryCache.values());
        return ret;
    }

    public static final PortType defaultType = new PortType(0, "DEFAULT");
    public static final PortType DEFAULT = defaultType;
    public static final PortType ring = new PortType(3, "Ring", new Pair[]{
            Pair.create(MediaKind.ethernet, ConnectionType.RING), Pair.create(MediaKind.tdm, ConnectionType.RING)
    });
    public static final PortType east = new PortType(1, "East", new Pair[]{
            Pair.create(MediaKind.ethernet, ConnectionType.RING_EXCESS_EAST), Pair.create(MediaKind.tdm, ConnectionType.RING_EXCESS_EAST),
                          Pair.create(MediaKind.aux, ConnectionType.AUXILIARY_EXCESS_EAST), Pair.create(MediaKind.wayside, ConnectionType.WAYSIDE_EAST)
    });

    public static final PortType west = new PortType(2, "West", new Pair[]{
            Pair.create(MediaKind.ethernet, ConnectionType.RING_EXCESS_WEST), Pair.create(MediaKind.tdm, ConnectionType.RING_EXCESS_WEST),
                          Pair.create(MediaKind.aux, ConnectionType.AUXILIARY_EXCESS_WEST), Pair.create(MediaKind.wayside, ConnectionType.WAYSIDE_WEST)
    });

    public static final PortType c1 = new PortType(4, "C1");
    public static final PortType c2 = new PortType(5, "C2");
    public static final PortType firstTributary = tributaryOf(0);
    public static final EnumCodec subconnectableDescriptor;
    private static Class enumType;

    // Other names the callers use: NONE and SIMPLE name no particular port of a connectable, and
    // a ring is made of its two segments, east and west.
    public static final PortType NONE = defaultType;
    /**
     * SIMPLE, NONE and modeType are the default instance itself, so isValid is false for each and
     * == cannot tell them apart.
     */
    public static final PortType SIMPLE = defaultType;
    /** The key of a connectable-wide value, such as its aggregation mode. */
    public static final PortType modeType = defaultType;
    public static final PortType ringType = ring;
    public static final PortType firstSegmentType = east;
    public static final PortType secondSegmentType = west;
    public static final PortType MAX_STANDARD = c1;
    /** All the tributaries of a connectable at once. */
    public static final PortType allTributaries = new PortType(6, "All tributaries");

    /** A real port, not the default one. */
    public final boolean isValid() {
        return this != defaultType;
    }

    /** The C ports carry traffic through the terminal (DPP pass-through). */
    public final boolean isPassThrough() {
        return isCType();
    }

    /** A ring port is shared by the circuits of both its segments and is the same terminal-wide. */
    public final boolean isShared() {
        return isRing();
    }

    /**
     * Same test as isRing and isShared.
     */
    public final boolean isGlobal() {
        return isRing();
    }

    static
    {
        // Placed last so that it runs after every constant above is created; enumType is filled
        // lazily with PortType's class.
        subconnectableDescriptor = new EnumCodec("Subconnectable", PortType.enumType != null ? PortType.enumType : (PortType.enumType = new PortType[0].getClass().getComponentType()), new UnknownPortTypeFactory());
    }

    private final String displayName;
    private final Map connectorMap;
    private static final Map tributaryCache;

}
