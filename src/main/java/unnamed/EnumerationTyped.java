package unnamed;

/**
 * A type of connection that carries data at a rate.
 */
public interface EnumerationTyped
{
    /** The rate of one unit, in bits per second. */
    long getBaseRate();
}
