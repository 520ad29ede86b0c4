package unnamed;

/**
 * Values addressed by an int index, with getSize giving the count.
 */
public interface IndexedSource extends OutputTarget
{
    Object getValue(final int p0);
    
    boolean setValue(final int p0, final Object p1);
    
    int getSize();

    /** Another name callers use for getValue. */
    default Object valueAt(final int p0) { return getValue(p0); }
}
