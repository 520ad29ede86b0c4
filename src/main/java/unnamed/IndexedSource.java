package unnamed;

/**
 * Values addressed by an int index, with getSize giving the count.
 */
public interface IndexedSource extends OutputTarget
{
    Object getValue(final int index);
    
    boolean setValue(final int index, final Object value);
    
    int getSize();

    /** Another name callers use for getValue. */
    default Object valueAt(final int index) { return getValue(index); }
}
