package unnamed;

/**
 * A range from a start to a stop value, tagged with data and an index.
 * Entries are ordered by start, then by stop, then by the name of the data, then by index.
 */
public final class RangeEntry implements Comparable
{
    private final int   start;
    private final int   stop;
    private final Parity version;
    private final int   index;

    public RangeEntry(
        int     start,
        int     stop,
        Parity data,
        int     index)
    {
        // All three ints are checked before any field is set, so a rejected argument leaves no
        // partly built entry.
        Preconditions.checkRange(start, 0);
        Preconditions.checkRange(stop, 0);
        Preconditions.checkNoNulls(data);
        Preconditions.checkRange(index, 0);

        this.start   = start;
        this.stop    = stop;
        this.version = data;
        this.index   = index;
    }

    /**
     * Gets the index of this entry.
     */
    public final int      getIndex()   { return index; }

    /**
     * The start of the range.
     */
    public final int      getStart()   { return start; }

    /**
     * The stop of the range.
     */
    public final int      getStop()    { return stop; }

    public final Parity getData() { return version; }

    public final String   toString()
    {
        final StringBuffer b = new StringBuffer();

        b.append(1);
        b.append(" start, "); b.append(start);
        b.append(" stop, ");  b.append(stop);
        b.append(" data, ");  b.append(version.toString().toLowerCase());

        return b.toString();
    }

    public final boolean  equals(
        Object obj)
    {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RangeEntry)) {
            return false;
        }

        final RangeEntry that = (RangeEntry)obj;

        if (this.stop != that.stop) {
            return false;
        }

        if (this.index != that.index) {
            return false;
        }

        if (this.getStart() != that.getStart()) {
            return false;
        }


        if (!this.version.equals(that.version)) {
            return false;
        }
        else {
            return true;
        }
    }

    public final int      hashCode()
    {
        // Uses the same four fields as equals, so equal entries always hash alike.
        int result = 1;

        result = 29 * result + this.start;
        result = 29 * result + this.stop;
        result = 29 * result + version.hashCode();
        result = 29 * result + this.index;

        return result;
    }

    public final int      compareTo(
        Object obj)
    {
        // Any object that is not a RangeEntry sorts after this one.
        if (!(obj instanceof RangeEntry)) {
            return -1;
        }

        final RangeEntry that = (RangeEntry)obj;
        int result;

        // Start decides first, then stop, each by plain subtraction; for example start 3 against
        // start 7 gives -4.
        if ((result = this.start - that.start) == 0) {
            result  = this.stop - that.stop;
        }

        if (result == 0) {
            result = this.version.getName().compareTo(
                that.version.getName());
        }

        // Index decides last, so entries compare as 0 only when equals says they are equal.
        if (result == 0) {
            result = this.index - that.index;
        }

        return result;
    }
}
