package unnamed;

import wmt.common.framework.Keyed;

/**
 * Where the sensor models read their data: handles for single queries, and rows of key values.
 */
public interface DataContext {
    Accessor createHandle(ServiceRequest query);

    /** One row per instance of the item config names, one value per key; empty when nothing was read. */
    Object[][] read(Keyed config, DataKey[] keys);
}
