/*
 * Walks a ChainedHashMap like its base iterator but yields each entry's value.
 */
package unnamed;

public final class MapValueIterator extends MapEntryIterator
{
    protected MapValueIterator(ChainedHashMap map)
    {
        super(map);
    }
    
    public final Object next()
    {
        return super.nextEntry().getValue();
    }
}
