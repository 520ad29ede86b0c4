package unnamed;

import wmt.common.framework.ViewBase;

/**
 * Provides access to the bus mappings for a system.
 *
 */
public interface BusMappings extends ViewBase
{
    /**
     * Returns the buses that have mappings.
     *
     * @return an array of each bus that has one or more mappings
     *
     */
    BusUnit[] getBuses();

    /**
     * Returns the mappings for a bus.
     *
     * @param unit  the bus of which to get the mappings
     * @return an array of the bus's mappings
     */
    BusMapping[] getMappings(BusUnit unit);

    /**
     * Adds a mapping for a bus.
     *
     * @param unit   the bus to add the mapping to
     * @param newMapping the new mapping to add
     * @return the number of mappings
     */
    int addMapping(BusUnit unit, BusMapping newMapping);

    /**
     * Determines if a bus has any mappings.
     *
     * @param unit - the bus to check
     * @return true if the bus has one or more mappings
     */
    boolean hasMappings(BusUnit unit);

    /**
     * Removes a mapping for a bus.
     *
     * @param unit   the bus to remove the mapping from
     * @param busMapping    the mapping to remove
     * @return true if the mapping was removed
     */
    boolean removeMapping(BusUnit unit, BusMapping busMapping);
}
