package unnamed;

import java.util.Iterator;

import wmt.common.framework.Binding;
import wmt.common.framework.DataProvider;
import wmt.common.framework.ThresholdCondition;

/**
 * A data provider of port entries that can be refreshed and filtered per destination.
 */
public interface PortDataSource
        extends DataProvider {

    void refresh();

    void setFilter(Destination properties, int[] selectedEntries,
                   ThresholdCondition condition);

    Iterator iterateEntries();

    Binding[] getBindings(Destination destination);

    ThresholdCondition getFilter(Destination destination);
}
