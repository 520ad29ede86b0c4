package unnamed;

/**
 * A half-open range of indexes, from start up to but not including end.
 */
public final class Interval {
    /** No range; not valid. */
    public static final Interval NONE = new Interval(-1, -1);

    private final int start;
    private final int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /** Other names a cursor's mover uses for the start and the end. */
    public int getX() {
        return start;
    }

    public int getY() {
        return end;
    }

    public int getLength() {
        return end - start;
    }

    public boolean isNonEmpty() {
        return end > start;
    }

    /** The part of this range that other covers too; empty when they do not meet. */
    public Interval clipTo(Interval other) {
        return new Interval(Math.max(start, other.start), Math.min(end, other.end));
    }

    /** This range with each end kept between lower and upper. */
    public Interval clamp(int lower, int upper) {
        return new Interval(Math.min(Math.max(start, lower), upper), Math.min(Math.max(end, lower), upper));
    }

    public boolean isValid() {
        return start >= 0 && end >= start;
    }

    public boolean equals(Object o) {
        return o instanceof Interval && ((Interval) o).start == start && ((Interval) o).end == end;
    }

    public int hashCode() {
        return start * 31 + end;
    }

    public String toString() {
        return "[" + start + ", " + end + ")";
    }
}
