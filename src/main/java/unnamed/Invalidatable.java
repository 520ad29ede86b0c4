package unnamed;

/**
 * Something whose state a callback marks as no longer valid.
 */
interface Invalidatable
{
    void invalidate();
}
