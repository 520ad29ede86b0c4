/*
 * Service interface whose implementations refresh, iterate entries, and, per Destination, store a
 * ThresholdCondition filter with selected entry indices and return PortBinding arrays.
 */
package unnamed;

import java.util.Iterator;

import wmt.common.framework.PortBinding;
import wmt.common.framework.ServiceInterface;
import wmt.common.framework.ThresholdCondition;

public interface PortDataSource
        extends ServiceInterface {

    void refresh();

    void setFilter(Destination properties, int[] selectedEntries,
                   ThresholdCondition condition);

    Iterator iterateEntries();

    PortBinding[] getBindings(Destination destination);

    ThresholdCondition getFilter(Destination destination);
}
