package unnamed;

/** Hands the values it holds, each with its lock type and status, to a listener. */
public interface Populatable
{
    void populate(PatternListener updater);
}
