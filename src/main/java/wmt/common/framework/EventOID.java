package wmt.common.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Identifier of an event or alarm object of the terminal: a dotted list of numbers such as
 * "7.3.1.2.4". OIDs order by their numbers from the left.
 */
public final class EventOID implements Comparable, NodeWrapper {
    private final String dotted;
    private final int[] parts;

    public EventOID(String dotted) {
        this.dotted = dotted;
        String[] p = dotted.startsWith(".") ? dotted.substring(1).split("\\.") : dotted.split("\\.");
        parts = new int[p.length];
        for (int i = 0; i < p.length; i++) parts[i] = Integer.parseInt(p[i].trim());
    }

    public EventOID(int[] parts) {
        this.parts = (int[]) parts.clone();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < parts.length; i++) s.append(i == 0 ? "" : ".").append(parts[i]);
        dotted = s.toString();
    }

    /** Completes a relative OID (starting with ".") under the remote (7.4) or the local (7.3) root. */
    public static String makePrefix(boolean remote, String oid) {
        return (remote ? "7.4" : "7.3") + oid;
    }

    /** The OIDs; each relative one is taken under both roots. */
    public static List makeList(String... oids) {
        List list = new ArrayList();
        for (int i = 0; i < oids.length; i++) {
            if (oids[i].startsWith(".")) {
                list.add(new EventOID(makePrefix(false, oids[i])));
                list.add(new EventOID(makePrefix(true, oids[i])));
            } else {
                list.add(new EventOID(oids[i]));
            }
        }
        return list;
    }

    /** base.first+suffix to base.last+suffix, e.g. ("7.4.1.13", ".3", 1, 3) gives 7.4.1.13.1.3 to 7.4.1.13.3.3. */
    public static List<EventOID> createRange(String base, String suffix, int first, int last) {
        List<EventOID> list = new ArrayList<EventOID>();
        for (int i = first; i <= last; i++) list.add(new EventOID(base + "." + i + suffix));
        return list;
    }

    /** The OID one level up ("7.3.1" for "7.3.1.2"): where an alarm tree places the entry; null for a one-part OID. */
    public EventOID getParent() {
        return parts.length < 2 ? null : new EventOID(java.util.Arrays.copyOf(parts, parts.length - 1));
    }

    public String getDotString() {
        return dotted;
    }

    public int compareTo(Object o) {
        int[] other = ((EventOID) o).parts;
        for (int i = 0; i < parts.length && i < other.length; i++)
            if (parts[i] != other[i]) return parts[i] < other[i] ? -1 : 1;
        return parts.length - other.length;
    }

    public boolean equals(Object o) {
        return o instanceof EventOID && java.util.Arrays.equals(parts, ((EventOID) o).parts);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(parts);
    }

    public String toString() {
        return dotted;
    }
}
