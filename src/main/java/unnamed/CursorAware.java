package unnamed;

/**
 * A listener told where a graph's cursor is.
 */
interface CursorAware
{
    void accept(Interval cursor);
}
