package wmt.common.framework;

import unnamed.MediaKind;

/**
 * Direction or kind of the ports a circuit connects: which way the traffic goes (IN, OUT, BOTH,
 * EAST, WEST...), which side it is on (PRIMARY, SECONDARY, LOCAL, REMOTE) or what kind of
 * port carries it (MAIN, AUXILIARY, WAYSIDE, ETHERNET...). Ordered as declared.
 */
public final class PortDirection implements Comparable, PortGroup {
    public static final PortDirection ANY = new PortDirection("ANY", 0);
    public static final PortDirection AUXILIARY = new PortDirection("AUXILIARY", 2);
    /** The auxiliary circuit type under its short name. */
    public static final PortDirection AUX = AUXILIARY;
    public static final PortDirection BACKPLANE = new PortDirection("BACKPLANE", 3);
    public static final PortDirection BIDIRECTIONAL = new PortDirection("BIDIRECTIONAL", 4);
    public static final PortDirection BOTH = new PortDirection("BOTH", 5);
    public static final PortDirection DEFAULT = new PortDirection("DEFAULT", 6);
    public static final PortDirection DEFAULT_DIRECTION = new PortDirection("DEFAULT_DIRECTION", 7);
    public static final PortDirection EAST = new PortDirection("EAST", 8);
    public static final PortDirection ETHERNET = new PortDirection("ETHERNET", 9);
    public static final PortDirection EXCLUSIVE = new PortDirection("EXCLUSIVE", 10);
    public static final PortDirection IN = new PortDirection("IN", 11);
    public static final PortDirection INBOUND = new PortDirection("INBOUND", 12);
    public static final PortDirection INPUT = new PortDirection("INPUT", 13);
    public static final PortDirection LOCAL = new PortDirection("LOCAL", 14);
    public static final PortDirection MAIN = new PortDirection("MAIN", 15);
    public static final PortDirection MIDSPAN = new PortDirection("MIDSPAN", 16);
    public static final PortDirection OUT = new PortDirection("OUT", 17);
    public static final PortDirection OUTPUT = new PortDirection("OUTPUT", 18);
    public static final PortDirection PRIMARY = new PortDirection("PRIMARY", 19);
    public static final PortDirection REMOTE = new PortDirection("REMOTE", 20);
    public static final PortDirection SECONDARY = new PortDirection("SECONDARY", 21);
    public static final PortDirection STANDARD = new PortDirection("STANDARD", 22);
    public static final PortDirection SYNC = new PortDirection("SYNC", 23);
    public static final PortDirection TDM = new PortDirection("TDM", 24);
    public static final PortDirection UNSET = new PortDirection("UNSET", 25);
    public static final PortDirection UNSUPPORTED = new PortDirection("UNSUPPORTED", 26);
    public static final PortDirection WAYSIDE = new PortDirection("WAYSIDE", 27);
    public static final PortDirection WEST = new PortDirection("WEST", 28);
    public static final PortDirection primary = PRIMARY;

    private final String name;
    private final int order;

    private PortDirection(String name, int order) {
        this.name = name;
        this.order = order;
    }

    private static final PortDirection[] ALL = {ANY, AUX, AUXILIARY, BACKPLANE, BIDIRECTIONAL, BOTH, DEFAULT,
        DEFAULT_DIRECTION, EAST, ETHERNET, EXCLUSIVE, IN, INBOUND, INPUT, LOCAL, MAIN, MIDSPAN, OUT, OUTPUT,
        PRIMARY, REMOTE, SECONDARY, STANDARD, SYNC, TDM, UNSET, UNSUPPORTED, WAYSIDE, WEST};

    /** The direction with the code (its place in the order above); UNSET for an unknown code. */
    public static PortDirection forCode(int code) {
        return code >= 0 && code < ALL.length ? ALL[code] : UNSET;
    }

    /** The direction's code, as forCode reads it. */
    public int getCode() {
        return order;
    }

    public String getName() {
        return name;
    }

    /** Equal directions match, and ANY, BOTH and BIDIRECTIONAL match every direction. */
    public boolean matches(PortDirection other) {
        return this == other || isWildcard() || other.isWildcard();
    }

    /** Whether circuits of this type conflict with one of the types given: auxiliary and secondary circuits exclude each other. */
    public boolean matches(java.util.Collection others) {
        return this == AUXILIARY && others.contains(SECONDARY) || this == SECONDARY && others.contains(AUXILIARY);
    }

    /** As a PortGroup: another direction that this one matches. */
    public boolean isCompatibleWith(Object request) {
        return request instanceof PortDirection && matches((PortDirection) request);
    }

    private boolean isWildcard() {
        return this == ANY || this == BOTH || this == BIDIRECTIONAL;
    }

    /** The kinds of traffic circuits of this type carry. */
    public MediaKind[] getMediaKinds() {
        if (this == TDM) return new MediaKind[] {MediaKind.tdm};
        if (this == ETHERNET) return new MediaKind[] {MediaKind.ethernet};
        if (this == AUXILIARY) return new MediaKind[] {MediaKind.aux};
        if (this == WAYSIDE) return new MediaKind[] {MediaKind.wayside};
        if (this == SYNC) return new MediaKind[] {MediaKind.sync};
        if (this == STANDARD || this == PRIMARY || this == SECONDARY || this == MAIN) return new MediaKind[] {MediaKind.tdm, MediaKind.ethernet};
        return MediaKind.all();
    }

    public MediaKind[] getTypes() {
        return getMediaKinds();
    }

    public MediaKind[] getValue() {
        return getMediaKinds();
    }

    /** Sizes of the main circuit types are the terminal's own; a change is written back to it. */
    public boolean isExternal() {
        return this == STANDARD || this == PRIMARY || this == SECONDARY || this == MAIN;
    }

    /** Sizes of the other circuit types are kept in the editor until applied. */
    public boolean isCached() {
        return !isExternal();
    }

    public int compareTo(Object o) {
        return order - ((PortDirection) o).order;
    }

    public String toString() {
        return name;
    }
}
