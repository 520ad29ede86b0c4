/*
 * Parses a version string into integer segments and orders versions segment by segment, placing a
 * shorter version before a longer one that shares its prefix. The original text is kept only for
 * toString; equality and hash both work on the parsed segments, so they agree.
 */
package wmt.common.framework;

import java.util.StringTokenizer;

public final class VersionNumber implements Comparable {

    public static final VersionNumber NONE = new VersionNumber("----");

    private final String text;

    private final Integer[] parts;

    public VersionNumber(String aText) {
        text = aText;

        // Both '.' and '#' separate segments, and empty tokens are skipped. A segment that is not
        // an integer becomes 0, so "1.x.3" parses as 1,0,3 and NONE parses as a single 0.
        StringTokenizer tokens = new StringTokenizer(aText, ".#");

        parts = new Integer[tokens.countTokens()];
        for (int i = 0; i < parts.length; i++) {
            try {
                parts[i] = new Integer(tokens.nextToken());
            } catch (NumberFormatException e) {
                parts[i] = new Integer(0);
            }
        }
    }

    public final String toString() {
        return text;
    }

    public final int compareTo(Object o) {
        VersionNumber that = (VersionNumber) o;
        for (int i = 0; i < parts.length && i < that.parts.length; i++) {
            int rc = parts[i].compareTo(that.parts[i]);
            if (rc != 0) { return rc; }
        }

        // When the shared prefix is equal, the longer version is greater: 1.2 sorts before 1.2.0.
        if (parts.length < that.parts.length) {
            return -1;
        } else if (parts.length > that.parts.length) { return 1; }

        return 0;
    }

    public final boolean equals(Object o) {
        return compareTo(o) == 0;
    }

    public final int hashCode() {
        int h = 0;
        for (int i = 0; i < parts.length; i++) {
            h = 31 * h + parts[i].intValue();
        }
        return h;
    }

    /**
     * Compares at most aCompatibilitySegments leading segments. With 2, versions 1.2.3 and 1.2.7
     * are compatible, because the first two segments match and the lengths are equal. Versions 1.2
     * and 1.2.5 are not compatible, because their lengths differ and 1.2 has no segment past the
     * second.
     */
    public final boolean isCompatibleWith(VersionNumber that, int aCompatibilitySegments) {
        // only the first aCompatibilitySegments segments are compared
        for (int i = 0; i < parts.length && i < that.parts.length && i < aCompatibilitySegments; i++) {
            int rc = parts[i].compareTo(that.parts[i]);
            if (rc != 0) { return false; }
        }
        //same number of parts
        if (parts.length == that.parts.length) { return true; }

        //more parts in this than that (or vice-a-versa) but both past the compared segments
        if (parts.length > aCompatibilitySegments && that.parts.length > aCompatibilitySegments) { return true; }

        return false;
    }
}
