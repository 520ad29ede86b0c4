package unnamed;

/** Chooses the rows of a table that are kept. */
public interface ItemFilter
{
    boolean applies(Instance item);
}
