package unnamed;

/**
 * The computation behind a LazyPublisher: reads its sources through the cache, which records
 * them (null while one is not ready).
 */
public interface LazySource
{
    Object evaluate(ValueCache cache);
}
