/*
 * Service interface for an indexed table of configuration entries. It reports size and capacity,
 * gives per-index values, defaults, limits, current values, entries and descriptors, and offers
 * several ways to place a value at an index.
 */
package unnamed;

import wmt.common.framework.ServiceInterface;

public interface ConfigurationTable
        extends ServiceInterface
{
    int size();
    
    void setValue(int index,  RemoteService value);

    void insertValue(int index,  RemoteService value);

    void setEntry(int index, SortableEntry  entry);

    void replaceValue(int index,  RemoteService value);

    RemoteService getValue(int index);
    
    RemoteService getDefault(int index);

    SortableEntry getEntry(int index);

    RemoteService getMinValue(int index);

    RouteData getMaxValue(int index);

    int capacity();

    SortableEntry[] getEntries();

    RemoteService getLimit(int index);

    RemoteService getCurrent(int index);

    ValueContext getDescriptor( int index);
}
