package unnamed;

/**
 * Makes one value of the values of several holders.
 */
public interface ValueCombiner {
    Object combine(ValueModel[] holders);
}
